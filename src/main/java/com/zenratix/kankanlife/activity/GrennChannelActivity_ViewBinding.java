/*
 * Binds the views of a GrennChannelActivity to its fields and sends clicks from six of them to the
 * activity's onClick(View), then undoes both in unbind. The constructor finds each id under a root
 * view, casts it to the field's type and stores it on the target. Each clickable view is also kept
 * in a private field so unbind can detach its listener after the target's fields are nulled. An
 * instance is bound once at construction and may be unbound once; a second unbind throws.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GrennChannelActivity_ViewBinding implements Unbinder {
  private GrennChannelActivity target;

  /**
   * Each view field holds the same view object as the matching target field; it is kept here
   * because unbind nulls the target fields before it clears the listeners.
   */
  private View viewAboutReturn;

  private View viewHelp;

  private View viewLvImg01;

  private View viewLvImg02;

  private View viewKefuText;

  private View viewLvButtonUp;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set, or the required lookups will fail.
   */
  public GrennChannelActivity_ViewBinding(GrennChannelActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GrennChannelActivity_ViewBinding(final GrennChannelActivity target, View source) {
    this.target = target;

    View view;
    // The description string only appears in the IllegalStateException that ButterKnife's
    // findRequiredView throws when the id is missing.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    // All six listeners call the same onClick(v), so the activity must branch on v's id; the
    // debouncing base class drops rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Bound without a listener, so no view is retained for it and unbind only nulls the field.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.help, "field 'mHelp' and method 'onClick'");
    target.mHelp = Utils.castView(view, R.id.help, "field 'mHelp'", TextView.class);
    viewHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_01, "field 'mLvImg01' and method 'onClick'");
    target.mLvImg01 = Utils.castView(view, R.id.lv_img_01, "field 'mLvImg01'", ImageView.class);
    viewLvImg01 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_img_02, "field 'mLvImg02' and method 'onClick'");
    target.mLvImg02 = Utils.castView(view, R.id.lv_img_02, "field 'mLvImg02'", ImageView.class);
    viewLvImg02 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu_text, "field 'mKefuText' and method 'onClick'");
    target.mKefuText = Utils.castView(view, R.id.kefu_text, "field 'mKefuText'", TextView.class);
    viewKefuText = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.lv_button_up, "field 'mLvButtonUp' and method 'onClick'");
    target.mLvButtonUp = Utils.castView(view, R.id.lv_button_up, "field 'mLvButtonUp'", Button.class);
    viewLvButtonUp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Also bound without a listener; unbind nulls it along with the other fields.
    target.mChannelLin = Utils.findRequiredViewAsType(source, R.id.channel_lin, "field 'mChannelLin'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GrennChannelActivity target = this.target;
    // Clearing target first and throwing when it is already null makes a second unbind fail loudly
    // instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mHelp = null;
    target.mLvImg01 = null;
    target.mLvImg02 = null;
    target.mKefuText = null;
    target.mLvButtonUp = null;
    target.mChannelLin = null;

    // Removing each listener drops the anonymous listener's captured reference to the target, so
    // the views no longer hold the activity.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewHelp.setOnClickListener(null);
    viewHelp = null;
    viewLvImg01.setOnClickListener(null);
    viewLvImg01 = null;
    viewLvImg02.setOnClickListener(null);
    viewLvImg02 = null;
    viewKefuText.setOnClickListener(null);
    viewKefuText = null;
    viewLvButtonUp.setOnClickListener(null);
    viewLvButtonUp = null;
  }
}
