/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy12Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK12Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK12Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // selectedPlan is set before the dialog opens, and the dialog carries that value.
        owner.selectedPlan = owner.getString(R.string.bundle_k12);
        TopUpFragment.showConfirmDialog(owner, owner.buy12Button.getText().toString(), owner.selectedPlan);
    }
}
