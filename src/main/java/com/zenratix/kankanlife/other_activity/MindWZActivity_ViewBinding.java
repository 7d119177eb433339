/*
 * Connects a MindWZActivity to its layout. The constructor looks up each required view under a
 * source view, stores typed references in the activity's fields, and sends clicks on six views to
 * the activity's single onViewClicked(View) handler, which has to tell them apart by id. The
 * binding keeps its own references to those clickable views so that unbind() can detach their
 * listeners later. unbind() may run only once; afterwards the activity's fields are null and the
 * views no longer call back into it.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MindWZActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind(). A null value marks the binding as already released and makes any later
   * unbind() throw.
   */
  private MindWZActivity target;

  /**
   * The clickable views are held here, apart from the activity's fields, because unbind() still
   * needs them to remove listeners after it has nulled those fields. about_return has only this
   * reference and no activity field.
   */
  private View wzBannerView;

  private View healthWomenView;

  private View healthManView;

  private View re01View;

  private View re02View;

  private View aboutReturnView;

  public MindWZActivity_ViewBinding(MindWZActivity target) {
    // Uses the window's decor view as the search root, so every id must be in the activity's
    // content hierarchy; calling this before setContentView makes the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MindWZActivity_ViewBinding(final MindWZActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mHealthRecyclerview = Utils.findRequiredViewAsType(source, R.id.health_recyclerview, "field 'mHealthRecyclerview'", RecyclerView.class);
    // findRequiredView throws IllegalStateException, quoting this description, if the id is
    // absent. The plain View is kept for the listener and then cast to ImageView for the field.
    view = Utils.findRequiredView(source, R.id.wz_banner, "field 'mWzBanner' and method 'onViewClicked'");
    target.mWzBanner = Utils.castView(view, R.id.wz_banner, "field 'mWzBanner'", ImageView.class);
    wzBannerView = view;
    // Every listener just forwards to onViewClicked. The debouncing base ignores a further click
    // that arrives before the main thread has run its re-enable step.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mHealthTopLeftImage = Utils.findRequiredViewAsType(source, R.id.health_top_left_image, "field 'mHealthTopLeftImage'", ImageView.class);
    target.mHealthTopRightImage = Utils.findRequiredViewAsType(source, R.id.health_top_right_image, "field 'mHealthTopRightImage'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.health_women, "field 'mHealthWomen' and method 'onViewClicked'");
    target.mHealthWomen = Utils.castView(view, R.id.health_women, "field 'mHealthWomen'", ImageView.class);
    healthWomenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.health_man, "field 'mHealthMan' and method 'onViewClicked'");
    target.mHealthMan = Utils.castView(view, R.id.health_man, "field 'mHealthMan'", ImageView.class);
    healthManView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mText01Tip = Utils.findRequiredViewAsType(source, R.id.text_01_tip, "field 'mText01Tip'", TextView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
    target.mText02Tip = Utils.findRequiredViewAsType(source, R.id.text_02_tip, "field 'mText02Tip'", TextView.class);
    target.mHealthOneFlipper = Utils.findRequiredViewAsType(source, R.id.health_one_flipper, "field 'mHealthOneFlipper'", ViewFlipper.class);
    target.mHealthTwoFlipper = Utils.findRequiredViewAsType(source, R.id.health_two_flipper, "field 'mHealthTwoFlipper'", ViewFlipper.class);
    target.mHealthPager = Utils.findRequiredViewAsType(source, R.id.health_pager, "field 'mHealthPager'", ViewPager.class);
    target.mHealthPagerPoint = Utils.findRequiredViewAsType(source, R.id.health_pager_point, "field 'mHealthPagerPoint'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.re_01, "field 're01' and method 'onViewClicked'");
    target.re01 = Utils.castView(view, R.id.re_01, "field 're01'", RelativeLayout.class);
    re01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_02, "field 're02' and method 'onViewClicked'");
    target.re02 = Utils.castView(view, R.id.re_02, "field 're02'", RelativeLayout.class);
    re02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // about_return is bound only for its click, so there is nothing to cast here and no activity
    // field to null for it in unbind().
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MindWZActivity target = this.target;
    // The first call nulls this.target before clearing anything, so any second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields drops its references to the views, so the view hierarchy is no
    // longer reachable through the activity.
    target.mTitlebarName = null;
    target.mHealthRecyclerview = null;
    target.mWzBanner = null;
    target.mHealthTopLeftImage = null;
    target.mHealthTopRightImage = null;
    target.mHealthWomen = null;
    target.mHealthMan = null;
    target.mText01 = null;
    target.mText01Tip = null;
    target.mText02 = null;
    target.mText02Tip = null;
    target.mHealthOneFlipper = null;
    target.mHealthTwoFlipper = null;
    target.mHealthPager = null;
    target.mHealthPagerPoint = null;
    target.re01 = null;
    target.re02 = null;

    // Removing each listener breaks the chain from view to listener to activity. All six fields
    // are non-null here because the constructor set them before it returned.
    wzBannerView.setOnClickListener(null);
    wzBannerView = null;
    healthWomenView.setOnClickListener(null);
    healthWomenView = null;
    healthManView.setOnClickListener(null);
    healthManView = null;
    re01View.setOnClickListener(null);
    re01View = null;
    re02View.setOnClickListener(null);
    re02View = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
