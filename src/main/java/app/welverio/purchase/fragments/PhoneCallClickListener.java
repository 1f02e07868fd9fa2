/*
 * Receives both buttons of the top-up confirm dialog and acts only on the positive one. It builds
 * a call intent for the stored number, keeps it on the fragment, and either places the call at
 * once or first asks for the call permission.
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

public class PhoneCallClickListener implements DialogInterface.OnClickListener {
    public final TopUpFragment fragment;
    public final String phoneNumber;

    public PhoneCallClickListener(TopUpFragment fragment, String p) {
        this.fragment = fragment;
        this.phoneNumber = p;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (which == DialogInterface.BUTTON_POSITIVE) {
            try {
                // URL encoding keeps "*" but turns "#" into "%23", so "*121*123#" becomes
                // "*121*123%23". A raw "#" in a tel: URI would start a fragment.
                fragment.encodedPhone = URLEncoder.encode(phoneNumber, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
            // Stored on the fragment so the permission result handler can later start the same
            // call.
            fragment.callIntent = new Intent("android.intent.action.CALL",
                    Uri.parse("tel:" + fragment.encodedPhone));
            // Ask for the call permission first, the call is placed once it is granted.
            if (ContextCompat.checkSelfPermission(fragment.getContext(), "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(fragment.getActivity(), new String[]{"android.permission.CALL_PHONE"}, TopUpFragment.CALL_REQUEST);
            } else {
                fragment.startActivity(fragment.callIntent);
            }
        }
    }
}
