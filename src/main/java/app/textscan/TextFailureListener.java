package app.textscan;

import android.util.Log;

/**
 * Logs failed text detection runs.
 */
public class TextFailureListener implements c.b.a.a.k.d {

        public final VisionProcessor processor;

        public TextFailureListener(VisionProcessor processor) {
            this.processor = processor;
        }
        @Override
        public void a(Exception e) {
            // Only logs the error. Nothing else is done with the failed frame.
            Log.w("TextRecProc", "Text detection failed." + e);
        }
    }
