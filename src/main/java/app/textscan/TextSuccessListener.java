/*
 * Handles a finished recognition run for one frame. While the activity is scanning, it redraws the
 * overlay with the frame's preview bitmap and a box for each candidate element. It then walks the
 * blocks, lines and elements again, looking for a line that reads as a voucher number, and dials
 * the first one as a *121* code. Whatever happens, it finally asks the processor for the next
 * pending frame.
 */
package app.textscan;

import android.graphics.Bitmap;
import android.widget.Toast;

import com.google.android.gms.tasks.OnSuccessListener;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;
import com.synarc.app.welverio.ScanCreditActivity;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;

/**
 * Draws the recognized text on the overlay and dials the first top-up code found in it.
 */
public class TextSuccessListener implements OnSuccessListener {

    public final VisionProcessor processor;
    public final Bitmap bitmap;
    public final ImageMetadata metadata;
    public final GraphicOverlay overlay;

    public TextSuccessListener(VisionProcessor processor, Bitmap bitmap, ImageMetadata metadata, GraphicOverlay overlay) {
        this.processor = processor;
        this.bitmap = bitmap;
        this.metadata = metadata;
        this.overlay = overlay;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast ties this listener to TextRecognitionProcessor, so another VisionProcessor
        // subclass would throw ClassCastException here.
        TextRecognitionProcessor textProcessor = (TextRecognitionProcessor) processor;
        c.b.b.h.b.e.b_2 results = (c.b.b.h.b.e.b_2) o;
        // Once a code has been dialled, scanning is false and results are ignored. The next frame
        // is still requested at the end.
        if (textProcessor.activity.scanning) {
            overlay.clear();
            if (bitmap != null) {
                // bitmap is null when building the preview failed, and then only the boxes are
                // drawn.
                overlay.add(new BitmapGraphic(overlay, bitmap));
            }
            List blocks = Collections.unmodifiableList(results.a_5);
            for (int i = 0; i < blocks.size(); i++) {
                List<c.b.b.h.b.e.b_2.b_3> lines = ((c.b.b.h.b.e.b_2.d) blocks.get(i)).b();
                for (int j = 0; j < lines.size(); j++) {
                    List<c.b.b.h.b.e.b_2.a_2> elements = lines.get(j).b();
                    for (int k = 0; k < elements.size(); k++) {
                        // Boxes mark the same shape the first dial rule below looks for: a line of
                        // exactly three elements, with this element four characters long.
                        if (lines.get(j).b().size() == 3 && elements.get(k).a().length() == 4) {
                            overlay.add(new TextGraphic(overlay, elements.get(k)));
                        }
                    }
                }
            }
            // postInvalidate asks the overlay to redraw with the new graphics.
            overlay.postInvalidate();

            ScanCreditActivity activity = textProcessor.activity;
            Iterator blockIterator = Collections.unmodifiableList(results.a_5).iterator();
            scan:
            while (blockIterator.hasNext()) {
                c.b.b.h.b.e.b_2.d block = (c.b.b.h.b.e.b_2.d) blockIterator.next();
                for (c.b.b.h.b.e.b_2.b_3 line : block.b()) {
                    for (c.b.b.h.b.e.b_2.a_2 element : line.b()) {
                        // Top-up code built from the scanned digits, without the closing "#".
                        String code = null;
                        if (line.b().size() == 3 && element.a().length() == 4) {
                            Toast.makeText(activity, "Test", Toast.LENGTH_SHORT).show();
                            // Whitespace is dropped before the length test, so "1234 5678 9012"
                            // becomes "123456789012", which is 12 characters and yields
                            // "*121*123456789012".
                            String voucherNumber = line.a().replaceAll("\\s", "");
                            if (voucherNumber.length() == 12 && !activity.isInvalidCode(voucherNumber)) {
                                code = "*121*" + voucherNumber;
                            }
                        }
                        // The wider rule also runs when the strict one matched the shape but the
                        // number failed its length or isInvalidCode test. It needs three to five
                        // elements, an element of two to four characters, and 12 to 14 characters
                        // after stripping.
                        if (code == null) {
                            int wordCount = line.b().size();
                            int elementLength = element.a().length();
                            if ((wordCount == 3 || wordCount == 4 || wordCount == 5)
                                    && (elementLength == 2 || elementLength == 3 || elementLength == 4)) {
                                Toast.makeText(activity, "Test", Toast.LENGTH_SHORT).show();
                                String voucherNumber = line.a().replaceAll("\\s", "");
                                if ((voucherNumber.length() == 12 || voucherNumber.length() == 14 || voucherNumber.length() == 13)
                                        && !activity.isInvalidCode(voucherNumber)) {
                                    code = "*121*" + voucherNumber;
                                }
                            }
                        }
                        // The first code found wins. It is dialled once, scanning is cleared so
                        // later frames are ignored, the activity finishes, and all loops exit.
                        if (code != null) {
                            String msg = code + "#";
                            Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                            activity.dialCode(msg);
                            activity.scanning = false;
                            activity.finish();
                            break scan;
                        }
                    }
                }
            }
        }
        // Runs even when scanning is off or a code was just dialled, so the processor either
        // starts the next frame or goes idle.
        processor.processLatestImage(overlay);
    }
}
