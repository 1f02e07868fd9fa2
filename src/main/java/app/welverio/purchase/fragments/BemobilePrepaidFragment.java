/*
 * Prepaid bundle screen. onViewCreated finds five bundle buttons, an info button and five info
 * texts, and gives each bundle button its own listener. A bundle tap stores its dial string in
 * selectedAmount and calls showConfirmDialog. Confirming hands that string to
 * BemobileCallConfirmListener, which fills encodedNumber and callIntent and then either dials or
 * requests CALL_PHONE with code 123. onRequestPermissionsResult later starts the stored
 * callIntent, so that intent must be set before the callback runs. The info button shows or hides
 * all five texts together.
 */
package app.welverio.purchase.fragments;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;


import com.synarc.app.welverio.R;

public class BemobilePrepaidFragment extends Fragment {

    /**
     * These are public so the bundle listeners can read each button's label. They are set in
     * onViewCreated and are null before it runs.
     */
    public Button k3Button, k6Button, k9Button, k17Button, k32Button, k3InfoButton;
    public TextView k3InfoText, k6InfoText, k9InfoText, k17InfoText, k32InfoText;
    /**
     * Written by BemobileCallConfirmListener and kept here so the permission callback can start
     * the same call after a grant.
     */
    public Intent callIntent;
    public String encodedNumber;
    public String selectedAmount;

    public BemobilePrepaidFragment() {
    }

    /**
     * Static so the bundle listeners can call it with their owning fragment. Both buttons share
     * one listener that acts only on the positive button, so Cancel just closes the dialog. The
     * amount argument becomes the number dialled.
     */
    public static void showConfirmDialog(BemobilePrepaidFragment fragment, String bundle, String amount) {
        BemobileCallConfirmListener callConfirmListener = new BemobileCallConfirmListener(fragment, amount);
        new AlertDialog.Builder(fragment.getContext())
                .setMessage("Confirm Purchase of " + bundle)
                .setPositiveButton("Confirm", callConfirmListener)
                .setNegativeButton("Cancel", callConfirmListener)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.bemobile_prepaid_fragment, container, false);
    }

    // Looks up the bundle buttons and info texts and wires their click handlers
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // getView() already returns the view from onCreateView at this point. Each id must exist
        // in bemobile_prepaid_fragment, or the setOnClickListener calls below throw
        // NullPointerException.
        k3Button = (Button) getView().findViewById(R.id.k3_prepaid_b);
        k6Button = (Button) getView().findViewById(R.id.k6_prepaid_b);
        k9Button = (Button) getView().findViewById(R.id.k9_prepaid_b);
        k17Button = (Button) getView().findViewById(R.id.k17_prepaid_b);
        k32Button = (Button) getView().findViewById(R.id.k32_prepaid_b);
        k3InfoButton = (Button) getView().findViewById(R.id.k3_prepaid_info_btn_b);

        k3InfoText = (TextView) getView().findViewById(R.id.prepaid_3_info_tv_b);
        k6InfoText = (TextView) getView().findViewById(R.id.prepaid_6_info_tv_b);
        k9InfoText = (TextView) getView().findViewById(R.id.prepaid_9_info_tv_b);
        k17InfoText = (TextView) getView().findViewById(R.id.prepaid_17_info_tv_b);
        k32InfoText = (TextView) getView().findViewById(R.id.prepaid_32_info_tv_b);


        k3InfoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only k3InfoText's state is checked, so all five texts flip together. A text that
                // is INVISIBLE rather than GONE counts as shown and gets hidden.
                if (k3InfoText.getVisibility() == View.GONE) {
                    k3InfoText.setVisibility(View.VISIBLE);
                    k6InfoText.setVisibility(View.VISIBLE);
                    k9InfoText.setVisibility(View.VISIBLE);
                    k17InfoText.setVisibility(View.VISIBLE);
                    k32InfoText.setVisibility(View.VISIBLE);
                } else {
                    k3InfoText.setVisibility(View.GONE);
                    k6InfoText.setVisibility(View.GONE);
                    k9InfoText.setVisibility(View.GONE);
                    k17InfoText.setVisibility(View.GONE);
                    k32InfoText.setVisibility(View.GONE);
                }
            }
        });

        k3Button.setOnClickListener(new BemobileK3Listener(this));
        k6Button.setOnClickListener(new BemobileK6Listener(this));
        k9Button.setOnClickListener(new BemobileK9Listener(this));
        k17Button.setOnClickListener(new BemobileK17Listener(this));
        k32Button.setOnClickListener(new BemobileK32Listener(this));

    }

    // Places the pending call once the CALL_PHONE permission has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // 123 is the code BemobileCallConfirmListener sends with its CALL_PHONE request.
        if (requestCode == 123 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            startActivity(callIntent);
        }
    }
}
