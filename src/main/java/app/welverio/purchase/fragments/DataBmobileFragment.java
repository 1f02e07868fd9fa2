/*
 * Data bundle screen. onViewCreated gives each of six buttons a click listener, and the 110 and
 * 150 listeners store their dial string in selectedAmount and open showConfirmDialog. Confirming
 * passes that string to DataCallConfirmListener, which sets encodedNumber and callIntent. It then
 * dials or requests CALL_PHONE with code 458, the code onRequestPermissionsResult waits for before
 * starting callIntent.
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


import com.synarc.app.welverio.R;

public class DataBmobileFragment extends Fragment {
    public Button k3Button, k6Button, k12Button, k55Button, k110Button, k150Button;
    public String selectedAmount;
    /**
     * Filled by DataCallConfirmListener before any permission request, so the callback below has
     * an intent to start.
     */
    public Intent callIntent;
    public String encodedNumber;

    public DataBmobileFragment() {
    }

    /**
     * Confirm and Cancel share one DataCallConfirmListener, which ignores every button but the
     * positive one. The amount argument is the string that gets dialled.
     */
    public static void showConfirmDialog(DataBmobileFragment fragment, String bundle, String amount) {
        DataCallConfirmListener callConfirmListener = new DataCallConfirmListener(fragment, amount);
        new AlertDialog.Builder(fragment.getContext())
                .setMessage("Confirm Purchase of "+ bundle)
                .setPositiveButton("Confirm", callConfirmListener)
                .setNegativeButton("Cancel", callConfirmListener)
                .show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_data_bmobile, container, false);
    }

    // Looks up the bundle buttons and wires their click handlers
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Each id must exist in fragment_data_bmobile, since a null lookup makes the
        // setOnClickListener calls below throw NullPointerException.
        k3Button = (Button) getView().findViewById(R.id.k3_be);
        k6Button = (Button) getView().findViewById(R.id.k6_be);
        k12Button = (Button) getView().findViewById(R.id.k12_be);
        k55Button = (Button) getView().findViewById(R.id.k55_be);
        k110Button = (Button) getView().findViewById(R.id.k110_be);
        k150Button = (Button) getView().findViewById(R.id.k150_be);

        k3Button.setOnClickListener(new Option3ClickListener(this));
        k6Button.setOnClickListener(new Option6ClickListener(this));
        k12Button.setOnClickListener(new Option12ClickListener(this));
        k55Button.setOnClickListener(new Option55ClickListener(this));
        k110Button.setOnClickListener(new DataBmobile110Listener(this));
        k150Button.setOnClickListener(new DataBmobile150Listener(this));

    }

    // Places the pending call once the CALL_PHONE permission has been granted
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Request codes other than 458 are ignored.
        switch (requestCode) {
            case 458:
                // The length check covers an interrupted request, which reports an empty
                // grantResults array.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    startActivity(callIntent);
                }
                break;
        }
    }
}
