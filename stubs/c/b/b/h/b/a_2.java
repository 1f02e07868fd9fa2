package c.b.b.h.b;

/**
 * Stand-in for the vision library's entry point, under its short name. a_5 names the app the
 * recognizers are made for; nothing here depends on it.
 */
public class a_2 {
    private static final a_2 INSTANCE = new a_2();

    public final String a_5 = "default";

    public static a_2 a() {
        return INSTANCE;
    }
}
