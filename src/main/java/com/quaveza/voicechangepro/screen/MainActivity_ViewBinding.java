/*
 * Connects MainActivity's view fields and click methods to its layout. The constructor looks up
 * each required view by id, casts it into the target's field, and attaches a
 * DebouncingOnClickListener to the four clickable views that calls the matching method. unbind
 * reverses this by nulling the fields, removing the listeners and dropping the target, so it can
 * run only once.
 */
package com.quaveza.voicechangepro.screen;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.Group;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaveza.voicechangepro.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected.
   */
  private MainActivity target;

  /**
   * The four clickable views are kept here so unbind can remove their listeners.
   */
  private View view2131231023;

  private View view2131230873;

  private View view2131230881;

  private View view2131230864;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // message text names the field.
    target.rcvAudio = Utils.findRequiredViewAsType(source, R.id.rcv_audio, "field 'rcvAudio'", RecyclerView.class);
    // One lookup serves both a field and a click method, so the description names both.
    view = Utils.findRequiredView(source, R.id.tv_see_all, "field 'textViewSeeAll' and method 'onClickSeeAll'");
    target.textViewSeeAll = Utils.castView(view, R.id.tv_see_all, "field 'textViewSeeAll'", TextView.class);
    view2131231023 = view;
    // DebouncingOnClickListener drops a click that comes right after another bound click, before
    // target.onClickSeeAll runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSeeAll();
      }
    });
    target.groupEmpty = Utils.findRequiredViewAsType(source, R.id.group_empty, "field 'groupEmpty'", Group.class);
    view = Utils.findRequiredView(source, R.id.iv_record, "field 'ivRecord' and method 'onClickRecord'");
    target.ivRecord = Utils.castView(view, R.id.iv_record, "field 'ivRecord'", ImageView.class);
    view2131230873 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRecord();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text_to_speech, "field 'ivTextToSpeech' and method 'onClickTextToSpeech'");
    target.ivTextToSpeech = Utils.castView(view, R.id.iv_text_to_speech, "field 'ivTextToSpeech'", ImageView.class);
    view2131230881 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTextToSpeech();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_import_audio, "field 'ivImportAudio' and method 'onClickImportAudio'");
    target.ivImportAudio = Utils.castView(view, R.id.iv_import_audio, "field 'ivImportAudio'", ImageView.class);
    view2131230864 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickImportAudio();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // A second call fails fast instead of clearing fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcvAudio = null;
    target.textViewSeeAll = null;
    target.groupEmpty = null;
    target.ivRecord = null;
    target.ivTextToSpeech = null;
    target.ivImportAudio = null;

    // Listeners are removed before the references are dropped, so the views no longer call into
    // the old activity.
    view2131231023.setOnClickListener(null);
    view2131231023 = null;
    view2131230873.setOnClickListener(null);
    view2131230873 = null;
    view2131230881.setOnClickListener(null);
    view2131230881 = null;
    view2131230864.setOnClickListener(null);
    view2131230864 = null;
  }
}
