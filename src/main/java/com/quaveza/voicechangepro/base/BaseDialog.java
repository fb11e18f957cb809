/*
 * Base for the app's dialog fragments. onCreateDialog builds a titleless dialog with a clear
 * background and its own back handling, onCreateView inflates and binds the subclass layout and
 * calls setUp, and onStart stretches the window to the whole screen. Subclasses adjust the dialog
 * in configDialog and close it through dismissDialog.
 */
package com.quaveza.voicechangepro.base;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.ButterKnife;

/**
 * Full-screen dialog fragment: inflates getLayoutId(), binds its views with ButterKnife, then
 * calls setUp(view). Back closes it through dismissDialog only when isDismissOnBackPressed().
 */
public abstract class BaseDialog extends DialogFragment {
    /**
     * Both flags default to false. cancelOnTouchOutside is read only when the dialog is built, so
     * it must be set before show, while dismissOnBackPress is read on each back press.
     */
    private boolean dismissOnBackPress;
    private boolean cancelOnTouchOutside;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnKeyListener((d, keyCode, event) -> {
            // Back events are always consumed, down and up alike, so back never cancels the dialog
            // by itself; only the up event may close it.
            if (keyCode != KeyEvent.KEYCODE_BACK) return false;
            if (event.getAction() == KeyEvent.ACTION_UP && isDismissOnBackPressed()) dismissDialog(null);
            return true;
        });
        // Runs last, so a subclass override sees the title and background already set.
        configDialog(dialog);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        ButterKnife.bind(this, view);
        setUp(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Set once the content is, which resets a floating window to wrap it.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    protected void configDialog(Dialog dialog) {
        dialog.setCanceledOnTouchOutside(cancelOnTouchOutside);
    }

    protected abstract int getLayoutId();

    protected abstract void setUp(View view);

    protected boolean isDismissOnBackPressed() {
        return dismissOnBackPress;
    }

    public void setDismissOnBackPress(boolean dismissOnBackPress) {
        this.dismissOnBackPress = dismissOnBackPress;
    }

    public void setCancelOnTouchOutside(boolean cancelOnTouchOutside) {
        this.cancelOnTouchOutside = cancelOnTouchOutside;
    }

    public void dismissDialog(String tag) {
        // Allows state loss, so closing after the host's state is saved doesn't throw; the tag is
        // ignored.
        dismissAllowingStateLoss();
    }
}
