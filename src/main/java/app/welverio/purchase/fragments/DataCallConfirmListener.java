/*
 * On the positive button, it URL-encodes the dial string, builds an ACTION_CALL intent with a tel:
 * URI and stores both on the DataBmobileFragment. It then starts the call at once, or without
 * CALL_PHONE requests it with code 458 and leaves callIntent for the fragment's permission
 * callback.
 */
package app.welverio.purchase.fragments;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class DataCallConfirmListener implements DialogInterface.OnClickListener {
    public final DataBmobileFragment fragment;
    public final String number;

    public DataCallConfirmListener(DataBmobileFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                // Percent-encoding keeps characters such as '#' from being read as a URI fragment.
                // UTF-8 is a required charset, so the catch is not expected to run.
                fragment.encodedNumber = URLEncoder.encode(number, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            fragment.callIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + fragment.encodedNumber));
            // Dial right away if CALL_PHONE is granted, otherwise ask for it first
            if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                // 458 must match the case in DataBmobileFragment.onRequestPermissionsResult, or
                // the call is never started after a grant.
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.CALL_PHONE"}, 458);
            } else {
                fragment.startActivity(fragment.callIntent);
            }
        }
    }
}
