/*
 * Dialog button handler for the positive button only. It reads the account and amount fields and
 * passes both strings, with the activity, to EsiPayActivity.submitPayment.
 */
package app.welverio.purchase;

import android.content.DialogInterface;
import android.widget.EditText;

import com.synarc.app.welverio.EsiPayActivity;

public class ConfirmClickListener implements DialogInterface.OnClickListener {
    public final EsiPayActivity activity;
    public final EditText accountInput;
    public final EditText amountInput;

    public ConfirmClickListener(EsiPayActivity activity, EditText accountNumber, EditText amount) {
        this.activity = activity;
        this.accountInput = accountNumber;
        this.amountInput = amount;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Any other button, such as a negative one, does nothing here.
        if (which == DialogInterface.BUTTON_POSITIVE) {
            // The text is read at click time, so edits made while the dialog is open are included.
            EsiPayActivity.submitPayment(activity, accountInput.getText().toString(), amountInput.getText().toString());
        }
    }
}
