/*
 * Binds MyWebView's five views to the activity's fields and forwards debounced clicks on the
 * return view to onViewClicked. Only that view gets a listener, so it alone is kept for unbind to
 * detach.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MyWebView_ViewBinding implements Unbinder {
    private MyWebView target;

    /**
     * Searches from the window's decor view, so the content view must be set before binding.
     */
    public MyWebView_ViewBinding(MyWebView target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyWebView_ViewBinding(final MyWebView target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.myweb_return, "field 'mywebReturn' and method 'onViewClicked'");
        target.mywebReturn = Utils.castView(view, R.id.myweb_return, "field 'mywebReturn'", TextView.class);
        myWebReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
        target.mywebTitleName = Utils.findRequiredViewAsType(source, R.id.myweb_title_name, "field 'mywebTitleName'", TextView.class);
        target.mywebTitlebar = Utils.findRequiredViewAsType(source, R.id.myweb_titlebar, "field 'mywebTitlebar'", RelativeLayout.class);
        target.mywebWeb = Utils.findRequiredViewAsType(source, R.id.myweb_web, "field 'mywebWeb'", WebView.class);
        target.mWebText = Utils.findRequiredViewAsType(source, R.id.web_text, "field 'mWebText'", TextView.class);
    }

    @Override
    public void unbind() {
        MyWebView target = this.target;
        // A second call to unbind throws because the target was cleared by the first.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mywebReturn = null;
        target.mywebTitleName = null;
        target.mywebTitlebar = null;
        target.mywebWeb = null;
        target.mWebText = null;

        // Removing the listener keeps the view from holding the anonymous listener, which captures
        // the activity.
        myWebReturnView.setOnClickListener(null);
        myWebReturnView = null;
    }

    private View myWebReturnView;
}
