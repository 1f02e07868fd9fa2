/*
 * Opens the first back-facing camera, shows its preview on a surface and passes every preview
 * frame, with its size, rotation and facing, to a FrameProcessor together with the overlay.
 * start() works out the quarter turns that make frames upright and tells the overlay the upright
 * frame size, so graphics placed in frame coordinates scale to the view. stop() detaches and
 * releases the camera, after which start() can open one again.
 */
package app.textscan;

import android.app.Activity;
import android.hardware.Camera;
import android.view.SurfaceHolder;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

import java.io.IOException;
import java.nio.ByteBuffer;

/**
 * Opens the back camera, previews it on a surface and hands every NV21 preview frame to the
 * processor.
 */
public class CameraSource implements Camera.PreviewCallback {
    public final Activity activity;
    public final GraphicOverlay overlay;
    public final FrameProcessor processor;
    public Camera camera;
    /**
     * Set by start() from the opened camera; every frame's ImageMetadata is built from these
     * values.
     */
    public int width, height, rotation, facing;

    public CameraSource(Activity activity, GraphicOverlay overlay, FrameProcessor processor) {
        this.activity = activity;
        this.overlay = overlay;
        this.processor = processor;
    }

    /** Opens the first back camera and starts its preview. Nothing happens when one is open or none is found. */
    public void start(SurfaceHolder holder) throws IOException {
        if (camera != null) {
            return;
        }
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop ends right after a back camera opens, so info still describes the opened camera
        // afterwards.
        for (int id = 0; id < Camera.getNumberOfCameras() && camera == null; id++) {
            Camera.getCameraInfo(id, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                camera = Camera.open(id);
            }
        }
        if (camera == null) {
            return;
        }
        // Quarter turns clockwise that make the sensor's frames upright on this display.
        int degrees = (info.orientation - activity.getWindowManager().getDefaultDisplay().getRotation() * 90 + 360) % 360;
        // For example, a sensor at 90 on a display at rotation 0 gives 90 degrees, so rotation 1;
        // the added 360 keeps the value non-negative, as when a sensor at 0 meets display rotation
        // 3 and gives 90.
        rotation = degrees / 90;
        facing = info.facing;
        Camera.Size size = camera.getParameters().getPreviewSize();
        width = size.width;
        height = size.height;
        // Odd turns swap the sides: a 640x480 preview at rotation 1 makes the overlay frame
        // 480x640.
        overlay.setFrameSize(rotation % 2 == 0 ? width : height, rotation % 2 == 0 ? height : width);
        camera.setDisplayOrientation(degrees);
        camera.setPreviewDisplay(holder);
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // ByteBuffer.wrap shares the frame's array rather than copying it.
        processor.queueImage(ByteBuffer.wrap(data), new ImageMetadata(width, height, rotation, facing), overlay);
    }

    public void stop() {
        if (camera != null) {
            // The callback is cleared before the camera stops and is released, so no frame reaches
            // the processor afterwards; nulling camera lets start() open one again.
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
