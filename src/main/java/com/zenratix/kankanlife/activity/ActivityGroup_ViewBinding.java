/*
 * Performs the ButterKnife binding for ActivityGroup: it finds group_tab as a TabLayout in the
 * given view (the window's decor view by default) and sets mGroupTab, failing if the view is
 * missing or of another type. unbind clears the field.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;

public class ActivityGroup_ViewBinding implements Unbinder {
    private ActivityGroup target;

    public ActivityGroup_ViewBinding(ActivityGroup target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivityGroup_ViewBinding(ActivityGroup target, View source) {
        this.target = target;

        target.mGroupTab = Utils.findRequiredViewAsType(source, R.id.group_tab, "field 'mGroupTab'", TabLayout.class);
    }

    @Override
    public void unbind() {
        ActivityGroup target = this.target;
        // A second unbind throws, because the target was set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mGroupTab = null;
    }
}
