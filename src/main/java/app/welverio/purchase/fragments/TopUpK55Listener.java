/*
 * Click handler for one top-up button: it stores that bundle's string resource as the owner's
 * selectedPlan, then opens the owner's confirm dialog with buy55Button's label and that plan.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class TopUpK55Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public TopUpK55Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // selectedPlan, not the label, is what the confirm dialog receives as its value.
        owner.selectedPlan = owner.getString(R.string.bundle_55);
        TopUpFragment.showConfirmDialog(owner, owner.buy55Button.getText().toString(), owner.selectedPlan);
    }
}
