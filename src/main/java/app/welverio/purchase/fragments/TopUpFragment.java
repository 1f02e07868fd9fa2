/*
 * Shows the top-up plan screen: onCreateView inflates fragment_one, and onViewCreated finds six
 * plan buttons and gives each its own click listener. showConfirmDialog asks the user to confirm a
 * plan and hands the number to a PhoneCallClickListener. That listener prepares callIntent and may
 * request the call permission with CALL_REQUEST. onRequestPermissionsResult then starts the saved
 * intent once the permission is granted.
 */
package app.welverio.purchase.fragments;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.synarc.app.welverio.R;

public class TopUpFragment extends Fragment {
    /**
     * Request code shared with PhoneCallClickListener; results with any other code are ignored
     * here.
     */
    static final int CALL_REQUEST = 458;

    public Button  buy3Button, buy6Button,buy12Button,buy55Button,buy110Button,buy150Button;
    public Intent callIntent;
    public String selectedPlan,encodedPhone;

    @Override
    public void onViewCreated(View v, Bundle savedInstanceState) {
        // getView() returns the view just inflated in onCreateView, which is why the lookups
        // happen here.
        buy3Button = (Button) getView().findViewById(R.id.k3_);
        buy6Button = (Button) getView().findViewById(R.id.k6_);
        buy12Button = (Button) getView().findViewById(R.id.k12_);
        buy55Button = (Button) getView().findViewById(R.id.k55_);
        buy110Button = (Button) getView().findViewById(R.id.k110_);
        buy150Button = (Button) getView().findViewById(R.id.k150_);



        buy3Button.setOnClickListener(new TopUpK3Listener(this));
        buy6Button.setOnClickListener(new TopUpK6Listener(this));
        buy12Button.setOnClickListener(new TopUpK12Listener(this));
        buy55Button.setOnClickListener(new TopUpK55Listener(this));
        buy110Button.setOnClickListener(new TopUpK110Listener(this));
        buy150Button.setOnClickListener(new TopUpK150Listener(this));
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_one, container, false);
    }


    /**
     * plan is only shown in the message, while s is the number encoded and dialled on Confirm.
     * Cancel reaches the same listener and does nothing.
     */
    public static void showConfirmDialog(TopUpFragment fragment, String plan, String s) {
        PhoneCallClickListener phoneCallClick =new  PhoneCallClickListener(fragment,s);
        new android.app.AlertDialog.Builder(fragment.getContext()).setMessage("Confirm Purchase of " + plan)
                .setPositiveButton("Confirm", phoneCallClick)
                .setNegativeButton("Cancel", phoneCallClick)
                .show();
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == CALL_REQUEST) {
            // grantResults can be empty when the request was interrupted, so the length is checked
            // before reading the first result.
            if(grantResults.length >= 1 && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                startActivity(callIntent);
        }
    }




}
