/*
 * Click handler for k9Button. It puts the bundle's dial string resource into selectedAmount, then
 * opens the confirm dialog showing the button's text.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class PrepaidK9Listener implements View.OnClickListener {
    public final PrepaidFragment owner;

    public PrepaidK9Listener(PrepaidFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k9_prepaid);
        PrepaidFragment.showConfirmDialog(owner, owner.k9Button.getText().toString(), owner.selectedAmount);
    }
}
