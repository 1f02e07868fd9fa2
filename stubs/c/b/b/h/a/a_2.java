package c.b.b.h.a;

/** Stand-in for the ML library's exception, under its short name, with its status code. */
public class a_2 extends Exception {
    public final int code;

    public a_2(String message, int code) {
        super(message);
        this.code = code;
    }
}
