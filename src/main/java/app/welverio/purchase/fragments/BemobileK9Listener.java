/*
 * Click handler for k9Button. It sets selectedAmount to the bundle's dial string resource and
 * opens the confirm dialog showing the button's label.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BemobileK9Listener implements View.OnClickListener {
    public final BemobilePrepaidFragment owner;

    public BemobileK9Listener(BemobilePrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k9b_prepaid);
        BemobilePrepaidFragment.showConfirmDialog(owner, owner.k9Button.getText().toString(), owner.selectedAmount);
    }
}
