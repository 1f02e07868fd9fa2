package c.b.a.a.h.f;

/**
 * Stand-in for the vision library's cloud text recognizer, under its short name. The cloud
 * service is a server that isn't rebuilt here: its requests (c8) fail. The app asks for the
 * on-device recognizer only.
 */
public class m8 {
    /** The app it was made for. */
    public final String f;
    public final Options g;
    /** The cloud model's name. */
    public final String b = "cloud";
    /** The requested feature. */
    public final String c_4 = "TEXT_DETECTION";
    public final TaskRunner d = new TaskRunner();
    /** Language hints; none here. */
    public final Object e = null;

    public m8(String app, Options options) {
        this.f = app;
        this.g = options;
    }

    /** The cloud options: a is the model type, 2 for dense documents. */
    public static class Options {
        public final int a;

        public Options(int modelType) {
            this.a = modelType;
        }
    }
}
