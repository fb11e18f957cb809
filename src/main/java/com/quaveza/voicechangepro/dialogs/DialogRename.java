/*
 * Lets the user edit a file name and hands the trimmed result to an OnActionListener. newInstance
 * stores the starting name in the arguments. setUp puts that name in the field with the cursor at
 * the end and checks every edit: when the trimmed text is empty or equals the starting name, it
 * shows an error and clears isValid. Save calls the listener only while isValid holds and leaves
 * closing the dialog to the caller. The caller can report a failure through showError, which
 * blocks saving until the next edit.
 */
package com.quaveza.voicechangepro.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseDialog;

public class DialogRename extends BaseDialog {
  private static final String KEY_NAME = "name";

  public interface OnActionListener {

    void onSave(String name);
  }

  public static final String TAG = "DialogRename";

  @BindView(R.id.tv_error_input)
  TextView tvError;
  @BindView(R.id.iv_error_input)
  ImageView ivError;
  @BindView(R.id.edt_rename)
  EditText edtRename;

  private String currentName;

  /**
   * Starts as true, so pressing save before any edit passes the unchanged name to the listener.
   */
  private boolean isValid = true;

  private OnActionListener onActionListener;

  public static DialogRename newInstance(String fileName) {
    DialogRename dialog = new DialogRename();
    dialog.setDismissOnBackPress(true);
    dialog.setCancelOnTouchOutside(true);

    Bundle data = new Bundle();
    data.putString(KEY_NAME, fileName);
    dialog.setArguments(data);
    return dialog;
  }

  @OnTouch(R.id.layout_dimmer)
  boolean cancelTouchOutside() {
    // Returning true consumes the touch event on the dimmer.
    dismissDialog(null);
    return true;
  }

  @Override
  protected void setUp(View view) {
    // currentName is the value that every later edit is compared against.
    currentName = getArguments().getString(KEY_NAME);
    edtRename.setText(currentName);
    edtRename.setSelection(edtRename.getText().length());
    edtRename.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // The text is trimmed before the checks, so "  a.mp3 " counts as equal to "a.mp3", and
        // text made only of spaces counts as empty.
        String newName = s.toString().trim();
        if (TextUtils.isEmpty(newName)) {
          tvError.setVisibility(View.VISIBLE);
          ivError.setVisibility(View.VISIBLE);
          tvError.setText(R.string.invalid_empty_filename);
          isValid = false;
        } else if (newName.equals(currentName)) {
          tvError.setVisibility(View.VISIBLE);
          ivError.setVisibility(View.VISIBLE);
          tvError.setText(R.string.this_name_is_already_displayed);
          isValid = false;
        } else {
          isValid = true;
          tvError.setVisibility(View.GONE);
          ivError.setVisibility(View.GONE);
        }
      }
    });
  }

  @Override
  protected void configDialog(Dialog dialog) {
    super.configDialog(dialog);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(true);
  }

  @OnClick(R.id.btn_save)
  void onClickSave() {
    if (isValid && onActionListener != null) {
      // The dialog stays open after saving. The listener decides whether to dismiss it or to call
      // showError.
      onActionListener.onSave(edtRename.getText().toString().trim());
    }
  }

  @OnClick(R.id.btn_cancel)
  void onClickCancel() {
    dismissDialog(null);
  }

  public void setOnActionListener(OnActionListener listener) {
    this.onActionListener = listener;
  }

  /**
   * Marks the input invalid until the next edit runs the watcher again. The error views must
   * already be bound, so this can be called only after setUp.
   */
  public void showError(String errorMessage) {
    tvError.setVisibility(View.VISIBLE);
    ivError.setVisibility(View.VISIBLE);
    tvError.setText(errorMessage);
    isValid = false;
  }

  public void showError(int resId) {
    tvError.setVisibility(View.VISIBLE);
    ivError.setVisibility(View.VISIBLE);
    tvError.setText(resId);
    isValid = false;
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_rename;
  }
}
