/*
 * Connects DialogShareWith to its views: it fills recyclerViewListApp, sends touches on the dimmer
 * to cancelTouchOutside and clicks on the cancel text to dismiss, and unbind detaches both
 * listeners and clears the field.
 */
package com.quaveza.voicechangepro.dialogs;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogShareWith_ViewBinding implements Unbinder {
  private DialogShareWith target;

  private View view2131230884;

  private View view2131231004;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DialogShareWith_ViewBinding(final DialogShareWith target, View source) {
    this.target = target;

    View view;
    target.recyclerViewListApp = Utils.findRequiredViewAsType(source, R.id.recyclerview_list_app, "field 'recyclerViewListApp'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.layout_dimmer, "method 'cancelTouchOutside'");
    view2131230884 = view;
    // Every touch event on the dimmer, not just a tap, reaches cancelTouchOutside, and its result
    // decides whether the event is consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.cancelTouchOutside();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'dismiss'");
    view2131231004 = view;
    // Debounced, so a double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dismiss();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogShareWith target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewListApp = null;

    // Listeners are removed so the views no longer refer to the dialog once the bindings are
    // cleared.
    view2131230884.setOnTouchListener(null);
    view2131230884 = null;
    view2131231004.setOnClickListener(null);
    view2131231004 = null;
  }
}
