package a.b.g.b;

import android.content.Context;

/**
 * Stand-in for the support library's context compat helper, under its short name: checks one
 * permission through the framework (0 = granted).
 */
public class a_2 {
    public static int a(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
