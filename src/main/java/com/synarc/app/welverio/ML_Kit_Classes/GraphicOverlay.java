/*
 * A view laid over the camera preview that draws a list of graphics placed in frame coordinates.
 * setFrameSize records the upright frame size, and each onDraw derives the width and height scale
 * factors from the view size and that frame size before drawing the graphics in order, so
 * translateX uses the factors from the last draw. clear() and setFrameSize() request a redraw from
 * any thread; add() does not.
 */
package com.synarc.app.welverio.ML_Kit_Classes;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A view over the camera preview that draws its graphics, each placed in the frame's coordinates
 * and scaled to the view by the factors taken from the frame size it is told.
 */
public class GraphicOverlay extends View {
    public final List<Graphic> graphics = new ArrayList<>();
    public int frameWidth, frameHeight;
    /**
     * Both factors stay at 1 until a draw happens with a known frame size.
     */
    public float widthScaleFactor = 1.0f;
    public float heightScaleFactor = 1.0f;

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** A graphic drawn on the overlay. */
    public abstract static class Graphic {
        public final GraphicOverlay overlay;

        public Graphic(GraphicOverlay overlay) {
            this.overlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /** A frame x coordinate in the view's. */
        public float translateX(float x) {
            return x * overlay.widthScaleFactor;
        }
    }

    /** The upright size of the frames that the graphics are placed in. */
    public void setFrameSize(int width, int height) {
        frameWidth = width;
        frameHeight = height;
        // postInvalidate can be called off the main thread, such as from a camera or recognition
        // callback.
        postInvalidate();
    }

    public void clear() {
        graphics.clear();
        postInvalidate();
    }

    public void add(Graphic graphic) {
        // No redraw is requested here; the graphic appears at the next draw.
        graphics.add(graphic);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Without a frame size the division would give infinity, so the factors keep their
        // previous values; for example, a view 1080 wide over a 480-wide frame gives 2.25.
        if (frameWidth > 0 && frameHeight > 0) {
            widthScaleFactor = (float) getWidth() / frameWidth;
            heightScaleFactor = (float) getHeight() / frameHeight;
        }
        for (Graphic graphic : graphics) {
            graphic.draw(canvas);
        }
    }
}
