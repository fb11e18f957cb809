/*
 * Binds a DialogMessage to its layout. It fills ivLogo and tvMessage and sends clicks on the
 * wrapper and on the content view to onClickOutSide and onClickInSide. The two clicked views are
 * kept in fields so that unbind() can remove their listeners. Calling unbind() a second time
 * throws.
 */
package com.quaveza.voicechangepro.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogMessage_ViewBinding implements Unbinder {
  private DialogMessage target;

  private View view2131231046;

  private View view2131231038;

  @UiThread
  public DialogMessage_ViewBinding(final DialogMessage target, View source) {
    this.target = target;

    View view;
    target.ivLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'ivLogo'", ImageView.class);
    target.tvMessage = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'tvMessage'", TextView.class);
    // view_wrapper is only a click target, so it fills no field of the dialog.
    view = Utils.findRequiredView(source, R.id.view_wrapper, "method 'onClickOutSide'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutSide();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_content, "method 'onClickInSide'");
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInSide();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogMessage target = this.target;
    // Nulling this.target first marks the binding as spent, so any later unbind() stops at this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivLogo = null;
    target.tvMessage = null;

    // The listeners are removed because each anonymous listener holds the dialog, and the views
    // would otherwise keep it reachable.
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
  }
}
