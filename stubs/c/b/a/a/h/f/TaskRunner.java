package c.b.a.a.h.f;

import c.b.a.a.k.c0;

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

    public <T> c0<T> a(String model, Work<T> work) {
        c0<T> task = new c0<>();
        WORKER.execute(() -> {
            T result;
            try {
                result = work.a(model);
            } catch (Exception e) {
                task.a(e);
                return;
            }
            task.b(result);
        });
        return task;
    }
}
