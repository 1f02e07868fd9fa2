package app.textscan;

import android.util.Log;

import com.google.android.gms.tasks.OnFailureListener;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

/**
 * Logs failed text detection runs and moves on to the next frame.
 */
public class TextFailureListener implements OnFailureListener {

        public final VisionProcessor processor;
        public final GraphicOverlay overlay;

        public TextFailureListener(VisionProcessor processor, GraphicOverlay overlay) {
            this.processor = processor;
            this.overlay = overlay;
        }
        @Override
        public void onFailure(Exception e) {
            Log.w("TextRecProc", "Text detection failed." + e);
            // As on success, a pending frame is processed next, or the processor goes idle.
            processor.processLatestImage(overlay);
        }
    }
