/*
 * Butter Knife binding for LittleVideoActivity. The constructor finds the four annotated views in
 * the given root, stores them in the activity's fields and wires the return view to onClick.
 * unbind clears those fields and the click listener, and may run only once per binding.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LittleVideoActivity_ViewBinding implements Unbinder {
  private LittleVideoActivity target;

  /**
   * Kept so unbind can detach the click listener from the return view.
   */
  private View view2131297772;

  public LittleVideoActivity_ViewBinding(LittleVideoActivity target) {
    // Binds against the decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LittleVideoActivity_ViewBinding(final LittleVideoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.jp_return, "field 'mJpReturn' and method 'onClick'");
    target.mJpReturn = Utils.castView(view, R.id.jp_return, "field 'mJpReturn'", TextView.class);
    view2131297772 = view;
    // The debouncing listener ignores rapid repeat clicks before calling onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.mFramelayout = Utils.findRequiredViewAsType(source, R.id.framelayout, "field 'mFramelayout'", FrameLayout.class);
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mVideoRe = Utils.findRequiredViewAsType(source, R.id.video_re, "field 'mVideoRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    LittleVideoActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mJpReturn = null;
    target.mFramelayout = null;
    target.mTitlebarName = null;
    target.mVideoRe = null;

    view2131297772.setOnClickListener(null);
    view2131297772 = null;
  }
}
