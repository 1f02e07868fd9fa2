/*
 * Handles a tap on the k12 option. It stores the bundle_k12b string as the fragment's
 * selectedAmount, then opens the confirm dialog with the k12 button's label and that amount.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class Option12ClickListener implements View.OnClickListener {
    public final DataBmobileFragment fragment;

    public Option12ClickListener(DataBmobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedAmount = fragment.getString(R.string.bundle_k12b);
        DataBmobileFragment.showConfirmDialog(fragment,fragment.k12Button.getText().toString(),fragment.selectedAmount);
    }
}
