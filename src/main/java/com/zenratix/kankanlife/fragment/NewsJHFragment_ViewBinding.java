/*
 * Assigns NewsJHFragment's two RecyclerView fields from jh_title_rv and jh_content_rv, throwing at
 * bind time if either id is absent or has another type. unbind nulls both fields so the fragment
 * drops the old views, and a repeat unbind throws.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewsJHFragment_ViewBinding implements Unbinder {
    private NewsJHFragment target;

    public NewsJHFragment_ViewBinding(NewsJHFragment target, View source) {
        this.target = target;

        target.mJhTitleRv = Utils.findRequiredViewAsType(source, R.id.jh_title_rv, "field 'mJhTitleRv'", RecyclerView.class);
        target.mJhContentRv = Utils.findRequiredViewAsType(source, R.id.jh_content_rv, "field 'mJhContentRv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        NewsJHFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mJhTitleRv = null;
        target.mJhContentRv = null;
    }
}
