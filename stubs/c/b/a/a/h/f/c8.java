package c.b.a.a.h.f;

import c.b.b.h.b.e.b_2;

import java.io.IOException;
import java.util.List;

/**
 * Stand-in for a cloud text recognition request, under its short name. The cloud service isn't
 * rebuilt here, so the request always fails.
 */
public class c8 implements TaskRunner.Work<b_2> {
    public final byte[] image;
    public final float scale;
    public final List features;

    public c8(byte[] image, float scale, List features, Object languageHints) {
        this.image = image;
        this.scale = scale;
        this.features = features;
    }

    @Override
    public b_2 a(String model) throws IOException {
        throw new IOException("The cloud text recognizer is not available here");
    }
}
