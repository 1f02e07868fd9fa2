/*
 * Robolectric tests of the meter payment screen, opened from the launcher with CALL_PHONE granted,
 * so a confirmed payment starts the call at once. Helpers fill in and confirm the latest alert
 * dialog, read the text of a row's views from the meter list and take the next started call
 * intent. The tests cover the dialled payment code and the saved meter, the handling of duplicate
 * accounts, persistence across a new activity instance, and an empty amount being refused.
 */
package com.synarc.app.welverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PayScreenTest {
    private EsiPayActivity payScreen;

    @Before
    public void openFromStartScreen() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granted before the pay screen exists, so submitPayment never requests the permission.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.pay_button).performClick();
        payScreen = startPayScreen(shadowOf(main).getNextStartedActivity());
    }

    private EsiPayActivity startPayScreen(Intent intent) {
        // Checks that the launcher's pay button really targets EsiPayActivity.
        assertEquals(EsiPayActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(EsiPayActivity.class, intent).setup().get();
    }

    /** Types the amount (and the account, unless null) into the open dialog and confirms. */
    private void confirm(String account, String amount) {
        // The latest dialog is the one showPaymentDialog opened last.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        if (account != null) {
            ((EditText) dialog.findViewById(R.id.account_number)).setText(account);
        }
        ((EditText) dialog.findViewById(R.id.amount)).setText(amount);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs work the button click posted to the main thread before the test checks the results.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String row(int position, int view) {
        ViewGroup list = (ViewGroup) payScreen.findViewById(R.id.meter_list);
        // Rows are read in list order, and view is the id of a TextView in the row.
        return ((TextView) list.getChildAt(position).findViewById(view)).getText().toString();
    }

    private String nextCall() {
        // Each call to getNextStartedActivity takes one intent off the queue, so successive
        // payments are read in order.
        Intent call = shadowOf(payScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        return call.getData().toString();
    }

    @Test
    public void paymentDialsAccountAndAmountAndKeepsTheMeter() {
        payScreen.findViewById(R.id.new_payment).performClick();
        confirm("1234567", "50");
        // Account and amount fill the payment code, and '#' is encoded as %23.
        assertEquals("tel:*150*1234567*50%23", nextCall());
        assertEquals("Meter 1", row(0, R.id.Metername));
        assertEquals("1234567", row(0, R.id.meterNumber));
    }

    @Test
    public void tappedSecondMeterIsPaidAndBothStayAfterRestart() {
        payScreen.findViewById(R.id.new_payment).performClick();
        confirm("1111", "10");
        payScreen.findViewById(R.id.new_payment).performClick();
        confirm("2222", "20");
        payScreen.findViewById(R.id.new_payment).performClick();
        // The account 1111 is already saved, so keepMeter adds no third meter.
        confirm("1111", "30");
        // Drops the three queued calls so that nextCall later sees only the payment made from the
        // restarted screen.
        shadowOf(payScreen).clearNextStartedActivities();

        // The new instance reloads meters from shared preferences, which persist within the test.
        payScreen = startPayScreen(new Intent(payScreen, EsiPayActivity.class));
        ViewGroup list = (ViewGroup) payScreen.findViewById(R.id.meter_list);
        assertEquals(2, list.getChildCount());
        assertEquals("Meter 2", row(1, R.id.Metername));
        // Clicking the second row reaches onItemClick(1), which opens the dialog with number 2222
        // filled in.
        list.getChildAt(1).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("2222", ((EditText) dialog.findViewById(R.id.account_number)).getText().toString());
        // A null account keeps the filled-in number in the dialog.
        confirm(null, "75");
        assertEquals("tel:*150*2222*75%23", nextCall());
    }

    @Test
    public void emptyAmountIsRefusedAndDialsNothing() {
        payScreen.findViewById(R.id.new_payment).performClick();
        confirm("1234567", "");
        assertEquals("Enter the account number and the amount", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(payScreen).getNextStartedActivity());
        // The refusal happens before keepMeter, so the list stays empty.
        assertEquals(0, ((ViewGroup) payScreen.findViewById(R.id.meter_list)).getChildCount());
    }
}
