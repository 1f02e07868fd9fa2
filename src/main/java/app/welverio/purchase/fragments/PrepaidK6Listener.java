/*
 * Click handler for k6Button. It records the bundle's dial string resource and asks for
 * confirmation using the button's current label.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class PrepaidK6Listener implements View.OnClickListener {
    public final PrepaidFragment owner;

    public PrepaidK6Listener(PrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k6_prepaid);
        PrepaidFragment.showConfirmDialog(owner, owner.k6Button.getText().toString(), owner.selectedAmount);
    }
}
