/*
 * Binds UpDataActivity's three views with no click handling, and clears them again on unbind.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.LeanTextView;

public class UpDataActivity_ViewBinding implements Unbinder {
    private UpDataActivity target;

    public UpDataActivity_ViewBinding(UpDataActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public UpDataActivity_ViewBinding(UpDataActivity target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from source or the view is not of the given
        // class, so a layout without all three ids fails at bind time.
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'mProgressBar'", ProgressBar.class);
        target.mTextProgress = Utils.findRequiredViewAsType(source, R.id.text_progress, "field 'mTextProgress'", LeanTextView.class);
        target.mUpLin = Utils.findRequiredViewAsType(source, R.id.up_lin, "field 'mUpLin'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        UpDataActivity target = this.target;
        // unbind works only once; a second call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mProgressBar = null;
        target.mTextProgress = null;
        target.mUpLin = null;
    }
}
