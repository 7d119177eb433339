/*
 * ButterKnife binding for the splash activity. It looks up six views by id and assigns them to the
 * activity's fields, and routes go_out clicks to the activity's onClick through a debouncing
 * listener. unbind reverses this: it nulls the fields and detaches the click listener, and it may
 * be called only once.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class WellcomeActivity_ViewBinding implements Unbinder {
  private WellcomeActivity target;

  private View goOutView;

  public WellcomeActivity_ViewBinding(WellcomeActivity target) {
    // Convenience form that binds against the window's decor view, so it must run after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public WellcomeActivity_ViewBinding(final WellcomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or its view has a different type; the
    // description string goes into that error message.
    target.wellcomeImg = Utils.findRequiredViewAsType(source, R.id.wellcome_img, "field 'wellcomeImg'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.go_out, "field 'goOut' and method 'onClick'");
    target.goOut = Utils.castView(view, R.id.go_out, "field 'goOut'", ImageView.class);
    // The go_out view is kept so unbind can remove its listener.
    goOutView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on go_out does not call
    // onClick twice within the debounce window.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mWellcomeBottom = Utils.findRequiredViewAsType(source, R.id.wellcome_bottom, "field 'mWellcomeBottom'", ImageView.class);
    target.mAdFramelayout = Utils.findRequiredViewAsType(source, R.id.ad_framelayout, "field 'mAdFramelayout'", FrameLayout.class);
    target.mWellcomeCloseNumber = Utils.findRequiredViewAsType(source, R.id.wellcome_close_number, "field 'mWellcomeCloseNumber'", TextView.class);
    target.mWellcomeCloseRe = Utils.findRequiredViewAsType(source, R.id.wellcome_close_re, "field 'mWellcomeCloseRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WellcomeActivity target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wellcomeImg = null;
    target.goOut = null;
    target.mWellcomeBottom = null;
    target.mAdFramelayout = null;
    target.mWellcomeCloseNumber = null;
    target.mWellcomeCloseRe = null;

    goOutView.setOnClickListener(null);
    goOutView = null;
  }
}
