/*
 * Binds NewsDetails's WebView and title TextView from the source root, and routes clicks on
 * about_return to its onClick(View). unbind() nulls both fields, detaches that listener, and
 * throws if the binding was already released.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewsDetails_ViewBinding implements Unbinder {
  private NewsDetails target;

  private View aboutReturnView;

  public NewsDetails_ViewBinding(NewsDetails target) {
    // Lookups start at the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public NewsDetails_ViewBinding(final NewsDetails target, View source) {
    this.target = target;

    View view;
    target.webView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'webView'", WebView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onClick'");
    // Held only so that unbind() can remove the listener; NewsDetails has no field for this view.
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    NewsDetails target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.titlebarName = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
