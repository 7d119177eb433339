/*
 * Connects LittilVideo to its layout as ButterKnife.bind does. The constructor finds the two
 * required views in the source view, stores them in the activity's fields, and wires the
 * video_return view to onViewClicked. unbind clears those fields and the click listener; calling
 * it a second time throws IllegalStateException, because target is already null by then.
 */
package com.zenratix.kankanlife.video;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LittilVideo_ViewBinding implements Unbinder{
    private LittilVideo target;
    private View videoReturnView;

    public LittilVideo_ViewBinding(LittilVideo target) {
        // With only the activity given, views are looked up from its window's decor view, so
        // setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public LittilVideo_ViewBinding(final LittilVideo target, View source) {
        this.target = target;
        target.mBaiduVideoFra = Utils.findRequiredViewAsType(source, R.id.baidu_video_fra, "field 'mBaiduVideoFra'", FrameLayout.class);
        target.mNewsProgress = Utils.findRequiredViewAsType(source, R.id.news_progress, "field 'mNewsProgress'", CircularProgressView.class);
        videoReturnView = Utils.findRequiredView(source, R.id.video_return, "method 'onViewClicked'");
        // ButterKnife's DebouncingOnClickListener ignores clicks that follow another too closely,
        // so a quick double tap calls onViewClicked once.
        videoReturnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }
    @Override
    public void unbind() {
        LittilVideo target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBaiduVideoFra = null;
        target.mNewsProgress = null;
        videoReturnView.setOnClickListener(null);
        videoReturnView = null;
    }
}
