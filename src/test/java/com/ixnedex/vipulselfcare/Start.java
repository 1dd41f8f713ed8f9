/*
 * main runs the nested FirstScreen class through JUnitCore, prints each failure's trace to stderr
 * and exits with 0 on success or 1 otherwise. FirstScreen.show calls TestPortal.start, finds the
 * launcher activity from the package manager, builds it and waits about a second through
 * TestPortal.waitUntil. It then prints the visible texts, lays the decor view out at a fixed size
 * and draws it into a bitmap saved as PNG.
 */
package com.ixnedex.vipulselfcare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start (not a test; the README's start command runs it): brings up the portal stand-in,
 * lets Robolectric launch VipulApplication and the manifest's launcher activity, prints the first
 * screen's visible texts and writes the screen as a PNG (path in -Dstart.png).
 */
public class Start {
    public static void main(String[] args) {
        // Running the class through JUnitCore lets RobolectricTestRunner set up the Android
        // environment, which a plain main method could not do.
        Result result = JUnitCore.runClasses(FirstScreen.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class FirstScreen {
        @Test
        public void show() throws Exception {
            TestPortal.start();
            Context app = RuntimeEnvironment.getApplication();
            // Returns null when the manifest has no launcher activity. The next line then throws,
            // the run fails and the exit code is 1.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() runs create, start, postCreate, resume and makes the activity visible.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The deadline is fixed once, so the condition turns true after 1000 ms of wall-clock
            // time from this point.
            long settled = System.currentTimeMillis() + 1000;
            TestPortal.waitUntil(() -> System.currentTimeMillis() > settled);
            View root = activity.getWindow().getDecorView();
            System.out.println("Application: " + app.getClass().getName());
            System.out.println("First screen: " + launcher.getName());
            // Texts are printed before the explicit measure and layout below, so they reflect the
            // layout the activity already has.
            printTexts(root);
            // A fixed 1080x1920 canvas, independent of the emulated display.
            int width = 1080, height = 1920;
            // EXACTLY specs force the root to exactly this size.
            root.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The default path is relative to the working directory.
            File png = new File(System.getProperty("start.png", "target/first-screen.png"));
            // The absolute file makes getParentFile non-null even for a bare file name. mkdirs
            // returns false when the folder already exists, and that is ignored.
            png.getAbsoluteFile().getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + png.getAbsolutePath());
        }

        private static void printTexts(View view) {
            // isShown is false when this view or any ancestor is not visible, so the whole hidden
            // subtree is skipped.
            if (!view.isShown()) return;
            if (view instanceof TextView) {
                TextView text = (TextView) view;
                // Any TextView with text is printed, including buttons. An empty EditText prints
                // its hint in brackets, and other empty views print nothing.
                if (text.getText().length() > 0) {
                    System.out.println("  " + text.getText());
                } else if (view instanceof EditText && text.getHint() != null) {
                    System.out.println("  [" + text.getHint() + "]");
                }
            }
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                // Walks the tree depth-first in child order, so lines come out in layout order.
                for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
            }
        }
    }
}
