/*
 * Handles a tap on the k6 option. It stores the bundle_k6b string as the fragment's
 * selectedAmount, then opens the confirm dialog with the k6 button's label and that amount.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class Option6ClickListener implements View.OnClickListener {
    public final DataBmobileFragment fragment;

    public Option6ClickListener(DataBmobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedAmount = fragment.getString(R.string.bundle_k6b);
        DataBmobileFragment.showConfirmDialog(fragment,fragment.k6Button.getText().toString(),fragment.selectedAmount);
    }
}
