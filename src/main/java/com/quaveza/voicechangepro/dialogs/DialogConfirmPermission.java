/*
 * Shows a permission prompt built from dialog_confirm_permission with the given message; each
 * button closes the dialog and then calls the matching listener method.
 */
package com.quaveza.voicechangepro.dialogs;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseDialog;

/**
 * Asks the user to grant a permission; Yes and No tell the listener and close the dialog.
 */
public class DialogConfirmPermission extends BaseDialog {
  public interface OnActionListener {
    void onClickYes();

    void onClickNo();
  }

  @BindView(R.id.tv_message)
  TextView tvMessage;

  private String message;
  private OnActionListener onActionListener;

  /**
   * Message and listener are stored as plain fields, not fragment arguments, so they exist only on
   * this instance.
   */
  public static DialogConfirmPermission newInstance(String message, OnActionListener listener) {
    DialogConfirmPermission dialog = new DialogConfirmPermission();
    dialog.message = message;
    dialog.onActionListener = listener;
    return dialog;
  }

  @Override
  protected void setUp(View view) {
    tvMessage.setText(message);
  }

  @OnClick(R.id.btn_yes)
  void onClickYes() {
    // The listener is required: a null one throws here, after the dialog has already closed.
    dismissDialog(null);
    onActionListener.onClickYes();
  }

  @OnClick(R.id.btn_no)
  void onClickNo() {
    dismissDialog(null);
    onActionListener.onClickNo();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_confirm_permission;
  }
}
