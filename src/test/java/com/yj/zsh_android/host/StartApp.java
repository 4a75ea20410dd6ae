/*
 * Opens the launcher, then follows each activity the app starts, opening it in turn, until no
 * further start is pending. The last opened activity is the screen that is recorded. After two
 * seconds of main looper time, its class name and visible texts are written to target/screen.txt
 * and its decor view is drawn to target/screen.png.
 */
package com.yj.zsh_android.host;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.yj.zsh_android.WelComeActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command's run (scripts/start.sh, not part of the test suite): the app from its
 * launcher against the API stand-in named by zsh.api.url; the screen it reaches is printed to
 * target/screen.txt and drawn to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    @Test
    public void start() throws Exception {
        Activity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        Intent next;
        // Each opened activity may start another one, for example launcher to login, so the loop
        // runs until none is pending; activity always holds the last one built.
        while ((next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            activity = Robolectric.buildActivity(type, next).setup().get();
        }
        long shown = System.currentTimeMillis();
        // The condition keeps waitFor idling the main looper for just over two seconds, so posts
        // that arrive later, such as replies or images, reach the screen; this is well inside
        // waitFor's ten-second limit.
        Host.waitFor(() -> System.currentTimeMillis() - shown > 2000);
        View screen = activity.getWindow().getDecorView();
        try (PrintWriter out = new PrintWriter(new File("target/screen.txt"), "UTF-8")) {
            out.println(activity.getClass().getSimpleName());
            for (String text : Host.texts(screen)) {
                out.println(text);
            }
        }
        // The bitmap takes the decor view's laid-out size; native graphics mode makes the draw
        // produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
