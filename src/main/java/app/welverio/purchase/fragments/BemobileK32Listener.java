/*
 * Click handler for k32Button. It saves the bundle's dial string resource in selectedAmount and
 * shows the confirm dialog using the button's label as the bundle name.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BemobileK32Listener implements View.OnClickListener {
    public final BemobilePrepaidFragment owner;

    public BemobileK32Listener(BemobilePrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_32b_prepaid);
        BemobilePrepaidFragment.showConfirmDialog(owner, owner.k32Button.getText().toString(), owner.selectedAmount);
    }
}
