package a.b.g.a;

import android.app.FragmentManager;

/**
 * Stand-in for the support library's fragment manager, under its short name. It hands on to the
 * framework's FragmentManager.
 */
public class k {
    public final FragmentManager manager;

    public k(FragmentManager manager) {
        this.manager = manager;
    }
}
