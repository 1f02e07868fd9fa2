/*
 * Drives MainActivity's purchase tabs under Robolectric the way a user would. Each test opens a
 * tab by its index among the children of R.id.tabs, taps a plan button, answers the confirm dialog
 * and then reads the intents the activity started. With CALL_PHONE granted, a confirmed plan must
 * start an ACTION_CALL intent whose tel: URI ends in an encoded '#' (%23). Without that
 * permission, the activity must ask for it and dial only after a granted result. The last test
 * checks that one info button toggles five texts of a tab together.
 */
package com.synarc.app.welverio;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTabsTest {
    /**
     * Rebuilt by start() before each test through setup(), which takes the activity through
     * create, start and resume so its views can be found and clicked.
     */
    private MainActivity activity;

    @Before
    public void start() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Grants CALL_PHONE on the application's shadow, so the activity's permission check passes and
     * a confirmed plan dials at once; tests that leave this out take the permission-request path
     * instead.
     */
    private void grantCallPhone() {
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
    }

    /** Opens the tab, taps the plan button and presses the given button of the confirm dialog. */
    private AlertDialog choose(int tab, int planButton, int dialogButton) {
        ((LinearLayout) activity.findViewById(R.id.tabs)).getChildAt(tab).performClick();
        activity.findViewById(planButton).performClick();
        // The dialog the plan tap just showed; if the tap showed no dialog this is null and the
        // next line fails.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(dialogButton).performClick();
        // Runs what is queued on the paused main looper, so the work set off by the dialog button
        // has happened before the caller looks for a started activity.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog;
    }

    private void assertCalled(String tel) {
        // Takes the oldest started intent not yet taken, so each check consumes one intent; with
        // none left it is null and the next line throws a NullPointerException.
        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The URI string keeps '#' percent-encoded, so a code ending in # is compared with %23 in
        // its place.
        assertEquals(tel, call.getData().toString());
    }

    @Test
    public void topUpPlanConfirmedDialsItsCode() {
        grantCallPhone();
        AlertDialog dialog = choose(0, R.id.k55_, DialogInterface.BUTTON_POSITIVE);
        // The confirm dialog must name the chosen plan, here tab 0's K55 top-up.
        assertEquals("Confirm Purchase of K55 Airtime Top-up", shadowOf(dialog).getMessage().toString());
        assertCalled("tel:*110*4%23");
    }

    @Test
    public void prepaidBundleConfirmedDialsItsCode() {
        grantCallPhone();
        choose(1, R.id.k17_prepaid, DialogInterface.BUTTON_POSITIVE);
        assertCalled("tel:*120*4%23");
    }

    @Test
    public void bemobileBundleConfirmedDialsItsCode() {
        grantCallPhone();
        choose(2, R.id.k9_prepaid_b, DialogInterface.BUTTON_POSITIVE);
        assertCalled("tel:*130*3%23");
    }

    @Test
    public void dataBundleConfirmedDialsItsCode() {
        grantCallPhone();
        choose(3, R.id.k110_be, DialogInterface.BUTTON_POSITIVE);
        assertCalled("tel:*140*5%23");
    }

    @Test
    public void withoutCallPermissionAsksAndCallsOnlyOnceGranted() {
        String[] permissions = {Manifest.permission.CALL_PHONE};
        // Each row is a tab index, a plan button on that tab and the request code the activity
        // must use for it: 458 on tabs 0 and 3, 123 on tabs 1 and 2. The calls array holds the
        // matching tel: URI at the same index.
        int[][] tabsPlansAndCodes = {{0, R.id.k3_, 458}, {1, R.id.k6_prepaid, 123},
                {2, R.id.k32_prepaid_b, 123}, {3, R.id.k150_be, 458}};
        String[] calls = {"tel:*110*1%23", "tel:*120*2%23", "tel:*130*5%23", "tel:*140*6%23"};
        for (int i = 0; i < calls.length; i++) {
            int code = tabsPlansAndCodes[i][2];
            choose(tabsPlansAndCodes[i][0], tabsPlansAndCodes[i][1], DialogInterface.BUTTON_POSITIVE);
            // The activity must have asked for CALL_PHONE with this row's code; the same code is
            // handed back below, in place of the user's answer.
            assertEquals(code, shadowOf(activity).getLastRequestedPermission().requestCode);
            shadowOf(activity).getNextStartedActivity(); // the permission request itself

            // A denied answer must start nothing; the request intent was already drained above, so
            // anything left would come from this result.
            activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_DENIED});
            assertNull(shadowOf(activity).getNextStartedActivity());

            // Granted with the same code, the activity must now dial the plan chosen in this
            // round. For i = 1 that is tab 1's k6_prepaid, code 123, expected to dial
            // tel:*120*2%23.
            activity.onRequestPermissionsResult(code, permissions, new int[]{PackageManager.PERMISSION_GRANTED});
            assertCalled(calls[i]);
        }
    }

    @Test
    public void cancelPlacesNoCall() {
        grantCallPhone();
        // The negative button must start nothing, even though the permission is granted.
        choose(0, R.id.k6_, DialogInterface.BUTTON_NEGATIVE);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void infoButtonShowsThenHidesAllFiveTexts() {
        // Each row holds a tab index, that tab's info button and, from index 2 on, the five text
        // views it controls; tab 2 uses the parallel views with the _b suffix.
        int[][] pages = {
                {1, R.id.k3_prepaid_info_btn, R.id.prepaid_3_info_tv, R.id.prepaid_6_info_tv,
                        R.id.prepaid_9_info_tv, R.id.prepaid_17_info_tv, R.id.prepaid_32_info_tv},
                {2, R.id.k3_prepaid_info_btn_b, R.id.prepaid_3_info_tv_b, R.id.prepaid_6_info_tv_b,
                        R.id.prepaid_9_info_tv_b, R.id.prepaid_17_info_tv_b, R.id.prepaid_32_info_tv_b}};
        for (int[] page : pages) {
            ((LinearLayout) activity.findViewById(R.id.tabs)).getChildAt(page[0]).performClick();
            // All five texts must start GONE, all become VISIBLE after one tap and all be GONE
            // again after a second tap.
            for (int visibility : new int[]{View.GONE, View.VISIBLE, View.GONE}) {
                for (int i = 2; i < page.length; i++) {
                    assertEquals(visibility, activity.findViewById(page[i]).getVisibility());
                }
                activity.findViewById(page[1]).performClick();
            }
        }
    }
}
