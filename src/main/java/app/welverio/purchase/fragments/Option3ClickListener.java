/*
 * Handles a tap on the k3 option. It stores the bundle_k3b string as the fragment's
 * selectedAmount, then opens the confirm dialog with the k3 button's label and that amount.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class Option3ClickListener implements View.OnClickListener {
    public final DataBmobileFragment fragment;

    public Option3ClickListener(DataBmobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedAmount = fragment.getString(R.string.bundle_k3b);
        DataBmobileFragment.showConfirmDialog(fragment,fragment.k3Button.getText().toString(),fragment.selectedAmount);
    }
}
