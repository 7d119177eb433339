/*
 * Assigns KsVideoFragment's tab layout and pager from views found by id in the given view; unbind
 * nulls both again.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;

public class KsVideoFragment_ViewBinding implements Unbinder {

  private KsVideoFragment target;

  public KsVideoFragment_ViewBinding(KsVideoFragment target, View view) {
    this.target = target;

    target.mNewsVideoTablayout = Utils.findRequiredViewAsType(view, R.id.news_video_tablayout, "field 'mNewsVideoTablayout'", TabLayout.class);
    target.mNewsVideoPager = Utils.findRequiredViewAsType(view, R.id.news_video_pager, "field 'mNewsVideoPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KsVideoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNewsVideoTablayout = null;
    target.mNewsVideoPager = null;
  }
}
