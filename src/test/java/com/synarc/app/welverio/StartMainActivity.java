/*
 * Renders MainActivity's first screen to a PNG and lists its tabs, as a way to see the app come up
 * on the JVM rather than to check it. It has no assertions, so it fails only if a step throws.
 */
package com.synarc.app.welverio;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * The start command (see README): launches MainActivity under Robolectric, the app's host here,
 * writes a picture of the screen to target/start.png and prints the tab titles. Its name keeps it
 * out of the plain test run; run it with -Dtest=StartMainActivity.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartMainActivity {
    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        View screen = activity.getWindow().getDecorView();
        // The decor view has its laid-out size once setup() has resumed the activity; a zero width
        // or height would make createBitmap throw.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, and the target folder must already exist,
        // or opening the stream throws.
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            // PNG is lossless, so the quality argument of 100 has no effect here.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LinearLayout tabs = (LinearLayout) activity.findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // Assumes every child of R.id.tabs is a Button; any other view would fail the cast.
            System.out.println("tab: " + ((Button) tabs.getChildAt(i)).getText());
        }
        System.out.println("screen: target/start.png");
    }
}
