/*
 * Binds and unbinds ForumFragment's WebView field. The constructor looks up the required
 * ExtendedWebView by its layout id and assigns it; unbind clears both the field and the target and
 * throws if called a second time.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.ExtendedWebView;

public class ForumFragment_ViewBinding implements Unbinder {
    private ForumFragment target;

    public ForumFragment_ViewBinding(ForumFragment target, View source) {
        this.target = target;
        target.mJsWebview = Utils.findRequiredViewAsType(source, R.id.js_webview, "field 'mJsWebview'", ExtendedWebView.class);
    }

    @Override
    public void unbind() {
        ForumFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mJsWebview = null;
    }
}
