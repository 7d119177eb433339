/*
 * Binds NoTitleWebViewActivity's view fields and click handlers with ButterKnife. The constructor
 * looks up three views by id, stores them in the activity's fields and routes clicks on
 * choose_address and about_return through debounced listeners to onViewClicked. unbind undoes all
 * of this once.
 */
package com.zenratix.kankanlife.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NoTitleWebViewActivity_ViewBinding implements Unbinder {
  private NoTitleWebViewActivity target;

  private View viewChooseAddress;

  private View viewAboutReturn;

  /**
   * Binding to the window's decor view lets ids be found anywhere in the activity layout.
   */
  public NoTitleWebViewActivity_ViewBinding(NoTitleWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoTitleWebViewActivity_ViewBinding(final NoTitleWebViewActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mPayWebView = Utils.findRequiredViewAsType(source, R.id.pay_webView, "field 'mPayWebView'", WebView.class);
    // findRequiredView throws when the id is missing, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.choose_address, "field 'mChooseAddress' and method 'onViewClicked'");
    target.mChooseAddress = Utils.castView(view, R.id.choose_address, "field 'mChooseAddress'", TextView.class);
    viewChooseAddress = view;
    // DebouncingOnClickListener ignores further clicks that come before the current click has
    // finished posting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    NoTitleWebViewActivity target = this.target;
    // A second unbind finds target null and throws, so each binding can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mPayWebView = null;
    target.mChooseAddress = null;

    // Listeners are removed so the views stop calling into the released activity.
    viewChooseAddress.setOnClickListener(null);
    viewChooseAddress = null;
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
  }
}
