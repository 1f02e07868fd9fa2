package a.b.h.a;

/**
 * Stand-in for the support library's precondition checks, under their short name.
 */
public class s {
    /** Checks an argument. */
    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    /** Checks an argument, with the message to throw when it is wrong. */
    public static void a(boolean expression, Object message) {
        if (!expression) {
            throw new IllegalArgumentException(String.valueOf(message));
        }
    }

    /** Checks that a reference is not null. */
    public static <T> T a(T reference, Object message) {
        if (reference == null) {
            throw new NullPointerException(String.valueOf(message));
        }
        return reference;
    }
}
