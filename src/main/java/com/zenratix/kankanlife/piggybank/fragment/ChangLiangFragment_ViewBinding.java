/*
 * Looks up the three views ChangLiangFragment uses by id in the inflated root and assigns them to
 * its fields. unbind() nulls those fields again; ChangLiangFragment keeps this Unbinder and calls
 * unbind() in onDestroyView.
 */
package com.zenratix.kankanlife.piggybank.fragment;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.zenratix.kankanlife.R;

public class ChangLiangFragment_ViewBinding implements Unbinder {
  private ChangLiangFragment target;

  public ChangLiangFragment_ViewBinding(ChangLiangFragment target, View source) {
    this.target = target;

    // Throws if an id is missing from the layout or has another view type; the description string
    // names the field in that message.
    target.mJsWebview = Utils.findRequiredViewAsType(source, R.id.js_webview, "field 'mJsWebview'", BridgeWebView.class);
    target.mJdMission = Utils.findRequiredViewAsType(source, R.id.jd_mission, "field 'mJdMission'", RelativeLayout.class);
    target.mJdMissionTip = Utils.findRequiredViewAsType(source, R.id.jd_mission_tip, "field 'mJdMissionTip'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangLiangFragment target = this.target;
    // Clearing target makes a second unbind throw instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJsWebview = null;
    target.mJdMission = null;
    target.mJdMissionTip = null;
  }
}
