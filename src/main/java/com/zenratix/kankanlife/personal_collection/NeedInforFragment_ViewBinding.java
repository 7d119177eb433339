/*
 * Connects NeedInforFragment to its inflated layout; ButterKnife.bind locates this class by the
 * fragment's name. The constructor finds each required view in source, casts it to the field's
 * type and stores it in the fragment. For the fourteen clickable ids it also keeps the view in a
 * private field and installs a listener that calls target.onClick. unbind clears every fragment
 * field and removes each of those listeners. It may run only once, because a second call finds
 * target null and throws IllegalStateException.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NeedInforFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the fragment's fields; it is set to null once unbinding has happened.
   */
  private NeedInforFragment target;

  /**
   * The clickable views are kept here so unbind can remove their listeners without searching the
   * layout again.
   */
  private View viewLookWork;

  private View viewTrainWork;

  private View viewSelfWork;

  private View viewNoNeed;

  private View viewLocalArea;

  private View viewProvinceIn;

  private View viewProvinceOut;

  private View viewChooseOutProvince;

  private View viewFullTime;

  private View viewHalfTime;

  private View viewShixiTime;

  private View viewLinshiTime;

  private View viewTrainStyle;

  private View viewTrainLevel;

  public NeedInforFragment_ViewBinding(final NeedInforFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.look_work, "field 'lookWork' and method 'onClick'");
    // castView throws when the found view is not of the requested class, so a layout change of
    // widget type fails at bind time.
    target.lookWork = Utils.castView(view, R.id.look_work, "field 'lookWork'", RadioButton.class);
    viewLookWork = view;
    // ButterKnife's DebouncingOnClickListener ignores further clicks on any bound view until the
    // main thread has run a posted re-enable, then forwards the view to the fragment's shared
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_work, "field 'trainWork' and method 'onClick'");
    target.trainWork = Utils.castView(view, R.id.train_work, "field 'trainWork'", RadioButton.class);
    viewTrainWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.self_work, "field 'selfWork' and method 'onClick'");
    target.selfWork = Utils.castView(view, R.id.self_work, "field 'selfWork'", RadioButton.class);
    viewSelfWork = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_need, "field 'noNeed' and method 'onClick'");
    target.noNeed = Utils.castView(view, R.id.no_need, "field 'noNeed'", RadioButton.class);
    viewNoNeed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // and keeps no private reference.
    target.needOne = Utils.findRequiredViewAsType(source, R.id.need_one, "field 'needOne'", LinearLayout.class);
    target.needTwo = Utils.findRequiredViewAsType(source, R.id.need_two, "field 'needTwo'", LinearLayout.class);
    target.needThree = Utils.findRequiredViewAsType(source, R.id.need_three, "field 'needThree'", LinearLayout.class);
    target.workIntention = Utils.findRequiredViewAsType(source, R.id.work_intention, "field 'workIntention'", EditText.class);
    view = Utils.findRequiredView(source, R.id.local_area, "field 'localArea' and method 'onClick'");
    target.localArea = Utils.castView(view, R.id.local_area, "field 'localArea'", RadioButton.class);
    viewLocalArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_in, "field 'provinceIn' and method 'onClick'");
    target.provinceIn = Utils.castView(view, R.id.province_in, "field 'provinceIn'", RadioButton.class);
    viewProvinceIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.province_out, "field 'provinceOut' and method 'onClick'");
    target.provinceOut = Utils.castView(view, R.id.province_out, "field 'provinceOut'", RadioButton.class);
    viewProvinceOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Although it is an EditText, this view is clickable; the fragment opens the province list
    // dialog on tap.
    view = Utils.findRequiredView(source, R.id.choose_out_province, "field 'chooseOutProvince' and method 'onClick'");
    target.chooseOutProvince = Utils.castView(view, R.id.choose_out_province, "field 'chooseOutProvince'", EditText.class);
    viewChooseOutProvince = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.ideaMoney = Utils.findRequiredViewAsType(source, R.id.idea_money, "field 'ideaMoney'", EditText.class);
    view = Utils.findRequiredView(source, R.id.full_time, "field 'fullTime' and method 'onClick'");
    target.fullTime = Utils.castView(view, R.id.full_time, "field 'fullTime'", RadioButton.class);
    viewFullTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.half_time, "field 'halfTime' and method 'onClick'");
    target.halfTime = Utils.castView(view, R.id.half_time, "field 'halfTime'", RadioButton.class);
    viewHalfTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.shixi_time, "field 'shixiTime' and method 'onClick'");
    target.shixiTime = Utils.castView(view, R.id.shixi_time, "field 'shixiTime'", RadioButton.class);
    viewShixiTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linshi_time, "field 'linshiTime' and method 'onClick'");
    target.linshiTime = Utils.castView(view, R.id.linshi_time, "field 'linshiTime'", RadioButton.class);
    viewLinshiTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The trainStyle layout is also routed to the fragment's onClick.
    view = Utils.findRequiredView(source, R.id.train_style, "field 'trainStyle' and method 'onClick'");
    target.trainStyle = Utils.castView(view, R.id.train_style, "field 'trainStyle'", LinearLayout.class);
    viewTrainStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.train_level, "field 'trainLevel' and method 'onClick'");
    target.trainLevel = Utils.castView(view, R.id.train_level, "field 'trainLevel'", LinearLayout.class);
    viewTrainLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The remaining text views need only lookup and casting.
    target.trainStyleText = Utils.findRequiredViewAsType(source, R.id.train_style_text, "field 'trainStyleText'", EditText.class);
    target.trainLevelText = Utils.findRequiredViewAsType(source, R.id.train_level_text, "field 'trainLevelText'", TextView.class);
    target.doMyselfIntent = Utils.findRequiredViewAsType(source, R.id.do_myself_intent, "field 'doMyselfIntent'", EditText.class);
  }

  @Override
  public void unbind() {
    // A local copy is taken so the field can be cleared first and later calls see the
    // already-unbound state.
    NeedInforFragment target = this.target;
    // Calling unbind a second time reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fragment's references lets the destroyed view hierarchy be collected while the
    // fragment lives on.
    target.lookWork = null;
    target.trainWork = null;
    target.selfWork = null;
    target.noNeed = null;
    target.needOne = null;
    target.needTwo = null;
    target.needThree = null;
    target.workIntention = null;
    target.localArea = null;
    target.provinceIn = null;
    target.provinceOut = null;
    target.chooseOutProvince = null;
    target.ideaMoney = null;
    target.fullTime = null;
    target.halfTime = null;
    target.shixiTime = null;
    target.linshiTime = null;
    target.trainStyle = null;
    target.trainLevel = null;
    target.trainStyleText = null;
    target.trainLevelText = null;
    target.doMyselfIntent = null;

    // Each listener holds the fragment through target, so removing it stops the views from keeping
    // the fragment reachable.
    viewLookWork.setOnClickListener(null);
    viewLookWork = null;
    viewTrainWork.setOnClickListener(null);
    viewTrainWork = null;
    viewSelfWork.setOnClickListener(null);
    viewSelfWork = null;
    viewNoNeed.setOnClickListener(null);
    viewNoNeed = null;
    viewLocalArea.setOnClickListener(null);
    viewLocalArea = null;
    viewProvinceIn.setOnClickListener(null);
    viewProvinceIn = null;
    viewProvinceOut.setOnClickListener(null);
    viewProvinceOut = null;
    viewChooseOutProvince.setOnClickListener(null);
    viewChooseOutProvince = null;
    viewFullTime.setOnClickListener(null);
    viewFullTime = null;
    viewHalfTime.setOnClickListener(null);
    viewHalfTime = null;
    viewShixiTime.setOnClickListener(null);
    viewShixiTime = null;
    viewLinshiTime.setOnClickListener(null);
    viewLinshiTime = null;
    viewTrainStyle.setOnClickListener(null);
    viewTrainStyle = null;
    viewTrainLevel.setOnClickListener(null);
    viewTrainLevel = null;
  }
}
