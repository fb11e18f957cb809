/*
 * Binds a DialogRename to its layout. The error text, the error icon and the name field go into
 * the dialog's fields. Save and cancel clicks go to onClickSave and onClickCancel, and touches on
 * the dimmer layer go to cancelTouchOutside. Each view that gets a listener is kept in a field so
 * that unbind() can remove the listener, and unbind() throws when it is called a second time.
 */
package com.quaveza.voicechangepro.dialogs;

import android.annotation.SuppressLint;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogRename_ViewBinding implements Unbinder {
  private DialogRename target;

  private View view2131230769;

  private View view2131230762;

  private View view2131230884;

  /**
   * The dimmer gets a raw touch listener rather than a click listener, and that is the case the
   * lint suppression covers.
   */
  @SuppressLint("ClickableViewAccessibility")
  @UiThread
  public DialogRename_ViewBinding(final DialogRename target, View source) {
    this.target = target;

    View view;
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error_input, "field 'tvError'", TextView.class);
    target.ivError = Utils.findRequiredViewAsType(source, R.id.iv_error_input, "field 'ivError'", ImageView.class);
    target.edtRename = Utils.findRequiredViewAsType(source, R.id.edt_rename, "field 'edtRename'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSave'");
    view2131230769 = view;
    // Debounced, so a rapid double tap on save reaches onClickSave once.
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
    view = Utils.findRequiredView(source, R.id.layout_dimmer, "method 'cancelTouchOutside'");
    view2131230884 = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        // cancelTouchOutside always returns true, so the dimmer consumes every touch event it
        // receives.
        return target.cancelTouchOutside();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogRename target = this.target;
    // A second unbind() fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are nulled so the dialog keeps no reference to views of a layout it no longer
    // shows.
    target.tvError = null;
    target.ivError = null;
    target.edtRename = null;

    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230884.setOnTouchListener(null);
    view2131230884 = null;
  }
}
