/*
 * Connects JDWebActivity's annotated view fields and click handlers to the views in its layout,
 * looking each one up by resource id and failing at once if a required view is missing. The right
 * title button and the return button both call onViewClicked. unbind clears every field and
 * listener it set, and it may be called only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.ExtendedWebView;

public class JDWebActivity_ViewBinding implements Unbinder {
  private JDWebActivity target;

  private View titlebarRightView;
  private View aboutReturnView;

  /**
   * Uses the window's decor view as the root, so it has to run after setContentView.
   */
  public JDWebActivity_ViewBinding(JDWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JDWebActivity_ViewBinding(final JDWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", ExtendedWebView.class);
    target.mJdMission = Utils.findRequiredViewAsType(source, R.id.jd_mission, "field 'mJdMission'", RelativeLayout.class);
    target.mJdMissionTip = Utils.findRequiredViewAsType(source, R.id.jd_mission_tip, "field 'mJdMissionTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.titlebar_right, "field 'mTitlebarRight' and method 'onViewClicked'");
    target.mTitlebarRight = Utils.castView(view, R.id.titlebar_right, "field 'mTitlebarRight'", TextView.class);
    titlebarRightView = view;
    // A debouncing listener ignores repeat clicks that arrive in quick succession, so a double tap
    // does not open two dialogs or pages.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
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
    JDWebActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mPayWebView = null;
    target.mJdMission = null;
    target.mJdMissionTip = null;
    target.mTitlebarRight = null;

    // Listeners are removed, so these views no longer hold the activity through the click
    // handlers.
    titlebarRightView.setOnClickListener(null);
    titlebarRightView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
