package c.b.a.a.k;

/** Stand-in for the task library's success listener, under its short name. */
public interface e {
    void a(Object result);
}
