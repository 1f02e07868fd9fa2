package c.b.a.a.h.f;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

/** Stand-in for the vision library's image helper, under its short name: a bitmap as JPEG. */
public class k8 {
    public static byte[] a(Bitmap bitmap) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        return jpeg.toByteArray();
    }
}
