/*
 * Asks whether to save a recording, showing the given title and message from
 * dialog_confirm_record. Save and Cancel close the dialog and then report to the listener, while a
 * touch on the dimmer only closes it.
 */
package com.quaveza.voicechangepro.dialogs;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseDialog;

/**
 * Asks whether to save a recording; Save and Cancel tell the listener and close the dialog, and a
 * touch on the dimmer closes it.
 */
public class DialogConfirmRecord extends BaseDialog {
  public interface OnActionListener {
    void onSave();

    void onCancel();
  }

  public static final String TAG = "DialogConfirmRecord";

  @BindView(R.id.iv_logo)
  ImageView ivLogo;
  @BindView(R.id.tv_title)
  TextView tvTitle;
  @BindView(R.id.tv_message)
  TextView tvMessage;
  @BindView(R.id.btn_save)
  TextView btnSave;

  /**
   * Set only by newInstance and read in setUp, so they must be in place before the view is
   * created.
   */
  private String title;
  private String message;
  private OnActionListener onActionListener;

  public static DialogConfirmRecord newInstance(String title, String message, OnActionListener listener) {
    DialogConfirmRecord dialog = new DialogConfirmRecord();
    dialog.title = title;
    dialog.message = message;
    dialog.onActionListener = listener;
    return dialog;
  }

  @Override
  protected void setUp(View view) {
    tvTitle.setText(title);
    tvMessage.setText(message);
  }

  @OnClick(R.id.btn_save)
  void onClickSave() {
    // dismissDialog ignores the tag, so TAG here changes nothing about how the dialog closes.
    dismissDialog(TAG);
    onActionListener.onSave();
  }

  @OnClick(R.id.btn_cancel)
  void onClickCancel() {
    dismissDialog(TAG);
    onActionListener.onCancel();
  }

  @OnTouch(R.id.layout_dimmer)
  boolean onTouchOutside() {
    dismissDialog(TAG);
    return true;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_confirm_record;
  }
}
