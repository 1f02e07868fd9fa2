package c.b.a.a.h.f;

/**
 * Stand-in for the vision library's on-device text recognizer, under its short name. Its model
 * (b) is the language that Debian's tesseract reads; c_4 runs each request (l8).
 */
public class j8 {
    public final String b = "eng";
    public final TaskRunner c_4 = new TaskRunner();
}
