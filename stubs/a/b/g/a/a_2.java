package a.b.g.a;

import android.app.Activity;

/**
 * Stand-in for the support library's activity compat helper, under its short name: asks for
 * permissions through the framework. The result comes to the activity's onRequestPermissionsResult.
 */
public class a_2 {
    public static void a(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
