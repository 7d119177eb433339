package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the title bar views of LuckDrawActivity and routes its two clicks to onViewClicked(View).
 */
public class LuckDrawActivity_ViewBinding implements Unbinder {
  private LuckDrawActivity target;

  private View viewAboutReturn;

  private View viewLuckFxRe;

  public LuckDrawActivity_ViewBinding(LuckDrawActivity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public LuckDrawActivity_ViewBinding(final LuckDrawActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mLinLl = Utils.findRequiredViewAsType(source, R.id.lin_ll, "field 'mLinLl'", LinearLayout.class);
    target.mMyTitlebar = Utils.findRequiredViewAsType(source, R.id.my_titlebar, "field 'mMyTitlebar'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.luck_fx_re, "method 'onViewClicked'");
    viewLuckFxRe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LuckDrawActivity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mLinLl = null;
    target.mMyTitlebar = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewLuckFxRe.setOnClickListener(null);
    viewLuckFxRe = null;
  }
}
