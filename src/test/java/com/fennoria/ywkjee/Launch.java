/*
 * Starts the app's HTTP API server over the default data and points the api.base system property
 * at it. It then runs the nested Robolectric class through JUnitCore, so SplashActivity runs
 * in-process against that server. The property has to be set before the run so the app's requests
 * reach the server. The finally block stops the server and clears the property however the run
 * ends. Inside the run, the intent the splash starts is awaited and opened, and the resulting
 * activity's decor view is walked for visible text and drawn to a PNG.
 */
package com.fennoria.ywkjee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.fennoria.ywkjee.activity.SplashActivity;
import com.fennoria.ywkjee.server.ApiServer;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The start of the app here: starts the stand-in of the app's HTTP API (stubs/server) with fresh data, sets
 * {@code api.base}, launches SplashActivity under Robolectric, follows it to the next screen, prints that
 * screen's class and visible texts and saves a picture of it as {@code target/screen.png}.
 * <p>
 * Not a test: the name does not match Surefire's includes. It runs its Robolectric part through JUnitCore
 * on the nested class {@link Run}.
 */
public final class Launch {

    private Launch() {
    }

    public static void main(String[] args) throws Exception {
        File data = new File(ApiServerRule.DEFAULT_DATA);
        ApiServer server = ApiServer.start(data);
        System.setProperty("api.base", server.base());
        System.out.println("API stand-in: " + server.base() + " (data " + data.getPath() + ")");
        // Assigned only inside the try. If JUnitCore itself throws, the exception leaves main
        // after the cleanup, and neither the closing message nor System.exit is reached.
        int code;
        try {
            // Running Run through JUnitCore gives it the RobolectricTestRunner declared on the
            // class, which supplies the Android environment that a plain main method lacks.
            Result result = new JUnitCore().run(Run.class);
            for (Failure f : result.getFailures()) {
                System.out.println("FAILED: " + f.getMessage());
                System.out.println(f.getTrace());
            }
            // Exit status 0 only when the run had no failures; any failure, including an
            // AssertionError thrown by start or report, gives 1.
            code = result.wasSuccessful() ? 0 : 1;
        } finally {
            server.stop();
            System.clearProperty("api.base");
        }
        System.out.println(code == 0 ? "Done." : "The start failed.");
        // The status reaches the calling shell, so a script can tell a failed start from a good
        // one.
        System.exit(code);
    }

    /** The Robolectric part of the start. */
    @RunWith(RobolectricTestRunner.class)
    @Config(sdk = 35, qualifiers = "w360dp-h640dp-xhdpi")
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Run {

        @Test
        public void start() throws Exception {
            // setup() drives the activity through create, start and resume. After that, the
            // splash's delayed decision is all that is left pending.
            Robolectric.buildActivity(SplashActivity.class).setup();
            System.out.println("Launched SplashActivity");
            // The splash decides on a worker thread after 1 s and hands over to the main looper.
            Intent next = Await.startedActivity(5000);
            // A null intent means the wait ran out without the splash starting any activity.
            // Failing here keeps report from being called with nothing to show.
            if (next == null) {
                throw new AssertionError("SplashActivity opened no screen within 5 s");
            }
            // Await.open turns the started intent into a running activity, and report works on
            // that activity's window.
            report(Await.open(next), "screen.png");
        }

        // ------------------------------------------------------------------ report

        private static void report(Activity activity, String pngName) throws Exception {
            System.out.println();
            System.out.println("Screen: " + activity.getClass().getName());
            // The decor view is the root of the whole window, so both the text walk and the
            // picture include everything the activity shows.
            View decor = activity.getWindow().getDecorView();
            List<String> texts = new ArrayList<>();
            collectTexts(decor, texts);
            System.out.println("Visible texts:");
            for (String t : texts) {
                System.out.println("  " + t);
            }
            // savePng writes relative to the working directory, so the printed path is where the
            // picture lands when run from the project root.
            File png = savePng(decor, pngName);
            System.out.println("Picture: " + png.getPath());
        }

        /**
         * Walks the view tree depth-first, parents before children, so texts come out in layout
         * order.
         */
        private static void collectTexts(View v, List<String> out) {
            // isShown is false when this view or any ancestor is not visible, and returning here
            // skips the whole hidden subtree.
            if (!v.isShown()) {
                return;
            }
            if (v instanceof TextView) {
                TextView tv = (TextView) v;
                String text = tv.getText() == null ? "" : tv.getText().toString().trim();
                // Only an empty EditText falls back to its hint, marked with brackets. For
                // example, an empty field with hint "Name" is listed as "[Name]", so a hint is
                // never mistaken for typed text.
                if (text.isEmpty() && v instanceof EditText && tv.getHint() != null) {
                    String hint = tv.getHint().toString().trim();
                    text = hint.isEmpty() ? "" : "[" + hint + "]";
                }
                if (!text.isEmpty()) {
                    // Newlines become spaces so each text prints on a single indented line.
                    out.add(text.replace('\n', ' '));
                }
            }
            if (v instanceof ViewGroup) {
                ViewGroup g = (ViewGroup) v;
                for (int i = 0; i < g.getChildCount(); i++) {
                    collectTexts(g.getChildAt(i), out);
                }
            }
        }

        private static File savePng(View decor, String name) throws Exception {
            int w = decor.getWidth();
            int h = decor.getHeight();
            // A width or height of zero means the decor has not been laid out yet. It is then
            // measured and laid out at the display size: at 360dp and xhdpi (2x density), that is
            // 720 px wide.
            if (w <= 0 || h <= 0) {
                DisplayMetrics dm = decor.getResources().getDisplayMetrics();
                w = dm.widthPixels;
                h = dm.heightPixels;
                decor.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
                decor.layout(0, 0, w, h);
            }
            // An ARGB_8888 bitmap starts fully transparent.
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            // Painting white first gives transparent parts of the window a white background in the
            // PNG.
            canvas.drawColor(Color.WHITE);
            // Real pixels come out only because the class runs in NATIVE graphics mode.
            decor.draw(canvas);
            File dir = new File("target");
            // mkdirs runs only when target is missing. Its false result is an error only if the
            // directory still does not exist.
            if (!dir.isDirectory() && !dir.mkdirs()) {
                throw new AssertionError("cannot create " + dir.getAbsolutePath());
            }
            File file = new File(dir, name);
            try (OutputStream os = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 has no effect. compress returns
                // false when encoding fails, and that is turned into an error rather than leaving
                // a partial file unreported.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, os)) {
                    throw new AssertionError("PNG encoding failed");
                }
            }
            return file;
        }
    }
}
