/*
 * Binds VideoFragment's statusbar field to the view with id xmly_statusbar in a given root,
 * failing at once if that view is absent, and clears the field on unbind.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class VideoFragment_ViewBinding implements Unbinder {
  private VideoFragment target;

  public VideoFragment_ViewBinding(VideoFragment target, View source) {
    this.target = target;

    target.statusbar = Utils.findRequiredView(source, R.id.xmly_statusbar, "field 'statusbar'");
  }

  @Override
  public void unbind() {
    VideoFragment target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusbar = null;
  }
}
