/*
 * Receives each camera frame with its metadata and the overlay to draw on; stop() ends the work.
 */
package app.textscan;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

import java.nio.ByteBuffer;

/**
 * Takes the camera's frames and works on them; stop() ends its work.
 */
public interface FrameProcessor {
    void queueImage(ByteBuffer data, ImageMetadata metadata, GraphicOverlay overlay);

    void stop();
}
