/*
 * Pairs the text recognizer, created once per instance, with the scan activity that
 * TextSuccessListener reads and updates. detectInImage reaches the recognizer by casting to this
 * class.
 */
package app.textscan;

import android.util.Log;

import com.synarc.app.welverio.ScanCreditActivity;

import java.io.IOException;


/** Processor that recognizes text in the frames of the credit scan screen. */
public class TextRecognitionProcessor extends VisionProcessor<c.b.b.h.b.e.b_2> {
    public final c.b.b.h.b.e.c_2 textRecognizer = c.b.b.h.b.e.c_2.a(c.b.b.h.b.a_2.a().a_5,null,true);
    public final ScanCreditActivity activity;



    public TextRecognitionProcessor(ScanCreditActivity activity) {

        this.activity = activity;

    }


  /**
   * An IOException while closing is logged, not thrown.
   */
  public void stop() {
    try {
      textRecognizer.close();
    } catch (IOException e) {
      Log.e( "TextRecProc", "Exception thrown while trying to close Text Detector: " + e);
    }
  }

}
