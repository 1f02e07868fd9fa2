/*
 * Click handler for k3Button. The resource string becomes selectedAmount and is the number dialled
 * if the user confirms.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class PrepaidK3Listener implements View.OnClickListener {
    public final PrepaidFragment owner;

    public PrepaidK3Listener(PrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k3_prepaid);
        PrepaidFragment.showConfirmDialog(owner, owner.k3Button.getText().toString(), owner.selectedAmount);
    }
}
