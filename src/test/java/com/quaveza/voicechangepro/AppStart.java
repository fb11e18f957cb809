package com.quaveza.voicechangepro;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.quaveza.voicechangepro.utils.CommonUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;

/**
 * Not a test: the app's host here. Launches the manifest's launcher activity as the launcher
 * would, then taps the views named in -Dtaps (comma-separated id names, "name:N" for a list's
 * N-th row), printing the screen that shows after each step and writing it to
 * target/screen-STEP.png. -Daudio=DIR copies DIR's files into the app's audio folder first; the
 * storage permission counts as allowed, and the host's player plays any file for 3 s.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    private Activity activity;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        String audio = System.getProperty("audio", "");
        if (!audio.isEmpty()) {
            File folder = new File(Environment.getExternalStorageDirectory(), CommonUtils.AUDIO_FOLDER);
            folder.mkdirs();
            for (File file : new File(audio).listFiles()) {
                Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.COPY_ATTRIBUTES);
            }
        }
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(0);
        String taps = System.getProperty("taps", "");
        int step = 0;
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(",")) {
            String[] parts = tap.split(":");
            View view = activity.findViewById(app.getResources().getIdentifier(parts[0], "id", app.getPackageName()));
            if (parts.length > 1) view = ((ViewGroup) view).getChildAt(Integer.parseInt(parts[1]));
            System.out.println("Tapping " + tap);
            view.performClick();
            show(++step);
        }
    }

    private void open(Intent intent) throws Exception {
        activity = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
    }

    /** Lets the app settle, follows a screen it started, then prints and draws what shows. */
    private void show(int step) throws Exception {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null) {
            open(next);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        System.out.println("Showing: " + activity.getClass().getSimpleName());
        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen-" + step + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
