package c.b.a.a.k;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/** Stand-in for the task library's executors, under its short name. */
public class i {
    /** Runs listeners on the main thread. */
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
