package c.b.a.a.h.f;

/**
 * Stand-in for the vision library's usage logger, under its short name. Usage is reported to a
 * server that isn't rebuilt here, so nothing is sent.
 */
public class s7 {
    public static s7 a(Object app, int kind) {
        return new s7();
    }

    public void a(e6 event, r6 feature) {
    }
}
