/*
 * Renders every tab at a fixed phone size and density, with native graphics so drawing makes real
 * pixels. The connection and grant are set before the activity is built and set up; then each tab
 * is selected in turn, fed scans, drawn from the decor view into a bitmap and saved as a PNG named
 * after its index.
 */
package org.lorvaro.booster.wifi.booster;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.design.widget.TabLayout;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the app as Android would, with a Wi-Fi connection and three networks in reach, and writes
 * a picture of the window for each tab to target/screens/.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xhdpi")
public class StartApp {
    @Test
    public void start() throws Exception {
        TestWifi.grantLocation();
        TestWifi.connect("Home", "00:15:f2:00:00:01", -50);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        File dir = new File("target/screens");
        dir.mkdirs();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            tabs.getTabAt(i).select();
            // Three scans per tab, each followed by a second of main-looper time, so delayed or
            // repeated work on the tab has run before the picture is taken.
            for (int scan = 0; scan < 3; scan++) {
                TestWifi.scan(TestWifi.three());
                ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS);
            }
            View window = activity.getWindow().getDecorView();
            // The decor view has a size only because setup() laid the window out; a zero width or
            // height would make createBitmap throw.
            Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
            window.draw(new Canvas(bitmap));
            File file = new File(dir, "tab" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality argument of 100 is ignored; the later length
                // check only proves bytes were written.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            assertTrue(file.length() > 0);
        }
    }
}
