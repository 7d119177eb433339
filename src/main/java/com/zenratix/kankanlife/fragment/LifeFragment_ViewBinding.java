/*
 * Binds LifeFragment's layout views to its fields in ButterKnife's style and sends clicks on six
 * of them to target.onViewClicked. The constructor looks each view up in source by id, casts it to
 * the field type and stores it on the fragment; clickable views also get a debouncing listener and
 * are kept in this object's own fields. unbind reverses this by clearing the fragment's view
 * fields and then removing the six listeners, and it may run only once per binding.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.StickyScrollView;

public class LifeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets this to null, which marks the binding as cleared.
   */
  private LifeFragment target;

  /**
   * References to the six clickable views, kept only so unbind can remove their listeners after
   * the fragment's own fields are nulled.
   */
  private View topImageView;

  private View healthView;

  private View goldView;

  private View superDayView;

  private View hotImage02View;

  private View hotImage03View;

  public LifeFragment_ViewBinding(final LifeFragment target, View source) {
    this.target = target;

    // Temporary holder for the six clickable views in lookup order; indices 0 to 5 map to the six
    // listener fields above.
    View[] views = new View[6];

    // findRequiredView throws if the id is missing from source, and the description string names
    // the field and method in that error message.
    views[0] = Utils.findRequiredView(source, R.id.life_top_image, "field 'mLifeTopImage' and method 'onViewClicked'");
    target.mLifeTopImage = Utils.castView(views[0], R.id.life_top_image, "field 'mLifeTopImage'", ImageView.class);
    topImageView = views[0];
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a fast double tap reaches onViewClicked once.
    views[0].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click binding are found and cast in one step and are not kept in this
    // object.
    target.mLifeStepCount = Utils.findRequiredViewAsType(source, R.id.life_step_count, "field 'mLifeStepCount'", TextView.class);
    target.mFirstRecyclerview = Utils.findRequiredViewAsType(source, R.id.first_recyclerview, "field 'mFirstRecyclerview'", RecyclerView.class);
    target.mSecondRecyclerview = Utils.findRequiredViewAsType(source, R.id.second_recyclerview, "field 'mSecondRecyclerview'", RecyclerView.class);
    target.mSplashRecyclerview = Utils.findRequiredViewAsType(source, R.id.splash_recyclerview, "field 'mSplashRecyclerview'", RecyclerView.class);
    target.mLifeProgressbar = Utils.findRequiredViewAsType(source, R.id.life_progressbar, "field 'mLifeProgressbar'", ProgressBar.class);
    views[1] = Utils.findRequiredView(source, R.id.life_fragment_health, "field 'mLifeFragmentHealth' and method 'onViewClicked'");
    target.mLifeFragmentHealth = Utils.castView(views[1], R.id.life_fragment_health, "field 'mLifeFragmentHealth'", TextView.class);
    healthView = views[1];
    views[1].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    views[2] = Utils.findRequiredView(source, R.id.life_fragment_gold, "field 'mLifeFragmentGold' and method 'onViewClicked'");
    target.mLifeFragmentGold = Utils.castView(views[2], R.id.life_fragment_gold, "field 'mLifeFragmentGold'", ImageView.class);
    goldView = views[2];
    views[2].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLifeScrollview = Utils.findRequiredViewAsType(source, R.id.life_scrollview, "field 'mLifeScrollview'", StickyScrollView.class);
    views[3] = Utils.findRequiredView(source, R.id.life_super_day, "field 'mLifeSuperDay' and method 'onViewClicked'");
    target.mLifeSuperDay = Utils.castView(views[3], R.id.life_super_day, "field 'mLifeSuperDay'", ImageView.class);
    superDayView = views[3];
    views[3].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.life_walk_gif = Utils.findRequiredViewAsType(source, R.id.life_walk_gif, "field 'life_walk_gif'", ImageView.class);
    target.mLifeSuperDayRe = Utils.findRequiredViewAsType(source, R.id.life_super_day_re, "field 'mLifeSuperDayRe'", RelativeLayout.class);
    target.mLifeHotImage01 = Utils.findRequiredViewAsType(source, R.id.life_hot_image_01, "field 'mLifeHotImage01'", ViewPager.class);
    views[4] = Utils.findRequiredView(source, R.id.life_hot_image_02, "field 'mLifeHotImage02' and method 'onViewClicked'");
    target.mLifeHotImage02 = Utils.castView(views[4], R.id.life_hot_image_02, "field 'mLifeHotImage02'", ImageView.class);
    hotImage02View = views[4];
    views[4].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    views[5] = Utils.findRequiredView(source, R.id.life_hot_image_03, "field 'mLifeHotImage03' and method 'onViewClicked'");
    target.mLifeHotImage03 = Utils.castView(views[5], R.id.life_hot_image_03, "field 'mLifeHotImage03'", ImageView.class);
    hotImage03View = views[5];
    views[5].setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLifepagerPoint = Utils.findRequiredViewAsType(source, R.id.lifepager_point, "field 'mLifepagerPoint'", LinearLayout.class);
    target.mLifeFragmentXm = Utils.findRequiredViewAsType(source, R.id.life_fragment_xm, "field 'mLifeFragmentXm'", ImageView.class);
    target.lifeBottomView = Utils.findRequiredViewAsType(source, R.id.life_bottom_view, "field 'lifeBottomView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LifeFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields drops its references to the old view tree.
    target.mLifeTopImage = null;
    target.mLifeStepCount = null;
    target.mFirstRecyclerview = null;
    target.mSecondRecyclerview = null;
    target.mSplashRecyclerview = null;
    target.mLifeProgressbar = null;
    target.mLifeFragmentHealth = null;
    target.mLifeFragmentGold = null;
    target.mLifeScrollview = null;
    target.mLifeSuperDay = null;
    target.life_walk_gif = null;
    target.mLifeSuperDayRe = null;
    target.mLifeHotImage01 = null;
    target.mLifeHotImage02 = null;
    target.mLifeHotImage03 = null;
    target.mLifepagerPoint = null;
    target.mLifeFragmentXm = null;
    target.lifeBottomView = null;

    // The kept views remain set until here, so each listener can be removed before its field is
    // cleared.
    topImageView.setOnClickListener(null);
    topImageView = null;
    healthView.setOnClickListener(null);
    healthView = null;
    goldView.setOnClickListener(null);
    goldView = null;
    superDayView.setOnClickListener(null);
    superDayView = null;
    hotImage02View.setOnClickListener(null);
    hotImage02View = null;
    hotImage03View.setOnClickListener(null);
    hotImage03View = null;
  }
}
