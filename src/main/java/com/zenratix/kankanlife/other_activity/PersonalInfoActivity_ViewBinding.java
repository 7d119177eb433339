/*
 * Binds the personal-info screen's views into fields of PersonalInfoActivity and routes clicks on
 * eleven views to its single onViewClicked handler. The constructor looks up each required view
 * under the source root. It stores ten image and text views plus two RelativeLayouts into the
 * activity's fields. It also keeps its own reference to every clickable view so that unbind can
 * detach their listeners later. unbind clears the activity fields and the listeners, and an
 * instance can only be unbound once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalInfoActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the views. unbind sets it to null, and that null is the marker that the
   * bindings were already cleared.
   */
  private PersonalInfoActivity target;

  /**
   * Private copies of the clickable views are needed because unbind nulls the activity's fields
   * before it removes listeners. Most of these views, such as re_01, also have no activity field
   * at all.
   */
  private View re05View;

  private View re06View;

  private View returnView;

  private View re01View;

  private View re02View;

  private View re03View;

  private View re04View;

  private View re07View;

  private View re08View;

  private View re09View;

  private View re10View;

  public PersonalInfoActivity_ViewBinding(PersonalInfoActivity target) {
    // Uses the window's decor view as the search root, so lookups cover the whole content view.
    // The layout must already be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoActivity_ViewBinding(final PersonalInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class. The
    // quoted description becomes part of that exception's message.
    target.mHeadImage = Utils.findRequiredViewAsType(source, R.id.head_image, "field 'mHeadImage'", ImageView.class);
    target.mNichengDetail = Utils.findRequiredViewAsType(source, R.id.nicheng_detail, "field 'mNichengDetail'", TextView.class);
    target.mXingbieDetail = Utils.findRequiredViewAsType(source, R.id.xingbie_detail, "field 'mXingbieDetail'", TextView.class);
    target.mChushengDetail = Utils.findRequiredViewAsType(source, R.id.chusheng_detail, "field 'mChushengDetail'", TextView.class);
    target.mShengxiaoDetail = Utils.findRequiredViewAsType(source, R.id.shengxiao_detail, "field 'mShengxiaoDetail'", TextView.class);
    target.mXingzuoDetail = Utils.findRequiredViewAsType(source, R.id.xingzuo_detail, "field 'mXingzuoDetail'", TextView.class);
    target.mDiquDetail = Utils.findRequiredViewAsType(source, R.id.diqu_detail, "field 'mDiquDetail'", TextView.class);
    target.mZhiyeDetail = Utils.findRequiredViewAsType(source, R.id.zhiye_detail, "field 'mZhiyeDetail'", TextView.class);
    target.mXueliDetail = Utils.findRequiredViewAsType(source, R.id.xueli_detail, "field 'mXueliDetail'", TextView.class);
    target.mShimingDetail = Utils.findRequiredViewAsType(source, R.id.shiming_detail, "field 'mShimingDetail'", TextView.class);
    // One lookup serves both a field and a click handler. The view is found as a plain View, then
    // cast, so the error text names both uses.
    view = Utils.findRequiredView(source, R.id.re_05, "field 'mRe05' and method 'onViewClicked'");
    target.mRe05 = Utils.castView(view, R.id.re_05, "field 'mRe05'", RelativeLayout.class);
    re05View = view;
    // The debouncing listener suppresses rapid repeat clicks, so a quick double tap reaches the
    // handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every clickable view calls the same handler, and the activity tells them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_06, "field 'mRe06' and method 'onViewClicked'");
    target.mRe06 = Utils.castView(view, R.id.re_06, "field 'mRe06'", RelativeLayout.class);
    re06View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // personal_return only gets a listener and no activity field, so returnView is the only
    // reference that unbind can use.
    view = Utils.findRequiredView(source, R.id.personal_return, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_01, "method 'onViewClicked'");
    re01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_02, "method 'onViewClicked'");
    re02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_03, "method 'onViewClicked'");
    re03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_04, "method 'onViewClicked'");
    re04View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_07, "method 'onViewClicked'");
    re07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_08, "method 'onViewClicked'");
    re08View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_09, "method 'onViewClicked'");
    re09View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_10, "method 'onViewClicked'");
    re10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalInfoActivity target = this.target;
    // A second unbind call throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references leaves the activity holding no views from a hierarchy that is
    // being torn down.
    target.mHeadImage = null;
    target.mNichengDetail = null;
    target.mXingbieDetail = null;
    target.mChushengDetail = null;
    target.mShengxiaoDetail = null;
    target.mXingzuoDetail = null;
    target.mDiquDetail = null;
    target.mZhiyeDetail = null;
    target.mXueliDetail = null;
    target.mShimingDetail = null;
    target.mRe05 = null;
    target.mRe06 = null;

    // Each anonymous listener captures target. Removing it breaks the view-to-listener-to-activity
    // reference chain.
    re05View.setOnClickListener(null);
    re05View = null;
    re06View.setOnClickListener(null);
    re06View = null;
    returnView.setOnClickListener(null);
    returnView = null;
    re01View.setOnClickListener(null);
    re01View = null;
    re02View.setOnClickListener(null);
    re02View = null;
    re03View.setOnClickListener(null);
    re03View = null;
    re04View.setOnClickListener(null);
    re04View = null;
    re07View.setOnClickListener(null);
    re07View = null;
    re08View.setOnClickListener(null);
    re08View = null;
    re09View.setOnClickListener(null);
    re09View = null;
    re10View.setOnClickListener(null);
    re10View = null;
  }
}
