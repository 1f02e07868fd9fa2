package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BeK55Listener implements View.OnClickListener {
    public final TopUpFragment owner;

    public BeK55Listener(TopUpFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        // selectedPlan, not the label, is what the confirm dialog receives as its value.
        owner.selectedPlan = owner.getString(R.string.bundle_55);
        TopUpFragment.showConfirmDialog(owner, owner.buy55Button.getText().toString(), owner.selectedPlan);
    }
}
