/*
 * Draws one recognized text element as a white outlined box with its text written from the box's
 * lower-left corner. The constructor sets up both paints once, and draw maps the element's b
 * bounds into overlay coordinates before painting them.
 */
package app.textscan;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

public class TextGraphic extends GraphicOverlay.Graphic {

  public final c.b.b.h.b.e.b_2.a_2 textElement;
  public final Paint boxPaint;
  public final Paint textPaint;

  public TextGraphic(GraphicOverlay overlay, c.b.b.h.b.e.b_2.a_2 text) {
    super(overlay);

    this.textElement = text;

    boxPaint = new Paint();
    boxPaint.setColor(Color.WHITE);
    boxPaint.setStyle(Paint.Style.STROKE);
    boxPaint.setStrokeWidth(4.0f);
    textPaint = new Paint();
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(54.0f);
  }

  @Override
  public void draw(Canvas canvas) {
    if (textElement == null) {
      throw new IllegalStateException("Attempting to draw a null text.");
    }

    RectF rect = new RectF(textElement.b);
    rect.left = translateX(rect.left);
    // Horizontal edges go through translateX, but vertical ones are only multiplied, so a factor
    // of 2 moves a top of 100 to 200.
    rect.top *= overlay.heightScaleFactor;
    rect.right = translateX(rect.right);
    rect.bottom *= overlay.heightScaleFactor;
    canvas.drawRect(rect, boxPaint);
    canvas.drawText(textElement.a(), rect.left, rect.bottom, textPaint);
  }
}
