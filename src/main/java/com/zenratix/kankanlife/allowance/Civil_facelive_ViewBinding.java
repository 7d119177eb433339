/*
 * Binds Civil_facelive's camera preview, hint texts and switch-camera icon from a root view, and
 * routes clicks on the switch icon and the return control to onViewClicked. The return control has
 * no field of its own; it is found only so that a listener can be set on it. unbind clears the
 * four fields and both listeners and may be called once.
 */
package com.zenratix.kankanlife.allowance;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Civil_facelive_ViewBinding implements Unbinder {
    private Civil_facelive target;

    private View switchCameraView;
    private View civilbaseReturnView;

    public Civil_facelive_ViewBinding(Civil_facelive target) {
        // Uses the decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public Civil_facelive_ViewBinding(final Civil_facelive target, View source) {
        this.target = target;

        View view;
        // The SurfaceView and hint text are required. A missing id or a different widget type
        // throws while binding.
        target.mSurfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'mSurfaceView'", SurfaceView.class);
        target.mSurfaceViewHint = Utils.findRequiredViewAsType(source, R.id.surfaceView_hint, "field 'mSurfaceViewHint'", TextView.class);
        // The switch-camera icon is both a field and a click source, so it is looked up once and
        // reused for both.
        view = Utils.findRequiredView(source, R.id.switch_camera, "field 'mSwitchCamera' and method 'onViewClicked'");
        target.mSwitchCamera = Utils.castView(view, R.id.switch_camera, "field 'mSwitchCamera'", ImageView.class);
        switchCameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mReadyLiveTestHint = Utils.findRequiredViewAsType(source, R.id.ready_live_test_hint, "field 'mReadyLiveTestHint'", TextView.class);
        // civilbase_return is bound only for its click. The view is kept in civilbaseReturnView
        // and never assigned to the target.
        view = Utils.findRequiredView(source, R.id.civilbase_return, "method 'onViewClicked'");
        civilbaseReturnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        Civil_facelive target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind throw instead of nulling fields twice.
        this.target = null;

        target.mSurfaceView = null;
        target.mSurfaceViewHint = null;
        target.mSwitchCamera = null;
        target.mReadyLiveTestHint = null;

        // Both listeners are detached, including the one on the unassigned return view, so neither
        // view keeps a reference to the target.
        switchCameraView.setOnClickListener(null);
        switchCameraView = null;
        civilbaseReturnView.setOnClickListener(null);
        civilbaseReturnView = null;
    }
}
