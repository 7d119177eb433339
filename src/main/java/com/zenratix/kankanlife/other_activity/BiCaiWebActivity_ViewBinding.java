/*
 * Binds BiCaiWebActivity's title, WebView and cancel fields from a root view, and routes clicks on
 * the cancel and return buttons to onViewClicked. The one-argument constructor binds against the
 * activity's decor view. unbind reverses everything once, nulling the activity's fields and
 * removing both listeners.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BiCaiWebActivity_ViewBinding implements Unbinder {
  private BiCaiWebActivity target;

  private View viewCancel;

  private View viewAboutReturn;

  public BiCaiWebActivity_ViewBinding(BiCaiWebActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BiCaiWebActivity_ViewBinding(final BiCaiWebActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent, and the message names the field or method
    // that needed it.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", WebView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.cancel, "field 'mCancel' and method 'onViewClicked'");
    target.mCancel = Utils.castView(view, R.id.cancel, "field 'mCancel'", TextView.class);
    viewCancel = view;
    // DebouncingOnClickListener ignores clicks that arrive before the next frame, so a double tap
    // on return shows the dialog only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BiCaiWebActivity target = this.target;
    // A second unbind throws, since target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mPayWebView = null;
    target.mCancel = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
