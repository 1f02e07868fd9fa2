package c.b.a.a.k;

/** Stand-in for the task library's task, under its short name: c0 does the work. */
public abstract class g<TResult> {
}
