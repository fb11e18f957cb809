/*
 * Shows a horizontal list of apps to share with in a dialog. setUp hands listAppShareInfo to a new
 * AdapterShareApp, so the list should be set with setListAppShareInfo before the view is set up. A
 * list assigned later does not reach the adapter that is already attached. Touching the dimmer or
 * the cancel text closes the dialog.
 */
package com.quaveza.voicechangepro.dialogs;

import android.app.Dialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTouch;

import com.quaveza.voicechangepro.R;
import com.quaveza.voicechangepro.adapters.AdapterShareApp;
import com.quaveza.voicechangepro.base.BaseDialog;
import com.quaveza.voicechangepro.obj.AppShareInfo;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class DialogShareWith extends BaseDialog {

  @BindView(R.id.recyclerview_list_app)
  RecyclerView recyclerViewListApp;

  /**
   * Starts as an empty list, so a dialog shown without a list gives the adapter no items.
   */
  private List<AppShareInfo> listAppShareInfo = new CopyOnWriteArrayList<>();

  @Override
  protected void setUp(View view) {
    recyclerViewListApp.setHasFixedSize(true);
    LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
    recyclerViewListApp.setLayoutManager(layoutManager);
    AdapterShareApp shareAppAdapter = new AdapterShareApp(getActivity(), listAppShareInfo);
    recyclerViewListApp.setAdapter(shareAppAdapter);

  }

  @Override
  protected void configDialog(Dialog dialog) {

  }

  @OnTouch(R.id.layout_dimmer)
  boolean cancelTouchOutside() {
    dismissDialog(null);
    return true;
  }

  /**
   * Binding dismiss() to tv_cancel makes the cancel text close the dialog through dismiss(), while
   * the dimmer closes it through dismissDialog.
   */
  @OnClick(R.id.tv_cancel)
  @Override
  public void dismiss() {
    super.dismiss();
  }

  @Override
  protected int getLayoutId() {
    return R.layout.dialog_share_with;
  }

  @Override
  protected boolean isDismissOnBackPressed() {
    return true;
  }

  public List<AppShareInfo> getListAppShareInfo() {
    return listAppShareInfo;
  }

  public void setListAppShareInfo(List<AppShareInfo> listAppShareInfo) {
    this.listAppShareInfo = listAppShareInfo;
  }
}
