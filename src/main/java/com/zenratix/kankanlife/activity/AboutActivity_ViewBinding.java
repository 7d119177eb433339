/*
 * Connects AboutActivity's annotated fields and click handler to the views of its layout. The
 * constructor looks up each view by id, assigns five of them to the activity's fields, and gives
 * nine of them listeners that all forward to the activity's single onClick. It keeps references to
 * those nine views so that unbind can later detach their listeners. unbind clears everything it
 * set up, and it may run only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AboutActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind runs; a null value means the bindings are already cleared.
   */
  private AboutActivity target;

  /**
   * Each clickable view is kept in a field like this one so that unbind can remove its listener;
   * nothing else refers to these fields.
   */
  private View viewFeedback;

  private View viewAppUpdate;

  private View viewAppIntroduce;

  private View viewAboutReturn;

  private View viewQqSupport;

  private View viewClearCache;

  private View viewUserText01;

  private View viewUserText02;

  private View viewUserDetail;

  public AboutActivity_ViewBinding(AboutActivity target) {
    // Uses the window's decor view as the lookup root, so this must run after the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    // The required lookups fail with an error that includes the quoted description when the id is
    // not found, so a missing view stops the binding here instead of leaving a null field.
    target.updateTxt = Utils.findRequiredViewAsType(source, R.id.update_txt, "field 'updateTxt'", TextView.class);
    target.updateImg = Utils.findRequiredViewAsType(source, R.id.update_img, "field 'updateImg'", ImageView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.aboutVersionCode = Utils.findRequiredViewAsType(source, R.id.about_version_code, "field 'aboutVersionCode'", TextView.class);
    target.mCacheSize = Utils.findRequiredViewAsType(source, R.id.cache_size, "field 'mCacheSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    viewFeedback = view;
    // This debouncing listener ignores a further click until the main thread has processed the
    // reset it posts after a click, which keeps a double tap from running onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_update, "method 'onClick'");
    viewAppUpdate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_introduce, "method 'onClick'");
    viewAppIntroduce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq_support, "method 'onClick'");
    viewQqSupport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    viewClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_text01, "method 'onClick'");
    viewUserText01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_text02, "method 'onClick'");
    viewUserText02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user_detail, "method 'onClick'");
    viewUserDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // This check makes a second unbind fail loudly instead of failing with a null pointer on the
    // view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before any other work, and the local copy is used for the rest of the
    // method.
    this.target = null;

    // Nulling the activity's fields drops its references to views that belong to the old layout.
    target.updateTxt = null;
    target.updateImg = null;
    target.titlebarName = null;
    target.aboutVersionCode = null;
    target.mCacheSize = null;

    // Each listener is removed before its field is nulled, because that field is this class's only
    // reference to the view.
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
    viewAppUpdate.setOnClickListener(null);
    viewAppUpdate = null;
    viewAppIntroduce.setOnClickListener(null);
    viewAppIntroduce = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewQqSupport.setOnClickListener(null);
    viewQqSupport = null;
    viewClearCache.setOnClickListener(null);
    viewClearCache = null;
    viewUserText01.setOnClickListener(null);
    viewUserText01 = null;
    viewUserText02.setOnClickListener(null);
    viewUserText02 = null;
    viewUserDetail.setOnClickListener(null);
    viewUserDetail = null;
  }
}
