/*
 * Robolectric tests for the main screen. They cover listing the three newest audio files from the
 * app's audio folder or an empty view, asking again for storage permission after a denial, and
 * playing a preview that follows the activity lifecycle and audio focus. They also cover the
 * navigation buttons, including a short guard against repeated taps on "see all", and the delayed
 * rate dialog that stops appearing once rated or once back has closed the screen. The media player
 * shadow hands every created player to the shared field, so tests can assert on its playing state.
 */
package com.quaveza.voicechangepro.screen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.dialogs.DialogConfirmPermission;
import com.quaveza.voicechangepro.dialogs.DialogRate;
import com.quaveza.voicechangepro.utils.CommonUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Holds the most recent MediaPlayer the activity created, set by the create listener in setUp.
     */
    private MediaPlayer player;

    @Before
    public void setUp() {
        // Every data source reports a 3000 ms duration and a 0 ms preparation delay, so prepare
        // completes without waiting.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> player = mediaPlayer);
    }

    /**
     * Granting before the activity is built means it finds the permission already held and goes
     * straight to listing files.
     */
    private static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Modification times grow with the argument index: the first file gets 1,000,000 ms and the
     * fifth 5,000,000 ms, so the last name passed is the newest. The assert fails if a file
     * already exists.
     */
    private static void addAudios(String... names) throws IOException {
        File folder = new File(Environment.getExternalStorageDirectory(), CommonUtils.AUDIO_FOLDER);
        folder.mkdirs();
        for (int i = 0; i < names.length; i++) {
            File file = new File(folder, names[i]);
            assertTrue(file.createNewFile());
            file.setLastModified(1_000_000L * (i + 1));
        }
    }

    /**
     * Runs main-looper tasks due within the given simulated time; idle(0) runs only tasks already
     * due.
     */
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Uses the child view at that index, which matches the adapter position only while the list is
     * unscrolled.
     */
    private static String rowName(RecyclerView list, int row) {
        return ((TextView) list.getChildAt(row).findViewById(R.id.tv_name)).getText().toString();
    }

    @Test
    public void listsTheThreeNewestAudiosOrTheEmptyGroup() throws IOException {
        grant();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_empty).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.rcv_audio).getVisibility());

        // By time, notes.txt (3,000,000) sits between b.wav and c.m4a but is not listed, so b.wav
        // comes third and old.mp3 falls off the three-item list.
        addAudios("old.mp3", "b.wav", "notes.txt", "c.m4a", "newest.mp3");
        // A fresh activity is built because the first one listed the folder before these files
        // existed.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle(0);
        RecyclerView list = activity.findViewById(R.id.rcv_audio);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("newest.mp3", rowName(list, 0));
        assertEquals("c.m4a", rowName(list, 1));
        assertEquals("b.wav", rowName(list, 2));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void deniedPermissionAsksAgainAndNoCloses() {
        // No grant here, so the activity asks for storage permission with request code 10.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(10, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(10, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                new int[]{PackageManager.PERMISSION_DENIED});
        idle(0);
        // The confirmation dialog is expected to be the first, and only, fragment added.
        Dialog dialog = ((DialogFragment) activity.getSupportFragmentManager().getFragments().get(0)).getDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.btn_no).performClick();
        idle(0);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void previewPlaysPausesWithTheScreenAndTheAudioFocus() throws IOException {
        grant();
        // b.mp3 is newer and so sits in row 0, which puts a.mp3 in row 1.
        addAudios("a.mp3", "b.mp3");
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle(0);
        RecyclerView list = controller.get().findViewById(R.id.rcv_audio);
        list.getChildAt(1).performClick();
        idle(0);
        assertTrue(player.isPlaying());
        assertTrue(list.getChildAt(1).findViewById(R.id.iv_play).isSelected());

        // Pausing the activity pauses playback, and resuming restarts it.
        controller.pause();
        assertFalse(player.isPlaying());
        controller.resume();
        assertTrue(player.isPlaying());

        // A transient focus loss pauses playback and clears the row's play icon, and a later gain
        // restarts playback.
        controller.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        idle(0);
        assertFalse(player.isPlaying());
        assertFalse(list.getChildAt(1).findViewById(R.id.iv_play).isSelected());
        controller.get().onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
        assertTrue(player.isPlaying());

        // Tapping the playing row again stops it.
        list.getChildAt(1).performClick();
        assertFalse(player.isPlaying());
    }

    @Test
    public void eachButtonOpensItsScreenAndSeeAllIgnoresASecondTap() {
        grant();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The button and screen arrays are parallel: each index pairs a button with the activity
        // it should start.
        int[] buttons = {R.id.iv_record, R.id.iv_text_to_speech, R.id.iv_import_audio, R.id.tv_see_all};
        Class<?>[] screens = {RecordActivity.class, TextToSpeechActivity.class, ImportAudioActivity.class,
                MyAudioActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            idle(0);
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        // The second "see all" tap comes about 100 ms after the first and starts nothing, while a
        // tap at about 600 ms works. The guard window therefore lies between those two times.
        idle(100);
        activity.findViewById(R.id.tv_see_all).performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
        idle(500);
        activity.findViewById(R.id.tv_see_all).performClick();
        idle(0);
        assertEquals(MyAudioActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rateDialogShowsAfterSetUpUntilRated() {
        grant();
        Intent intent = new Intent().putExtra("showRate", true);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        // The dialog is not shown by 3400 ms but is shown by 3600 ms, which bounds its delay.
        idle(3400);
        assertNull(ShadowDialog.getLatestDialog());
        idle(200);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof DialogRate && dialog.isShowing());
        // Rating dismisses the dialog, stores RATE as true, and starts an activity from the
        // application context whose data ends with "id=" plus the package name.
        dialog.findViewById(R.id.btn_rate).performClick();
        idle(0);
        assertFalse(dialog.isShowing());
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app.getSharedPreferences("VOICECHANGER", Context.MODE_PRIVATE).getBoolean("RATE", false));
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString()
                .endsWith("id=" + app.getPackageName()));

        // Shared preferences persist within the test, so the stored RATE flag keeps a second
        // launch from showing the dialog within 4000 ms.
        ShadowDialog.reset();
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        idle(4000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void rateDialogIsNotShownOnceBackHasClosedTheScreen() {
        grant();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("showRate", true)).setup().get();
        // Back is pressed before the delay elapses, and the finished screen must not show the
        // dialog afterwards.
        activity.onBackPressed();
        idle(4000);
        assertTrue(activity.isFinishing());
        assertNull(ShadowDialog.getLatestDialog());
    }
}
