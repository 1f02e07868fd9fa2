/*
 * Click handler for k3Button. The resource string is kept in selectedAmount and also passed as the
 * number to dial once the user confirms the dialog.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class BemobileK3Listener implements View.OnClickListener {
    public final BemobilePrepaidFragment owner;

    public BemobileK3Listener(BemobilePrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k3b_prepaid);
        BemobilePrepaidFragment.showConfirmDialog(owner, owner.k3Button.getText().toString(), owner.selectedAmount);
    }
}
