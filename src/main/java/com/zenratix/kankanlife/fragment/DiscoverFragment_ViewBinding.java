/*
 * Connects DiscoverFragment's four grid fields to the views in an inflated layout and disconnects
 * them later. The constructor finds each view by id, checks its type and writes it into the
 * fragment. unbind drops the fragment reference first and then nulls the fields, so it may run
 * only once per binding.
 */
package com.zenratix.kankanlife.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyGridView_NoLine;

public class DiscoverFragment_ViewBinding implements Unbinder {
    private DiscoverFragment target;

    public DiscoverFragment_ViewBinding(DiscoverFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from source or the view is not a
        // MyGridView_NoLine; the quoted field name is used in that error message.
        target.discoverGridview01 = Utils.findRequiredViewAsType(source, R.id.discover_gridview01, "field 'discoverGridview01'", MyGridView_NoLine.class);
        target.discoverGridview03 = Utils.findRequiredViewAsType(source, R.id.discover_gridview03, "field 'discoverGridview03'", MyGridView_NoLine.class);
        target.discoverGridview04 = Utils.findRequiredViewAsType(source, R.id.discover_gridview04, "field 'discoverGridview04'", MyGridView_NoLine.class);
        target.discoverGridviewHearth = Utils.findRequiredViewAsType(source, R.id.discover_gridview_hearth, "field 'discoverGridviewHearth'", MyGridView_NoLine.class);
    }

    @Override
    public void unbind() {
        DiscoverFragment target = this.target;
        // target is nulled on the first call, so a second call finds null and throws instead of
        // clearing the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.discoverGridview01 = null;
        target.discoverGridview03 = null;
        target.discoverGridview04 = null;
        target.discoverGridviewHearth = null;
    }
}
