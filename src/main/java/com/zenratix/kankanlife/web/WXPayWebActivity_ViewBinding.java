/*
 * Binds WXPayWebActivity's view fields and its return-button click with ButterKnife. The
 * constructor finds each required view in the given root, casts it to the field's type and wires
 * about_return through a debounced listener to onViewClicked. unbind nulls every field and removes
 * the listener, and can run once per binding.
 */
package com.zenratix.kankanlife.web;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.ExtendedWebView;

public class WXPayWebActivity_ViewBinding implements Unbinder {
  private WXPayWebActivity target;

  private View viewAboutReturn;

  /**
   * Uses the decor view as the root, so any id in the activity's layout can be found.
   */
  public WXPayWebActivity_ViewBinding(WXPayWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WXPayWebActivity_ViewBinding(final WXPayWebActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    // The WebView field is typed as ExtendedWebView, so the layout view for this id must be that
    // class or the cast fails.
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", ExtendedWebView.class);
    target.mCancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'mCancel'", TextView.class);
    target.mJdMission = Utils.findRequiredViewAsType(source, R.id.jd_mission, "field 'mJdMission'", RelativeLayout.class);
    target.mJdMissionTip = Utils.findRequiredViewAsType(source, R.id.jd_mission_tip, "field 'mJdMissionTip'", TextView.class);
    // The return view is both stored in a field and given the click listener, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Looked up after the click wiring; order does not matter because each lookup is independent.
    target.mMyTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'mMyTitlebar'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WXPayWebActivity target = this.target;
    // Clearing target first makes any later unbind throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mPayWebView = null;
    target.mCancel = null;
    target.mJdMission = null;
    target.mJdMissionTip = null;
    target.mAboutReturn = null;
    target.mMyTitlebar = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
