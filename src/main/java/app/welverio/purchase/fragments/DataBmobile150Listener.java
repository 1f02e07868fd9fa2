/*
 * Click handler for k150Button. It puts the bundle's dial string resource into selectedAmount and
 * asks for confirmation using the button's label as the bundle name.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class DataBmobile150Listener implements View.OnClickListener {
    public final DataBmobileFragment owner;

    public DataBmobile150Listener(DataBmobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_k150b);
        DataBmobileFragment.showConfirmDialog(owner, owner.k150Button.getText().toString(), owner.selectedAmount);
    }
}
