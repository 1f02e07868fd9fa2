/*
 * Click handler for k32Button. It stores the bundle's dial string resource in selectedAmount and
 * shows the confirm dialog with the button's label as the bundle name.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class PrepaidK32Listener implements View.OnClickListener {
    public final PrepaidFragment owner;

    public PrepaidK32Listener(PrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_32_prepaid);
        PrepaidFragment.showConfirmDialog(owner, owner.k32Button.getText().toString(), owner.selectedAmount);
    }
}
