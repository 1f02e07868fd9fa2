package c.b.b.h.b.d;

/**
 * Stand-in for the vision library's image metadata, under its short name: width (a), height (b)
 * and quarter turns clockwise to upright (c). The data is always NV21 here.
 */
public class b_2 {
    public final int a;
    public final int b;
    public final int c;

    public b_2(int width, int height, int rotation, int format, Object marker) {
        this.a = width;
        this.b = height;
        this.c = rotation;
    }
}
