/*
 * Shows the camera preview with an overlay and feeds the frames to a TextRecognitionProcessor. A
 * new processor and camera source are made on every resume and stopped on pause. The camera starts
 * only when both the preview surface exists and CAMERA is granted, and startCamera is tried on
 * each event that can supply the missing one. dialCode turns a code into a tel: call, and
 * isInvalidCode checks that a code holds only digits.
 */
package com.synarc.app.welverio;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.textscan.CameraSource;
import app.textscan.TextRecognitionProcessor;

import com.synarc.app.welverio.ML_Kit_Classes.GraphicOverlay;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Scan credit screen: the camera preview with the recognized text drawn over it. The first valid
 * voucher code found is dialled and the screen closes.
 */
public class ScanCreditActivity extends Activity implements SurfaceHolder.Callback {
    /**
     * Used for both the startup request and the CALL_PHONE request in dialCode.
     */
    static final int PERMISSION_REQUEST = 458;

    /** True until a code has been dialled; results are ignored after that. */
    public boolean scanning = true;
    public GraphicOverlay overlay;
    /** The preview surface while it exists. */
    public SurfaceHolder previewHolder;
    public TextRecognitionProcessor processor;
    public CameraSource cameraSource;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_credit);
        overlay = (GraphicOverlay) findViewById(R.id.overlay);
        ((SurfaceView) findViewById(R.id.preview)).getHolder().addCallback(this);

        // Only the permissions still missing are asked for, all in one request.
        List<String> missing = new ArrayList<>();
        for (String permission : new String[]{"android.permission.CAMERA", "android.permission.CALL_PHONE"}) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty()) {
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), PERMISSION_REQUEST);
        }
    }

    // The processor's recognizer is closed on pause, so each resume gets a new one
    @Override
    protected void onResume() {
        super.onResume();
        processor = new TextRecognitionProcessor(this);
        cameraSource = new CameraSource(this, overlay, processor);
        // If the surface does not exist yet, this does nothing, and surfaceCreated starts the
        // camera later.
        startCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The camera stops before the processor, so no frame is queued to a processor that has
        // already stopped.
        cameraSource.stop();
        processor.stop();
    }

    /** Starts the camera once the preview surface exists and the camera may be used. */
    public void startCamera() {
        // This is called from onResume, surfaceCreated and the permission result, in whatever
        // order they come; CameraSource.start returns at once when a camera is already open, so
        // repeated calls are harmless.
        if (previewHolder != null && ContextCompat.checkSelfPermission(this, "android.permission.CAMERA") == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraSource.start(previewHolder);
            } catch (IOException e) {
                Log.e("ScanCredit", "Could not start the camera: " + e);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Called whatever the result is; startCamera checks the CAMERA permission itself.
        startCamera();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        previewHolder = holder;
        startCamera();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the holder keeps a later startCamera from using a surface that is gone.
        previewHolder = null;
    }

    /** True when the code holds anything but digits. */
    public boolean isInvalidCode(String code) {
        // For example, "123456789012" gives false and "12AB" gives true; the empty string matches
        // the pattern and also gives false.
        return !code.matches("[0-9]*");
    }

    /** Places the tel: call for the code, asking for CALL_PHONE first when it is not granted. */
    public void dialCode(String code) {
        String encodedCode = null;
        try {
            // '#' is encoded so it is not read as a URI fragment.
            encodedCode = URLEncoder.encode(code, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // For example, "*121*123456789012#" becomes tel:*121*123456789012%23, as the scan test
        // expects.
        Intent callIntent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + encodedCode));
        if (ContextCompat.checkSelfPermission(this, "android.permission.CALL_PHONE") != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{"android.permission.CALL_PHONE"}, PERMISSION_REQUEST);
        } else {
            startActivity(callIntent);
        }
    }
}
