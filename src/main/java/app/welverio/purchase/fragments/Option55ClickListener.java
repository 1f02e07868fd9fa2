/*
 * Handles a tap on the k55 option. It stores the bundle_55b string as the fragment's
 * selectedAmount, then opens the confirm dialog with the k55 button's label and that amount.
 */
package app.welverio.purchase.fragments;

import android.view.View;

import com.synarc.app.welverio.R;

public class Option55ClickListener implements View.OnClickListener {
    public final DataBmobileFragment fragment;

    public Option55ClickListener(DataBmobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.selectedAmount = fragment.getString(R.string.bundle_55b);
        DataBmobileFragment.showConfirmDialog(fragment,fragment.k55Button.getText().toString(),fragment.selectedAmount);
    }
}
