package a.b.g.a;

/**
 * Stand-in for the support library's fragment pager adapter, under its short name: a page count,
 * each page's fragment and title, and showing a page in a container through the fragment manager.
 */
public abstract class s {
    public final k fragmentManager;

    public s(k fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** Number of pages. */
    public abstract int a();

    public abstract f getItem(int position);

    public CharSequence getPageTitle(int position) {
        return null;
    }

    /** Puts the page's fragment into the container view, in place of the one shown there. */
    public void showPage(int containerId, int position) {
        fragmentManager.manager.beginTransaction().replace(containerId, getItem(position)).commit();
        fragmentManager.manager.executePendingTransactions();
    }
}
