/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy3Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK3Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK3Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // selectedPlan, not the button label, is passed on as the confirmed value.
        owner.selectedPlan = owner.getString(R.string.bundle_k3);
        TopUpFragment.showConfirmDialog(owner, owner.buy3Button.getText().toString(), owner.selectedPlan);
    }
}
