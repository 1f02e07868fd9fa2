/*
 * Click handler for k110Button. It stores the bundle's dial string resource in the fragment's
 * selectedAmount and opens the confirm dialog labelled with the button's text.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class DataBmobile110Listener implements View.OnClickListener {
    public final DataBmobileFragment owner;

    public DataBmobile110Listener(DataBmobileFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View view) {
        owner.selectedAmount = owner.getString(R.string.bundle_110b);
        DataBmobileFragment.showConfirmDialog(owner, owner.k110Button.getText().toString(), owner.selectedAmount);
    }
}
