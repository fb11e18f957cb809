/*
 * Shows a short message with an optional logo as a cancelable dialog that closes itself after a
 * delay. show() posts dismissRunnable on the shared Handler for dismissTime milliseconds, which is
 * one second unless a factory sets another value. onPause cancels any pending post and marks the
 * timer to restart, so onResume posts a fresh full delay. A dialog restored from saved state gets
 * its values and its timer back the same way. A tap on the wrapper closes the dialog at once,
 * while taps on the content are consumed.
 */
package com.quaveza.voicechangepro.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseDialog;

public class DialogMessage extends BaseDialog {
    public static final String TAG = "DialogMessage";

    @BindView(R.id.iv_logo)
    ImageView ivLogo;
    @BindView(R.id.tv_message)
    TextView tvMessage;

    private int logoId;
    private String message;
    private String subMessage;
    /**
     * This is the delay in milliseconds before dismissRunnable fires. Both factories overwrite it
     * with timeInMillis.
     */
    private int dismissTime = 1 * 1000;

    /**
     * Stays false until the dialog pauses or is restored. The first show() has already posted the
     * timer, so onResume must not post it a second time.
     */
    private boolean isDismissTimingStart;

    private Handler handler = new Handler();
    private Runnable dismissRunnable = new Runnable() {
        @Override
        public void run() {
            dismissDialog(TAG);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A dialog the system recreates gets its logo, message and delay back. show() is not
        // called for it, so its timer is posted on the first resume.
        if (savedInstanceState != null) {
            logoId = savedInstanceState.getInt("logoId");
            message = savedInstanceState.getString("message");
            dismissTime = savedInstanceState.getInt("dismissTime");
            isDismissTimingStart = true;
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only the logo, the message and the delay are saved, so subMessage comes back null after
        // the system recreates the dialog.
        outState.putInt("logoId", logoId);
        outState.putString("message", message);
        outState.putInt("dismissTime", dismissTime);
    }

    @Override
    protected void setUp(View view) {
        // A logoId of 0 or less, including the default, keeps whatever image the layout declares.
        if (logoId > 0) ivLogo.setImageResource(logoId);
        tvMessage.setText(message);
    }

    @Override
    protected void configDialog(Dialog dialog) {
        super.configDialog(dialog);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The delay counts from the show() call. If the dialog pauses before the delay runs out,
        // the full delay starts over on resume. Example: with dismissTime 1000, a pause after 600
        // ms and a later resume, the dialog stays up for another 1000 ms.
        handler.postDelayed(dismissRunnable, dismissTime);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The null token removes every callback and message on this private Handler, and this
        // class posts only dismissRunnable to it.
        handler.removeCallbacksAndMessages(null);
        // Set here so that the next onResume reposts the timer that was just cancelled.
        isDismissTimingStart = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isDismissTimingStart) handler.postDelayed(dismissRunnable, dismissTime);
    }

    @OnClick(R.id.view_wrapper)
    void onClickOutSide() {
        dismissDialog(null);
    }

    /**
     * Giving the content a click handler makes a tap there land here, so it does not close the
     * dialog through view_wrapper.
     */
    @OnClick(R.id.view_content)
    void onClickInSide() {
        // Do nothing
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setDismissTime(int dismissTime) {
        this.dismissTime = dismissTime;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_message;
    }

    @Override
    protected boolean isDismissOnBackPressed() {
        return true;
    }

    public static DialogMessage newInstance(int logoId, String message, int timeInMillis) {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setLogoId(logoId);
        dialogMessage.setMessage(message);
        dialogMessage.setDismissTime(timeInMillis);
        return dialogMessage;
    }

    /**
     * Works like the three-argument factory but also stores subMessage. setUp never displays it.
     */
    public static DialogMessage newInstance(int logoId, String message, String subMessage,
                                            int timeInMillis) {
        DialogMessage dialogMessage = new DialogMessage();
        dialogMessage.setLogoId(logoId);
        dialogMessage.setMessage(message);
        dialogMessage.setSubMessage(subMessage);
        dialogMessage.setDismissTime(timeInMillis);
        return dialogMessage;
    }

    public String getSubMessage() {
        return subMessage;
    }

    public void setSubMessage(String subMessage) {
        this.subMessage = subMessage;
    }
}
