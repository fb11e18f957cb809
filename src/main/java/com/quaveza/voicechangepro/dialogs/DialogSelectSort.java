/*
 * Offers four sort orders in a panel that expands when it opens and collapses before it closes.
 * newInstance stores the current order code, 1 to 4, in the arguments, and setUp marks the
 * matching row as selected. Picking a row starts the collapse and then calls the matching
 * OnSelectListener method right away, without waiting for the animation. Every close path in this
 * class goes through the overridden dismissDialog, which calls BaseDialog's dismissDialog only
 * when the collapse animation ends.
 */
package com.quaveza.voicechangepro.dialogs;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.base.BaseDialog;
import com.quaveza.voicechangepro.utils.CommonUtils;

public class DialogSelectSort extends BaseDialog {
  public interface OnSelectListener {
    void onSelectNameAsc();

    void onSelectNameDsc();

    void onSelectDateAsc();

    void onSelectDateDsc();
  }

  private static final String KEY_STATE = "state";

  @BindView(R.id.cbx_name_asc)
  ImageView cbxNameAsc;
  @BindView(R.id.cbx_name_desc)
  ImageView cbxNameDsc;
  @BindView(R.id.cbx_date_asc)
  ImageView cbxDateAsc;
  @BindView(R.id.cbx_date_desc)
  ImageView cbxDateDsc;
  @BindView(R.id.view_content)
  View viewContent;

  private OnSelectListener onSelectListener;

  public static DialogSelectSort newInstance(int state, OnSelectListener onSelectListener) {
    DialogSelectSort dialogSelectSort = new DialogSelectSort();
    Bundle data = new Bundle();
    data.putInt(KEY_STATE, state);
    dialogSelectSort.setArguments(data);
    dialogSelectSort.setOnSelectListener(onSelectListener);
    return dialogSelectSort;
  }

  /**
   * Only sets one view as selected and never clears any. A code outside 1 to 4 leaves every row
   * unselected.
   */
  private void selectCheckBox(int state) {
    // 1: name ascending, 2: name descending, 3: date ascending, 4: date descending
    switch (state) {
      case 1:
        cbxNameAsc.setSelected(true);
        break;

      case 2:
        cbxNameDsc.setSelected(true);
        break;

      case 3:
        cbxDateAsc.setSelected(true);
        break;

      case 4:
        cbxDateDsc.setSelected(true);
        break;

      default:
        break;
    }
  }

  @Override
  protected void setUp(View view) {
    // Expands the content panel whenever the view is set up, which pairs with the collapse in
    // dismissDialog.
    CommonUtils.expand(viewContent, 0, null);
    selectCheckBox(getArguments().getInt(KEY_STATE));
  }

  @Override
  protected void configDialog(Dialog dialog) {
    // Unlike the other dialogs here, this override does not call super.configDialog, so
    // setCancelable is the only setting applied.
    dialog.setCancelable(true);
  }

  @OnClick(R.id.view_wrapper)
  void onClickOutSide() {
    dismissDialog(null);
  }

  @OnClick(R.id.view_content)
  void onClickInSide() {
    // Do nothing
  }

  @OnClick(R.id.view_name_asc)
  void onClickNameAsc() {
    dismissDialog(null);
    // The listener runs while the collapse is still playing. setOnSelectListener must have
    // supplied a listener, or this line throws.
    onSelectListener.onSelectNameAsc();
  }

  @OnClick(R.id.view_name_desc)
  void onClickNameDesc() {
    dismissDialog(null);
    onSelectListener.onSelectNameDsc();
  }

  @OnClick(R.id.view_date_asc)
  void onClickDateAsc() {
    dismissDialog(null);
    onSelectListener.onSelectDateAsc();
  }

  @OnClick(R.id.view_date_desc)
  void onClickDateDesc() {
    dismissDialog(null);
    onSelectListener.onSelectDateDsc();
  }

  public void setOnSelectListener(OnSelectListener onSelectListener) {
    this.onSelectListener = onSelectListener;
  }

  @Override
  public void dismissDialog(final String tag) {
    CommonUtils.collapse(viewContent, new Animation.AnimationListener() {
      @Override
      public void onAnimationStart(Animation animation) {
      }

      @Override
      public void onAnimationEnd(Animation animation) {
        // The qualified super call reaches BaseDialog's dismissDialog from inside the anonymous
        // listener. A plain dismissDialog call would start another collapse.
        DialogSelectSort.super.dismissDialog(tag);
      }

      @Override
      public void onAnimationRepeat(Animation animation) {
      }
    });
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_select_sort;
  }

  @Override
  protected boolean isDismissOnBackPressed() {
    return true;
  }
}
