/*
 * Binds GovernmentActivity's six annotated views and routes clicks on the back button and the two
 * flipper areas to its onViewClicked, which switches on the view id. The three clickable views are
 * kept here so that unbind can remove their listeners. unbind clears every field the constructor
 * set and throws if called twice.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * 政务便民
 */

public class GovernmentActivity_ViewBinding implements Unbinder {
  private GovernmentActivity target;

  private View viewAboutReturn;

  private View viewFlipperRe01;

  private View viewFlipperRe02;

  public GovernmentActivity_ViewBinding(GovernmentActivity target) {
    // Searching from the decor view means setContentView must already have run, as
    // GovernmentActivity does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public GovernmentActivity_ViewBinding(final GovernmentActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or the view is not of the stated type, and the
    // message names the field.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mSocailBanner = Utils.findRequiredViewAsType(source, R.id.socail_banner, "field 'mSocailBanner'", ImageView.class);
    target.mOtherResourceRv = Utils.findRequiredViewAsType(source, R.id.other_resource_rv, "field 'mOtherResourceRv'", RecyclerView.class);
    target.mLeftText = Utils.findRequiredViewAsType(source, R.id.left_text, "field 'mLeftText'", TextView.class);
    target.mCenterTime = Utils.findRequiredViewAsType(source, R.id.center_time, "field 'mCenterTime'", TextView.class);
    target.mCenterWeather = Utils.findRequiredViewAsType(source, R.id.center_weather, "field 'mCenterWeather'", TextView.class);
    // These three views are bound for clicks only, so the activity has no field for them.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    // Debounced: a second click that arrives before the first has been handled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipper_re_01, "method 'onViewClicked'");
    viewFlipperRe01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.flipper_re_02, "method 'onViewClicked'");
    viewFlipperRe02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    GovernmentActivity target = this.target;
    // target is nulled just after this check, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mSocailBanner = null;
    target.mOtherResourceRv = null;
    target.mLeftText = null;
    target.mCenterTime = null;
    target.mCenterWeather = null;

    // Clearing the listeners drops the reference to the activity that they capture.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewFlipperRe01.setOnClickListener(null);
    viewFlipperRe01 = null;
    viewFlipperRe02.setOnClickListener(null);
    viewFlipperRe02 = null;
  }
}
