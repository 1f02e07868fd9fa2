package c.b.a.a.h.f;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Part of the stand-in recognizers: runs a recognizer's work for a model off the main thread and
 * gives its outcome as a task.
 */
public class TaskRunner {
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(work -> {
        Thread thread = new Thread(work, "text-recognition");
        thread.setDaemon(true);
        return thread;
    });

    /** Work that a recognizer does with its model. */
    public interface Work<T> {
        T a(String model) throws Exception;
    }

    public <T> Task<T> a(String model, Work<T> work) {
        TaskCompletionSource<T> task = new TaskCompletionSource<>();
        WORKER.execute(() -> {
            T result;
            try {
                result = work.a(model);
            } catch (Exception e) {
                task.setException(e);
                return;
            }
            task.setResult(result);
        });
        return task.getTask();
    }
}
