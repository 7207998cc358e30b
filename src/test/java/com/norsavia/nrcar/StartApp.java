/*
 * Starts whichever activity the manifest declares as the launcher, then walks its window's view
 * tree depth-first and prints every visible non-empty text. When Robolectric runs in native
 * graphics mode, it also draws the decor view into a bitmap and writes that bitmap as a PNG. The
 * single test asks nothing and never fails on content, so its output is only what it prints and
 * the file it may write.
 */
package com.norsavia.nrcar;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command (README): the backend stand-in runs, the manifest's launcher activity starts,
 * the texts on its screen are printed and, where the machine's graphics allow it, a screenshot is
 * saved to target/screenshots/start.png.
 */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp extends AppTest {

    @Test
    public void start() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // The first launcher match is taken; if the manifest declares none, get(0) throws and the
        // test fails before any activity starts.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0).get(0);
        // The class name from the manifest is loaded by reflection, and asSubclass throws if it is
        // not an Activity. setup() drives the activity to the resumed, visible state, and passing
        // the launcher intent gives it the same intent a real launch would.
        Activity activity = Robolectric.buildActivity(Class.forName(info.activityInfo.name).asSubclass(Activity.class), launcher).setup().get();
        View decor = activity.getWindow().getDecorView();
        System.out.println("== " + info.activityInfo.name);
        print(decor);
        // Only native graphics mode renders real pixels, so drawing is skipped in every other
        // mode.
        if ("NATIVE".equals(System.getProperty("robolectric.graphicsMode"))) {
            // With the class's qualifiers (360 by 640 dp at xhdpi, a factor of 2), the screen is
            // 720 by 1280 pixels.
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File file = new File("target/screenshots/start.png");
            // Creates the folders relative to the working directory; the result is ignored, so a
            // folder that already exists is fine.
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("== screenshot: " + file.getAbsolutePath());
        }
    }

    /**
     * Pre-order walk: a view that is INVISIBLE or GONE is dropped together with all its children,
     * even visible ones. Buttons and edit fields are TextViews, so their texts print too.
     */
    private static void print(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
