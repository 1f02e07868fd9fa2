package c.b.a.a.k;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Stand-in for the task library's task implementation, under its short name: ends once, with a
 * result (b) or a failure (a), and runs each listener on its executor once it has ended, also
 * when the listener is added after that.
 */
public class c0<TResult> extends g<TResult> {
    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<Runnable> waiting = new ArrayList<>();

    public void b(TResult result) {
        end(result, null);
    }

    public void a(Exception exception) {
        end(null, exception);
    }

    public c0<TResult> a(Executor executor, e listener) {
        whenEnded(executor, () -> {
            if (exception == null) {
                listener.a(result);
            }
        });
        return this;
    }

    public c0<TResult> a(Executor executor, d listener) {
        whenEnded(executor, () -> {
            if (exception != null) {
                listener.a(exception);
            }
        });
        return this;
    }

    private void whenEnded(Executor executor, Runnable call) {
        synchronized (this) {
            if (!complete) {
                waiting.add(() -> executor.execute(call));
                return;
            }
        }
        executor.execute(call);
    }

    private void end(TResult result, Exception exception) {
        List<Runnable> calls;
        synchronized (this) {
            if (complete) {
                throw new IllegalStateException("Task is already complete");
            }
            complete = true;
            this.result = result;
            this.exception = exception;
            calls = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Runnable call : calls) {
            call.run();
        }
    }
}
