/*
 * Connects CommonWhiteWebActivity to its layout. The web view and title text are assigned to
 * fields. The white_fx view is both stored as mWhiteFx and, together with the return button, wired
 * to the activity's onClick. unbind clears fields and listeners and may run only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CommonWhiteWebActivity_ViewBinding implements Unbinder {
  private CommonWhiteWebActivity target;

  private View whiteFxView;

  private View aboutReturnView;

  public CommonWhiteWebActivity_ViewBinding(CommonWhiteWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWhiteWebActivity_ViewBinding(final CommonWhiteWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.common_webView, "field 'webView'", WebView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // One lookup serves both the field and the click handler, so the error message names both.
    view = Utils.findRequiredView(source, R.id.white_fx, "field 'mWhiteFx' and method 'onClick'");
    // castView throws if white_fx is not a TextView.
    target.mWhiteFx = Utils.castView(view, R.id.white_fx, "field 'mWhiteFx'", TextView.class);
    whiteFxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWhiteWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titlebarName = null;
    target.mWhiteFx = null;

    // Both stored views lose their listeners, so they no longer call into the released activity.
    whiteFxView.setOnClickListener(null);
    whiteFxView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
