/*
 * Shows a short audio list (up to three entries from CommonUtils.getTopAudioList) with one shared
 * MediaPlayer for previews, and sends taps to the record, text-to-speech, import and see-all
 * screens. setUp builds the player and adapter, then either loads the list or starts the
 * READ_EXTERNAL_STORAGE flow, which onRequestPermissionsResult continues. onResume requests audio
 * focus and onPause gives it up. onPause pauses a playing preview so onResume can restart it,
 * unless the user left through a navigation button. onAudioFocusChange pauses on any focus loss
 * and restarts on regain, keeping the adapter's paused flag in step with the player.
 */
package com.quaveza.voicechangepro.screen;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.Group;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.adapters.PreviewAudioAdapter;
import com.quaveza.voicechangepro.base.BaseActivity;
import com.quaveza.voicechangepro.dialogs.DialogConfirmPermission;
import com.quaveza.voicechangepro.dialogs.DialogRate;
import com.quaveza.voicechangepro.utils.CommonUtils;

public class MainActivity extends BaseActivity implements AudioManager.OnAudioFocusChangeListener {
    @BindView(R.id.rcv_audio)
    RecyclerView rcvAudio;
    @BindView(R.id.tv_see_all)
    TextView textViewSeeAll;
    @BindView(R.id.group_empty)
    Group groupEmpty;
    @BindView(R.id.iv_record)
    ImageView ivRecord;
    @BindView(R.id.iv_text_to_speech)
    ImageView ivTextToSpeech;
    @BindView(R.id.iv_import_audio)
    ImageView ivImportAudio;

    /**
     * One player shared with the adapter; created in setUp and released in onDestroy, so every use
     * after onDestroy is invalid.
     */
    private MediaPlayer mediaPlayer;
    private PreviewAudioAdapter previewAudioAdapter;
    /**
     * Set when setUp starts the permission flow, so the onResume that follows setUp skips
     * reloading and resuming exactly once.
     */
    private boolean isFirstResumeFromRequestPermission = false;
    /**
     * Set by onPause only when it paused a playing preview; onResume restarts playback and clears
     * it.
     */
    private boolean resumeLater = false;
    /**
     * Blocks repeat taps on "see all" for 500 ms after the first.
     */
    private boolean isClickingSeeAll = false;
    private boolean mAudioFocusGranted;
    /**
     * Set only when a focus loss actually paused playback; onPause clears it so a later focus gain
     * does not restart audio after the screen is left.
     */
    private boolean resumeWhenGainAudioFocused;
    /**
     * Built once on API 26+ and reused, so the same request object can be passed to
     * abandonAudioFocusRequest.
     */
    private AudioFocusRequest audioFocusRequest;
    /**
     * Set by each navigation click so the next onPause clears the playing row instead of pausing
     * for a later resume.
     */
    private boolean notContinueLater;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When this instance is not the first activity in its task it closes itself.
        if (!isTaskRoot()) {
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void setUp() {
        mediaPlayer = new MediaPlayer();
        // Matches the STREAM_MUSIC stream used for the legacy focus request below.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        previewAudioAdapter = new PreviewAudioAdapter(this, mediaPlayer);
        rcvAudio.setAdapter(previewAudioAdapter);
        rcvAudio.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        textViewSeeAll.setPaintFlags(textViewSeeAll.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            readData();
            try {
                // getExtras returns null when the intent has no extras; the NullPointerException
                // catch covers that case and simply skips the rate dialog.
                if (getIntent().getExtras().getBoolean("showRate", false)) {
                    // The rate dialog appears 3.5 s after setup, and only while the "RATE"
                    // preference is still false and this screen has not been closed meanwhile.
                    if (!getSharedPreferences("VOICECHANGER", Context.MODE_PRIVATE)
                            .getBoolean("RATE", false))
                        new Handler().postDelayed(() -> {
                            if (!isFinishing() && !isDestroyed()) new DialogRate(this).show();
                        }, 3500);
                }
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        } else {
            // The onResume right after this permission prompt must not reload data, since
            // permission is still missing.
            isFirstResumeFromRequestPermission = true;
            // True means the user already denied once; the dialog offers the app settings page,
            // and "No" closes this screen.
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_EXTERNAL_STORAGE)) {
                DialogConfirmPermission.newInstance(getString(R.string.msg_request_read), new DialogConfirmPermission.OnActionListener() {
                    @Override
                    public void onClickYes() {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.parse("package:com.quaveza.voicechangepro"));
                        startActivity(intent);
                    }

                    @Override
                    public void onClickNo() {
                        finish();
                    }
                }).show(getSupportFragmentManager(), null);
            } else {
                // Request code 10 must match the check in onRequestPermissionsResult.
                requestPermissionsSafely(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 10);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Focus is requested on every resume and abandoned on every pause, so the two calls stay
        // paired.
        registerAudioFocusChange();
        if (isFirstResumeFromRequestPermission) {
            isFirstResumeFromRequestPermission = false;
            return;
        }

        // Reloads on each resume so audio added on other screens shows up.
        if (hasPermission(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            readData();
        }

        try {
            // If the player is in a state where start is illegal, the exception is swallowed;
            // resumeLater is already cleared, so no retry follows.
            if (mediaPlayer != null && resumeLater) {
                resumeLater = false;
                mediaPlayer.start();
                previewAudioAdapter.setPaused(false);
            }
        } catch (IllegalStateException e) {
            // Do nothing
        }
    }

    private void readData() {
        // The list is loaded only once the main thread's queue goes idle, after pending layout
        // work; returning false removes the handler after one run, so each readData call loads
        // once.
        Looper.myQueue().addIdleHandler(() -> {
            previewAudioAdapter.set(CommonUtils.getTopAudioList(MainActivity.this, 3));
            // Shows either the list or the empty group, never both.
            if (previewAudioAdapter.getItemCount() > 0) {
                rcvAudio.setVisibility(View.VISIBLE);
                groupEmpty.setVisibility(View.GONE);
            } else {
                rcvAudio.setVisibility(View.GONE);
                groupEmpty.setVisibility(View.VISIBLE);
            }
            return false;
        });
    }

    @OnClick(R.id.iv_record)
    void onClickRecord() {
        // Leaving to another screen means the preview should stop rather than resume when the user
        // comes back.
        notContinueLater = true;
        startActivity(RecordActivity.getStartIntent(this));
    }

    @OnClick(R.id.iv_text_to_speech)
    void onClickTextToSpeech() {
        notContinueLater = true;
        startActivity(TextToSpeechActivity.getStartIntent(this));
    }

    @OnClick(R.id.iv_import_audio)
    void onClickImportAudio() {
        notContinueLater = true;
        startActivity(ImportAudioActivity.getStartIntent(this));
    }

    @OnClick(R.id.tv_see_all)
    void onClickSeeAll() {
        // Example: taps at 0 ms and 300 ms open the screen once; the flag resets at 500 ms, so a
        // tap at 600 ms opens it again.
        if (isClickingSeeAll) {
            return;
        }
        isClickingSeeAll = true;
        textViewSeeAll.postDelayed(() -> isClickingSeeAll = false, 500);
        notContinueLater = true;
        startActivity(MyAudioActivity.getStartIntent(this));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 10) {
            // An empty result array is treated like a denial, so the settings dialog is shown.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                readData();
            } else {
                DialogConfirmPermission.newInstance(getString(R.string.msg_request_read),
                        new DialogConfirmPermission.OnActionListener() {
                            @Override
                            public void onClickYes() {
                                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                        Uri.parse("package:com.quaveza.voicechangepro"));
                                startActivity(intent);
                            }

                            @Override
                            public void onClickNo() {
                                finish();
                            }
                        }).show(getSupportFragmentManager(), null);
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any pending resume triggered by focus ends here; onResume handles resuming through
        // resumeLater instead.
        resumeWhenGainAudioFocused = false;
        unregisterAudioFocusChange();

        // The flag is consumed by one pause only, so later pauses go back to pause-and-resume
        // behaviour.
        if (notContinueLater) {
            notContinueLater = false;
            // -1 marks no row as playing; notifyDataSetChanged redraws every row without the
            // playing state.
            previewAudioAdapter.setCurrentPlayingPos(-1);
            previewAudioAdapter.notifyDataSetChanged();
        } else {
            try {
                // The adapter is marked paused before the player pauses, and onResume undoes both.
                if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                    resumeLater = true;
                    previewAudioAdapter.setPaused(true);
                    mediaPlayer.pause();
                }
            } catch (IllegalStateException e) {
                // Do nothing
            }
        }
    }

    private void registerAudioFocusChange() {
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        int result;
        // API 26+ uses an AudioFocusRequest with media/music attributes; older versions use the
        // stream-based call with the same GAIN type.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (audioFocusRequest == null) {
                audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
                        .setAudioAttributes(new AudioAttributes.Builder()
                                .setUsage(AudioAttributes.USAGE_MEDIA)
                                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .build()
                        )
                        .setOnAudioFocusChangeListener(this)
                        .build();
            }

            result = audioManager.requestAudioFocus(audioFocusRequest);
        } else {
            result = audioManager.requestAudioFocus(this,
                    AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN);
        }

        // Any result other than GRANTED or FAILED leaves the flag unchanged.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocusGranted = true;
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            mAudioFocusGranted = false;
        }
    }

    private void unregisterAudioFocusChange() {
        int result;
        AudioManager audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

        // If no request was built, for example below API 26, the listener-based abandon call is
        // used.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && audioFocusRequest != null) {
            result = audioManager.abandonAudioFocusRequest(audioFocusRequest);
        } else {
            result = audioManager.abandonAudioFocus(this);
        }

        // Here GRANTED means focus was released, so the flag flips the other way from
        // registerAudioFocusChange.
        if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
            mAudioFocusGranted = false;
        } else if (result == AudioManager.AUDIOFOCUS_REQUEST_FAILED) {
            mAudioFocusGranted = true;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            mediaPlayer.release();
        }
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Also guards focus events that arrive before setUp creates the player.
        if (mediaPlayer == null) return;

        Log.d("FOCUS_AUDIO_CHANGE", focusChange + "");

        // Ducking is treated like a full loss, so playback pauses instead of lowering volume.
        switch (focusChange) {
            case AudioManager.AUDIOFOCUS_LOSS:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                try {
                    // Only a preview that was actually playing is marked for resume, so a paused
                    // preview stays paused after focus returns.
                    if (mediaPlayer.isPlaying()) {
                        resumeWhenGainAudioFocused = true;
                        // The adapter update is posted to the UI thread because the focus callback
                        // is not guaranteed to arrive there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                previewAudioAdapter.setPaused(true);
                            }
                        });
                        mediaPlayer.pause();
                    }
                } catch (IllegalStateException e) {
                    e.printStackTrace();
                }
                break;
            case AudioManager.AUDIOFOCUS_GAIN:
                if (resumeWhenGainAudioFocused) {
                    try {
                        // The flag is cleared before start, so if start fails the next focus gain
                        // does not try again.
                        resumeWhenGainAudioFocused = false;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                previewAudioAdapter.setPaused(false);
                            }
                        });
                        mediaPlayer.start();
                    } catch (IllegalStateException e) {
                        // Do nothing
                    }
                }
                break;
        }
    }
}
