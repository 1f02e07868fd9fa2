/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy110Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK110Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK110Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // The button label is display only. selectedPlan is the value passed on.
        owner.selectedPlan = owner.getString(R.string.bundle_110);
        TopUpFragment.showConfirmDialog(owner, owner.buy110Button.getText().toString(), owner.selectedPlan);
    }
}
