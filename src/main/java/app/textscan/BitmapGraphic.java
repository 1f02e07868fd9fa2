/*
 * Draws one bitmap as an overlay graphic, stretched to fill the whole overlay view without using
 * the overlay's scale factors.
 */
package app.textscan;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

/**
 * Draws the camera frame's bitmap over the whole overlay.
 */
public class BitmapGraphic extends GraphicOverlay.Graphic {
    public final Bitmap bitmap;

    public BitmapGraphic(GraphicOverlay overlay, Bitmap bitmap) {
        super(overlay);
        this.bitmap = bitmap;
    }

    @Override
    public void draw(Canvas canvas) {
        // A null source rectangle takes the whole bitmap, and the destination rectangle is rebuilt
        // from the overlay's current size on every draw.
        canvas.drawBitmap(bitmap, null, new Rect(0, 0, overlay.getWidth(), overlay.getHeight()), null);
    }
}
