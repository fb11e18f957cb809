/*
 * Helpers for the audio screens: getTopAudioList reads the app's audio folder on external storage,
 * and expand and collapse animate a view's height through a shared animateHeight that runs for
 * ANIMATION_DURATION ms.
 */
package com.quaveza.voicechangepro.utils;

import android.content.Context;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class CommonUtils {
    /** The app's own audio folder on external storage. */
    public static final String AUDIO_FOLDER = "VoiceChanger";
    /**
     * Compared against the lowercased text after a file name's last dot.
     */
    private static final List<String> AUDIO_EXTENSIONS = Arrays.asList("mp3", "wav", "m4a", "aac", "ogg", "amr");
    private static final int ANIMATION_DURATION = 300;

    /**
     * The newest n audio files of the app's audio folder, newest first; none when the folder is
     * absent or empty.
     */
    public static List<File> getTopAudioList(Context context, int n) {
        List<File> audios = new ArrayList<>();
        File[] files = new File(Environment.getExternalStorageDirectory(), AUDIO_FOLDER).listFiles();
        // listFiles gives null when the folder is missing or can't be read.
        if (files == null) return audios;
        for (File file : files) {
            String name = file.getName();
            // With no dot, lastIndexOf gives -1 and the whole name is checked; "Take.Final.MP3"
            // yields "MP3", which lowercases to "mp3" and matches.
            if (file.isFile() && AUDIO_EXTENSIONS.contains(name.substring(name.lastIndexOf('.') + 1).toLowerCase())) {
                audios.add(file);
            }
        }
        // Newest first: comparing b before a reverses the natural order of lastModified.
        Collections.sort(audios, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        // Capped at the list size, so n of 10 with 3 files gives 3; n must not be negative. The
        // result is a view of the local list.
        return audios.subList(0, Math.min(n, audios.size()));
    }

    /**
     * Grows the view from no height to its own, after startOffset ms.
     */
    public static void expand(final View view, int startOffset, Animation.AnimationListener listener) {
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        // Measured at most screen width and with unbounded height to get the height the content
        // wants.
        view.measure(View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        final int targetHeight = view.getMeasuredHeight();
        // The view is shown at 1 px before the animation drives its height up from 0.
        view.getLayoutParams().height = 1;
        view.setVisibility(View.VISIBLE);
        animateHeight(view, 0, targetHeight, startOffset, listener);
    }

    /**
     * Shrinks the view to no height, then hides it.
     */
    public static void collapse(final View view, Animation.AnimationListener listener) {
        // Starts from the height of the view's last measure.
        animateHeight(view, view.getMeasuredHeight(), 0, 0, listener);
    }

    private static void animateHeight(final View view, final int from, final int to, int startOffset,
                                      Animation.AnimationListener listener) {
        Animation animation = new Animation() {
            @Override
            protected void applyTransformation(float interpolatedTime, Transformation t) {
                if (interpolatedTime == 1) {
                    // On the last frame an expanded view goes to WRAP_CONTENT so it can follow
                    // later content changes, and a collapsed one ends at 1 px and GONE.
                    view.getLayoutParams().height = to == 0 ? 1 : ViewGroup.LayoutParams.WRAP_CONTENT;
                    if (to == 0) view.setVisibility(View.GONE);
                } else {
                    // Linear in interpolatedTime: going from 0 to 200, a value of 0.5 gives 100.
                    view.getLayoutParams().height = from + (int) ((to - from) * interpolatedTime);
                }
                view.requestLayout();
            }

            @Override
            public boolean willChangeBounds() {
                // Tells the animation system that the view's bounds change, so the parent lays out
                // again on each frame.
                return true;
            }
        };
        animation.setDuration(ANIMATION_DURATION);
        animation.setStartOffset(startOffset);
        animation.setAnimationListener(listener);
        view.startAnimation(animation);
    }
}
