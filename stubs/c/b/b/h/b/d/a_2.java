package c.b.b.h.b.d;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;

/**
 * Stand-in for the vision library's image, under its short name: an NV21 buffer with its
 * metadata (c_4), given as a frame, as JPEG bytes or as a bitmap (a_5 once made).
 */
public class a_2 {
    public final ByteBuffer d;
    public final b_2 c_4;
    public Bitmap a_5;

    public a_2(ByteBuffer data, b_2 metadata) {
        this.d = data;
        this.c_4 = metadata;
    }

    /** The image as a frame for a recognizer; the flags are not used by this stand-in. */
    public c.b.a.a.l.b_2 a(boolean withBitmap, boolean withData) {
        return new c.b.a.a.l.b_2(d, new c.b.a.a.l.b_2.a_2(c_4.a, c_4.b, c_4.c));
    }

    /** The image as JPEG bytes; the flag is not used by this stand-in. */
    public byte[] a(boolean compress) {
        ByteBuffer data = d.duplicate();
        data.rewind();
        byte[] nv21 = new byte[data.limit()];
        data.get(nv21);
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        new YuvImage(nv21, ImageFormat.NV21, c_4.a, c_4.b, null)
                .compressToJpeg(new Rect(0, 0, c_4.a, c_4.b), 90, jpeg);
        return jpeg.toByteArray();
    }

    public Bitmap a() {
        if (a_5 == null) {
            byte[] jpeg = a(true);
            a_5 = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
        }
        return a_5;
    }
}
