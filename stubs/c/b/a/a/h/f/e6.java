package c.b.a.a.h.f;

/** Stand-in for the vision library's usage event, under its short name; it holds nothing. */
public class e6 {
    public static e6 h() {
        return new e6();
    }
}
