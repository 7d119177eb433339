/*
 * Connects CommonWebActivity to its layout: the web view, the title bar container and the title
 * text go into the activity's fields, and the return button is routed to onClick. unbind clears
 * all of them and can run only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CommonWebActivity_ViewBinding implements Unbinder {
  private CommonWebActivity target;

  private View aboutReturnView;

  public CommonWebActivity_ViewBinding(CommonWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebActivity_ViewBinding(final CommonWebActivity target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.common_webView, "field 'webView'", WebView.class);
    // titleBar is looked up as a plain View, with no type check.
    target.titleBar = Utils.findRequiredView(source, R.id.titlebar, "field 'titleBar'");
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    aboutReturnView = view;
    // Debounced, so quick repeated taps call onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommonWebActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titleBar = null;
    target.titlebarName = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
