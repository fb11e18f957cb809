/*
 * Connects DialogConfirmPermission to its views: the constructor fills tvMessage and wires both
 * buttons to the dialog's click methods, and unbind undoes all of it.
 */
package com.quaveza.voicechangepro.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogConfirmPermission_ViewBinding implements Unbinder {
  private DialogConfirmPermission target;

  private View view2131230772;

  private View view2131230767;

  @UiThread
  public DialogConfirmPermission_ViewBinding(final DialogConfirmPermission target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the view is missing from source, and the message names the field
    // or method.
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_yes, "method 'onClickYes'");
    view2131230772 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has run once more, so
    // a double tap calls onClickYes once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickYes();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_no, "method 'onClickNo'");
    view2131230767 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNo();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogConfirmPermission target = this.target;
    // unbind may run only once; a second call finds target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMessage = null;

    view2131230772.setOnClickListener(null);
    view2131230772 = null;
    view2131230767.setOnClickListener(null);
    view2131230767 = null;
  }
}
