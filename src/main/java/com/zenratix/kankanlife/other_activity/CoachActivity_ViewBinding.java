/*
 * Binds CoachActivity's single WebView field to the view with id coach_webview, failing if it is
 * missing or of another type, and clears it in unbind.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CoachActivity_ViewBinding implements Unbinder {
  private CoachActivity target;

  /**
   * Uses the window's decor view as the root for the lookup.
   */
  public CoachActivity_ViewBinding(CoachActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CoachActivity_ViewBinding(final CoachActivity target, View source) {
    this.target = target;

    target.coachWebview = Utils.findRequiredViewAsType(source, R.id.coach_webview, "field 'coachWebview'", WebView.class);
  }

  @Override
  public void unbind() {
    CoachActivity target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coachWebview = null;
  }
}
