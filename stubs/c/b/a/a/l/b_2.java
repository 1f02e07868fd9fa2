package c.b.a.a.l;

import java.nio.ByteBuffer;

/**
 * Stand-in for the vision library's frame, under its short name: NV21 data and its metadata.
 */
public class b_2 {
    public final a_2 a;
    public final ByteBuffer b;

    public b_2(ByteBuffer data, a_2 metadata) {
        this.a = metadata;
        this.b = data;
    }

    /** Width, height and quarter turns clockwise to upright. */
    public static class a_2 {
        public final int a;
        public final int b;
        public final int c;

        public a_2(int width, int height, int rotation) {
            this.a = width;
            this.b = height;
            this.c = rotation;
        }
    }
}
