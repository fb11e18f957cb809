/*
 * Binds a DialogSelectSort to its layout. The constructor stores the content panel and the four
 * check images in the dialog's fields and attaches debounced click listeners to six views: the
 * content panel, the outer wrapper, and one row for each sort order. Each listener calls the
 * dialog's handler for that view. Every view with a listener is also kept in a field of this class
 * so that unbind() can remove the listener. unbind() clears the dialog's fields and all six
 * listeners, and it throws if the binding was already cleared.
 */
package com.quaveza.voicechangepro.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class DialogSelectSort_ViewBinding implements Unbinder {
  private DialogSelectSort target;

  private View view2131231038;

  private View view2131231041;

  private View view2131231042;

  private View view2131231039;

  private View view2131231040;

  private View view2131231046;

  @UiThread
  public DialogSelectSort_ViewBinding(final DialogSelectSort target, View source) {
    this.target = target;

    View view;
    // view_content both fills viewContent and receives onClickInSide, so a single lookup serves
    // both purposes and is stored in two places.
    view = Utils.findRequiredView(source, R.id.view_content, "field 'viewContent' and method 'onClickInSide'");
    target.viewContent = view;
    view2131231038 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickInSide();
      }
    });
    // The check images are only stored as fields and get no listener, because the view_* rows take
    // the clicks.
    target.cbxNameAsc = Utils.findRequiredViewAsType(source, R.id.cbx_name_asc, "field 'cbxNameAsc'", ImageView.class);
    target.cbxNameDsc = Utils.findRequiredViewAsType(source, R.id.cbx_name_desc, "field 'cbxNameDsc'", ImageView.class);
    target.cbxDateAsc = Utils.findRequiredViewAsType(source, R.id.cbx_date_asc, "field 'cbxDateAsc'", ImageView.class);
    target.cbxDateDsc = Utils.findRequiredViewAsType(source, R.id.cbx_date_desc, "field 'cbxDateDsc'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.view_wrapper, "method 'onClickOutSide'");
    view2131231046 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickOutSide();
      }
    });
    // Each sort row is wired the same way. The field that holds a row is what unbind() later uses
    // to remove its listener.
    view = Utils.findRequiredView(source, R.id.view_name_asc, "method 'onClickNameAsc'");
    view2131231041 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_name_desc, "method 'onClickNameDesc'");
    view2131231042 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickNameDesc();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date_asc, "method 'onClickDateAsc'");
    view2131231039 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateAsc();
      }
    });
    view = Utils.findRequiredView(source, R.id.view_date_desc, "method 'onClickDateDesc'");
    view2131231040 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDateDesc();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogSelectSort target = this.target;
    // A second unbind() fails here before it touches any view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
    target.cbxNameAsc = null;
    target.cbxNameDsc = null;
    target.cbxDateAsc = null;
    target.cbxDateDsc = null;

    // The listeners are removed because each anonymous listener holds the dialog, and the views
    // would otherwise keep it reachable.
    view2131231038.setOnClickListener(null);
    view2131231038 = null;
    view2131231041.setOnClickListener(null);
    view2131231041 = null;
    view2131231042.setOnClickListener(null);
    view2131231042 = null;
    view2131231039.setOnClickListener(null);
    view2131231039 = null;
    view2131231040.setOnClickListener(null);
    view2131231040 = null;
    view2131231046.setOnClickListener(null);
    view2131231046 = null;
  }
}
