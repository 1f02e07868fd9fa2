/*
 * Handles the confirm dialog's buttons by turning a confirmed purchase into a phone call. It
 * URL-encodes the dial string, builds an ACTION_CALL intent with a tel: URI and stores both on the
 * fragment. It then dials, or without CALL_PHONE it requests that permission with code 123 and
 * leaves the intent for the fragment's permission callback.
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

public class BemobileCallConfirmListener implements DialogInterface.OnClickListener {
    public final BemobilePrepaidFragment fragment;
    public final String number;

    public BemobileCallConfirmListener(BemobilePrepaidFragment fragment, String number) {
        this.fragment = fragment;
        this.number = number;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                // Encoding turns characters such as '#' into "%23" so they are not read as a URI
                // fragment. UTF-8 is a required charset, so the catch is not expected to run.
                fragment.encodedNumber = URLEncoder.encode(number, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            fragment.callIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + fragment.encodedNumber));
            // Dial right away if CALL_PHONE is granted, otherwise ask for it first
            if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.CALL_PHONE"}, 123);
            } else {
                fragment.startActivity(fragment.callIntent);
            }
        }
    }
}
