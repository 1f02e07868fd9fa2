/*
 * Click handler for k17Button. It stores the bundle's dial string from resources as the fragment's
 * selectedAmount, then opens the confirm dialog labelled with the button's text.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BemobileK17Listener implements View.OnClickListener {
    public final BemobilePrepaidFragment owner;

    public BemobileK17Listener(BemobilePrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_17b_prepaid);
        BemobilePrepaidFragment.showConfirmDialog(owner, owner.k17Button.getText().toString(), owner.selectedAmount);
    }
}
