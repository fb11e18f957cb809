/*
 * Connects a DialogConfirmRecord to its inflated layout. The constructor looks up the logo, title,
 * message and save views into the dialog's fields, sends save and cancel clicks to the dialog's
 * handler methods, and sends touches on the dimmer layer to onTouchOutside. Each view that gets a
 * listener is also kept in a field here so that unbind() can detach that listener later. unbind()
 * clears the dialog's view fields and every listener, and it works only once per binding: a second
 * call throws.
 */
package com.quaveza.voicechangepro.dialogs;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogConfirmRecord_ViewBinding implements Unbinder {
  private DialogConfirmRecord target;

  private View view2131230769;

  private View view2131230762;

  private View view2131230884;

  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DialogConfirmRecord_ViewBinding(final DialogConfirmRecord target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // btn_save serves both as the btnSave field and as a click target, so it is looked up once
    // without a type and then cast. A missing or wrongly typed view fails here with the quoted
    // description.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClickSave'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", TextView.class);
    view2131230769 = view;
    // The debouncing listener drops clicks that arrive before its re-enable step has run on the
    // main thread, so a quick double tap reaches onClickSave once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSave();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onClickCancel'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCancel();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_dimmer, "method 'onTouchOutside'");
    view2131230884 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // Whatever onTouchOutside returns goes back to the framework as the flag that says whether
        // the dimmer consumed the event.
        return target.onTouchOutside();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmRecord target = this.target;
    // target is copied to a local and the field is nulled first, so a second unbind() throws here
    // instead of touching views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvTitle = null;
    target.tvMessage = null;
    target.btnSave = null;

    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230884.setOnTouchListener(null);
    view2131230884 = null;
  }
}
