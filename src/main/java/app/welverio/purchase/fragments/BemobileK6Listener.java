/*
 * Click handler for k6Button. It records the bundle's dial string resource as selectedAmount, then
 * asks for confirmation with the button's current text as the bundle name.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BemobileK6Listener implements View.OnClickListener {
    public final BemobilePrepaidFragment owner;

    public BemobileK6Listener(BemobilePrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k6b_prepaid);
        BemobilePrepaidFragment.showConfirmDialog(owner, owner.k6Button.getText().toString(), owner.selectedAmount);
    }
}
