/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy150Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK150Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK150Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // selectedPlan is stored first, and the dialog passes it on instead of the label.
        owner.selectedPlan = owner.getString(R.string.bundle_k150);
        TopUpFragment.showConfirmDialog(owner, owner.buy150Button.getText().toString(), owner.selectedPlan);
    }
}
