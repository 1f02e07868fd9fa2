package c.b.a.a.k;

/** Stand-in for the task library's failure listener, under its short name. */
public interface d {
    void a(Exception e);
}
