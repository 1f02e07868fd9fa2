package c.b.b.h.b.e;

import c.b.a.a.h.f.j8;
import c.b.a.a.h.f.m8;

import java.io.Closeable;
import java.io.IOException;

/**
 * Stand-in for the vision library's text recognizer, under its short name: the on-device
 * recognizer (b) or the cloud one (c_4).
 */
public class c_2 implements Closeable {
    public final j8 b;
    public final m8 c_4;

    private c_2(j8 onDevice, m8 cloud) {
        this.b = onDevice;
        this.c_4 = cloud;
    }

    public static c_2 a(String app, m8.Options cloudOptions, boolean onDevice) {
        return onDevice ? new c_2(new j8(), null) : new c_2(null, new m8(app, cloudOptions));
    }

    /** Each recognition runs on its own, so there is nothing to release. */
    @Override
    public void close() throws IOException {
    }
}
