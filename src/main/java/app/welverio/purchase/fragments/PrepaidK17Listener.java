/*
 * Click handler for k17Button. It sets selectedAmount to the bundle's dial string resource and
 * opens the confirm dialog labelled with the button's text.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class PrepaidK17Listener implements View.OnClickListener {
    public final PrepaidFragment owner;

    public PrepaidK17Listener(PrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_17_prepaid);
        PrepaidFragment.showConfirmDialog(owner, owner.k17Button.getText().toString(), owner.selectedAmount);
    }
}
