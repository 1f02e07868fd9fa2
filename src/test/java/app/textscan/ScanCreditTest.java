/*
 * Robolectric tests of the credit scan screen, opened from the launcher with CAMERA and CALL_PHONE
 * granted and with one back camera mounted at 90 degrees. Each test draws voucher text into a
 * 640x480 NV21 frame, passes it through the shadow camera's preview callback and runs the main
 * looper until the processor's processingBuffer clears. The tests check that a valid code is
 * dialled and the screen finishes, that groups containing letters dial nothing, and that a frame
 * that is too small is logged while scanning goes on.
 */
package app.textscan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.hardware.Camera;
import android.os.Looper;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.synarc.app.welverio.MainActivity;
import com.synarc.app.welverio.R;
import com.synarc.app.welverio.ScanCreditActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.nio.ByteBuffer;
import java.util.Arrays;

/**
 * Native graphics mode makes Canvas really draw, so the frame holds actual text pixels.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanCreditTest {
    private ScanCreditActivity scanScreen;

    @Before
    public void openFromStartScreen() {
        // The device: a back camera mounted a quarter turn clockwise, as on phones.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registered before the activity starts, so CameraSource finds this camera at id 0.
        ShadowCamera.addCameraInfo(0, back);

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Granting both permissions first means the scan screen asks for nothing and can dial
        // directly.
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.CALL_PHONE);
        main.findViewById(R.id.scan_button).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        scanScreen = Robolectric.buildActivity(ScanCreditActivity.class, intent).setup().get();
        // The system creates the preview surface.
        SurfaceView preview = (SurfaceView) scanScreen.findViewById(R.id.preview);
        // Invoking surfaceCreated on every registered callback stands in for the system, which
        // lets startCamera open the camera.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
    }

    /** A 640x480 NV21 frame from that camera, showing the text upright once turned. */
    private static byte[] voucherFrame(String text) {
        int width = 640;
        int height = 480;
        Bitmap picture = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(picture);
        canvas.drawColor(Color.WHITE);
        // After translating and turning by -90, the text runs from bottom to top, so
        // CameraSource's one clockwise quarter turn makes it read left to right; the drawing space
        // is then 480 wide and 640 tall.
        canvas.translate(0, height);
        canvas.rotate(-90);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setTextSize(40);
        canvas.drawText(text, 40, 300, paint);
        // NV21 holds width*height luma bytes followed by half as many chroma bytes: 640*480*3/2 =
        // 460800.
        byte[] nv21 = new byte[width * height * 3 / 2];
        // 128 is neutral chroma, so the frame is grey-scale.
        Arrays.fill(nv21, (byte) 128);
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // On black text over white, the red channel equals the brightness, so it serves as
                // luma.
                nv21[y * width + x] = (byte) Color.red(picture.getPixel(x, y));
            }
        }
        return nv21;
    }

    /** Feeds a preview frame and waits until its recognition has ended. */
    private void feed(byte[] frame) throws InterruptedException {
        shadowOf(scanScreen.cameraSource.camera).invokePreviewCallback(frame);
        // Waits up to 300 rounds of 100 ms, running posted work on the main looper each round; a
        // null processingBuffer is taken to mean that recognition has ended.
        for (int i = 0; i < 300 && scanScreen.processor.processingBuffer != null; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNull("recognition did not end", scanScreen.processor.processingBuffer);
    }

    @Test
    public void voucherCodeIsDialledAndTheScreenCloses() throws Exception {
        feed(voucherFrame("1234 5678 9012"));
        Intent call = shadowOf(scanScreen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The three groups are joined into one code, and '#' is sent as %23.
        assertEquals("tel:*121*123456789012%23", call.getData().toString());
        assertTrue(scanScreen.isFinishing());
        int boxes = 0;
        for (Object graphic : scanScreen.overlay.graphics) {
            boxes += graphic instanceof TextGraphic ? 1 : 0;
        }
        // The test expects one TextGraphic for each of the three digit groups.
        assertEquals(3, boxes);
    }

    @Test
    public void groupsWithLettersDialNothing() throws Exception {
        feed(voucherFrame("12AB 56CD 9012"));
        assertEquals("Test", ShadowToast.getTextOfLatestToast()); // the line was read and refused
        assertNull(shadowOf(scanScreen).getNextStartedActivity());
        assertFalse(scanScreen.isFinishing());
    }

    @Test
    public void frameUnder32PixelsIsLoggedAsFailedAndScanningGoesOn() throws Exception {
        // A 24x24 frame needs 24*24*3/2 = 864 bytes; it is queued directly with rotation 0,
        // skipping the camera.
        scanScreen.processor.queueImage(ByteBuffer.wrap(new byte[24 * 24 * 3 / 2]),
                new ImageMetadata(24, 24, 0, 0), scanScreen.overlay);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(ShadowLog.getLogsForTag("TextRecProc").get(0).msg.contains("at least 32"));
        assertNull(shadowOf(scanScreen).getNextStartedActivity());

        // A normal frame after the failure is still recognized and dialled.
        feed(voucherFrame("1234 5678 9012"));
        assertEquals("tel:*121*123456789012%23", shadowOf(scanScreen).getNextStartedActivity().getData().toString());
    }
}
