/*
 * Fills the permission dialog's two TextView fields by id and nulls them again on unbind.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AppPermissionTipDialog_ViewBinding implements Unbinder {
    private AppPermissionTipDialog target;

    public AppPermissionTipDialog_ViewBinding(AppPermissionTipDialog target) {
        // Views are looked up in the dialog window's decor view, so the content view must be set
        // before this runs.
        this(target, target.getWindow().getDecorView());
    }

    public AppPermissionTipDialog_ViewBinding(AppPermissionTipDialog target, View source) {
        this.target = target;

        // If the id is absent or the view is not a TextView, this throws an exception that names
        // the field.
        target.permission = Utils.findRequiredViewAsType(source, R.id.permission, "field 'permission'", TextView.class);
        target.permission_tip = Utils.findRequiredViewAsType(source, R.id.permission_tip, "field 'permission_tip'", TextView.class);
    }

    @Override
    public void unbind() {
        AppPermissionTipDialog target = this.target;
        // A second unbind throws instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.permission = null;
        target.permission_tip = null;
    }
}
