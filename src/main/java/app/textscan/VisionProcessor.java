/*
 * Schedules recognition so that at most one frame is in flight and only the newest waiting frame
 * is kept. queueImage puts frames into the pending slot, and processLatestImage moves pending into
 * processing and calls detectInImage if a frame is there. detectInImage builds a preview bitmap,
 * picks the on-device or cloud recognizer and attaches both listeners, which call
 * processLatestImage again. A call with nothing pending nulls the processing slot, which is the
 * idle state queueImage tests. Both slot methods are synchronized on the instance.
 */
package app.textscan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.support.v4.util.Preconditions;
import android.util.Log;
import android.util.Pair;

import c.b.a.a.h.f.c8;
import c.b.a.a.h.f.e6;
import c.b.a.a.h.f.j8;
import c.b.a.a.h.f.k8;
import c.b.a.a.h.f.l8;
import c.b.a.a.h.f.m8;
import c.b.a.a.h.f.r6;
import c.b.a.a.h.f.s7;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;
import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

/**
 * Abstract base class for vision frame processors. Keeps the latest frame and runs text
 * recognition on it once the previous frame is done.
 *
 * @param <T> The type of the detected feature.
 */
public abstract class VisionProcessor<T> implements FrameProcessor {


    // To keep the latest images and its metadata.
    public ByteBuffer pendingBuffer;
    public ImageMetadata pendingMetadata;

    // To keep the images and metadata in process.
    public ByteBuffer processingBuffer;
    /**
     * Non-null processing fields mean a detection has started and its listeners have not yet found
     * the pending slot empty.
     */
    public ImageMetadata processingMetadata;


    public synchronized void queueImage(
            ByteBuffer buffer,
            ImageMetadata metadata, GraphicOverlay overlay) {

        // A frame still waiting here is overwritten, so frames arriving during a slow detection
        // are dropped, except the newest.
        pendingBuffer = buffer;
        pendingMetadata = metadata;
        // Starts detection directly only when idle. Otherwise a listener of the running detection
        // picks up this frame later.
        if (processingBuffer == null && processingMetadata == null) {
            processLatestImage(overlay);
        }
    }

    /**
     * Called from queueImage and from both listeners. detectInImage runs while this lock is held,
     * so the bitmap work and task setup also hold it.
     */
    public final synchronized void processLatestImage(GraphicOverlay overlay) {
        processingBuffer = pendingBuffer;
        processingMetadata = pendingMetadata;


        pendingBuffer = null;
        pendingMetadata = null;
        if (processingBuffer != null && processingMetadata != null) {
            detectInImage(processingBuffer, processingMetadata,overlay);
        }
    }



    public final void detectInImage(ByteBuffer data, ImageMetadata metadata, GraphicOverlay overlay) {
        Preconditions.checkArgument(true);
        Preconditions.checkArgument(metadata.width > 0, "Image buffer width should be positive.");
        Preconditions.checkArgument(metadata.height > 0, "Image buffer height should be positive.");
        // rotation counts quarter turns, so only 0 to 3 are accepted, and anything else throws
        // IllegalArgumentException before any work.
        Preconditions.checkArgument(metadata.rotation == 0 || metadata.rotation == 1 || metadata.rotation == 2 || metadata.rotation == 3);
        // The recognizer is always told the bytes are NV21, whatever metadata.format holds.
        c.b.b.h.b.d.b_2 metadataCompat = new c.b.b.h.b.d.b_2(metadata.width, metadata.height,
                metadata.rotation, ImageFormat.NV21, null);
        // rewind sets the position to 0 so the copy covers the buffer from its start up to its
        // limit.
        data.rewind();
        byte[] dataCompat = new byte[data.limit()];
        data.get(dataCompat, 0, dataCompat.length);

        // Preview for the overlay, which stays null if any step of the conversion throws.
        Bitmap bitmap = null;
        try {
            YuvImage yuvImage = new YuvImage(dataCompat, ImageFormat.NV21, metadata.width,
                    metadata.height, null);
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // The NV21 frame is turned into a Bitmap by compressing it to JPEG at quality 80 and
            // decoding the JPEG.
            yuvImage.compressToJpeg(
                    new Rect(0, 0, metadata.width, metadata.height), 80, byteArrayOutputStream);
            byte[] jpegByteArray = byteArrayOutputStream.toByteArray();
            bitmap = BitmapFactory.decodeByteArray(jpegByteArray, 0, jpegByteArray.length);
            byteArrayOutputStream.close();
            Matrix matrix = new Matrix();
            // Turns the preview upright: 1, 2 and 3 rotate by 90, 180 and 270 degrees, and 0
            // leaves it as captured.
            switch(metadata.rotation) {
                case 1:
                    matrix.postRotate(90.0F);
                    break;
                case 2:
                    matrix.postRotate(180.0F);
                    break;
                case 3:
                    matrix.postRotate(270.0F);
                }

                // Any non-zero format mirrors the preview left to right after the rotation.
                if (metadata.format != 0) {
                    matrix.postScale(-1.0F, 1.0F);
                }

                bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            Log.e("VisionProcessorBase", "Error: " + e.getMessage());
            bitmap = null;
        }

        c.b.b.h.b.d.a_2 image = new c.b.b.h.b.d.a_2(data, metadataCompat);
        c.b.b.h.b.e.c_2 recognizer = ((TextRecognitionProcessor) this).textRecognizer;
        Preconditions.checkArgument(recognizer.b != null || recognizer.c_4 != null, "Either on-device or cloud text recognizer should be enabled.");
        j8 onDeviceRecognizer = recognizer.b;
        Task task;
        // The on-device recognizer is used whenever present, and the cloud branch runs only
        // without it.
        if (onDeviceRecognizer != null) {
            Preconditions.checkNotNull(image, "FirebaseVisionImage can not be null");
            c.b.a.a.l.b_2 frame = image.a(false, true);
            c.b.a.a.l.b_2.a_2 frameMetadata = frame.a;
            // Frames narrower or shorter than 32 pixels get an already failed task, so the failure
            // listener still runs and the queue moves on.
            if (frameMetadata.a >= 32 && frameMetadata.b >= 32) {
                task = onDeviceRecognizer.c_4.a(onDeviceRecognizer.b, new l8(image, frame));
            } else {
                c.b.b.h.a.a_2 exception = new c.b.b.h.a.a_2("Image width and height should be at least 32!", 3);
                TaskCompletionSource failedTask = new TaskCompletionSource<>();
                failedTask.setException(exception);
                task = failedTask.getTask();
            }
        } else {
            m8 cloudRecognizer = recognizer.c_4;
            r6 feature = cloudRecognizer.g.a == 2 ? r6.CLOUD_DOCUMENT_TEXT_DETECT : r6.CLOUD_TEXT_DETECT;
            s7.a(cloudRecognizer.f, 1).a(e6.h(), feature);
            Preconditions.checkNotNull(image, "Input image can not be null");
            int imageWidth;
            int imageHeight;
            if (image.c_4 != null) {
                // For a quarter or three-quarter turn, width and height swap: a 640x480 frame with
                // rotation 1 is measured as 480 wide and 640 high.
                boolean rotated = image.c_4.c == 1 || image.c_4.c == 3;
                c.b.b.h.b.d.b_2 imageMetadata = image.c_4;
                imageWidth = rotated ? imageMetadata.b : imageMetadata.a;
                imageHeight = rotated ? image.c_4.a : image.c_4.b;
            } else {
                imageWidth = image.a().getWidth();
                imageHeight = image.a().getHeight();
            }
            // Shrink large images before sending them to the cloud recognizer.
            float scale = Math.min(1024.0F / imageWidth, 768.0F / imageHeight);
            float imageScale = 1.0F;
            byte[] imageBytes;
            // For example, 2048x1536 gives min(0.5, 0.5) = 0.5, so the image is halved and 0.5 is
            // sent with it. 640x480 gives 1.6, so its bytes go unscaled with scale 1.
            if (scale < 1.0F) {
                Bitmap source = image.a();
                Matrix scaleMatrix = new Matrix();
                scaleMatrix.postScale(scale, scale);
                imageBytes = k8.a(Bitmap.createBitmap(source, 0, 0, image.a_5.getWidth(), image.a_5.getHeight(), scaleMatrix, true));
                imageScale = scale;
            } else {
                imageBytes = image.a(true);
            }
            Pair<byte[], Float> pair = Pair.create(imageBytes, imageScale);
            // If no bytes could be produced, a failed task is returned instead, again keeping the
            // queue moving.
            if (pair.first != null) {
                List list = Collections.singletonList(cloudRecognizer.c_4);
                task = cloudRecognizer.d.a(cloudRecognizer.b, new c8(pair.first, pair.second.floatValue(), list, cloudRecognizer.e));
            } else {
                c.b.b.h.a.a_2 exception = new c.b.b.h.a.a_2("Can not convert the image format", 3);
                TaskCompletionSource failedTask = new TaskCompletionSource<>();
                failedTask.setException(exception);
                task = failedTask.getTask();
            }
        }

        // Both listeners request the next frame once this one has ended.
        task.addOnSuccessListener(TaskExecutors.MAIN_THREAD, new TextSuccessListener(this, bitmap, metadata, overlay));
        // Both listeners are delivered on the main thread, where they also touch the overlay and
        // the activity.
        task.addOnFailureListener(TaskExecutors.MAIN_THREAD, new TextFailureListener(this, overlay));
    }

}
