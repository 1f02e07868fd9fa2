/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy6Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK6Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK6Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The label only fills the dialog message. selectedPlan is the value passed on.
        owner.selectedPlan = owner.getString(R.string.bundle_k6);
        TopUpFragment.showConfirmDialog(owner, owner.buy6Button.getText().toString(), owner.selectedPlan);
    }
}
