package a.b.g.a;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for the support library's fragment, under its short name. The framework's
 * android.app.Fragment does the work; only the members the app calls are here.
 */
public class f extends Fragment {
    /** The fragment's view, set before a(View, Bundle) runs. */
    public View J;

    /** Creates the fragment's view. */
    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    /** Called once the view is created. */
    public void a(View view, Bundle savedInstanceState) {
    }

    /** Permission result handed on by the host activity. */
    public void a(int requestCode, String[] permissions, int[] grantResults) {
    }

    public Context h() {
        return getActivity();
    }

    public Activity e() {
        return getActivity();
    }

    public String a(int resId) {
        return getString(resId);
    }

    public void a(Intent intent) {
        startActivity(intent);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return a(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        J = view;
        a(view, savedInstanceState);
    }
}
