/*
 * Keeps a pinned copy of one tagged descendant at the top of the visible area. Each layout pass
 * rebuilds the list of descendants whose tag equals "sticky". Each draw picks, among the visible
 * ones whose top has scrolled above the viewport, the one lowest in the content, and paints it
 * again over the scrolled content.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

/**
 * ScrollView that keeps a descendant tagged "sticky" (android:tag="sticky") drawn at its top once
 * the content has scrolled past it; the last such view above the scroll position is the one shown.
 */
public class StickyScrollView extends ScrollView {
    private static final String STICKY_TAG = "sticky";
    private final List<View> mStickyViews = new ArrayList<>();

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Rebuilt on every layout so views added, removed or retagged since the last pass are
        // picked up.
        mStickyViews.clear();
        findStickyViews(this);
    }

    private void findStickyViews(View view) {
        // The scroll view itself is skipped; children of a sticky view are still searched, so
        // nested sticky views are collected too.
        if (view != this && STICKY_TAG.equals(view.getTag())) {
            mStickyViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findStickyViews(group.getChildAt(i));
            }
        }
    }

    /** Top of view in the scrolled content's coordinates. */
    private int getContentTop(View view) {
        int top = view.getTop();
        // Adds each ancestor's top until this view is reached; view must be a descendant of this
        // scroll view.
        for (View parent = (View) view.getParent(); parent != this; parent = (View) parent.getParent()) {
            top += parent.getTop();
        }
        return top;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Content is drawn first, so the sticky copy is painted over it.
        super.dispatchDraw(canvas);
        View current = null;
        for (View view : mStickyViews) {
            // Only tops strictly above the scroll offset qualify; with scrollY 500, tops 120 and
            // 480 both qualify and 480 wins as the lower one.
            if (view.getVisibility() == VISIBLE && getContentTop(view) < getScrollY()) {
                if (current == null || getContentTop(view) > getContentTop(current)) {
                    current = view;
                }
            }
        }
        if (current != null) {
            canvas.save();
            // The canvas is in scrolled content coordinates here, so translating by getScrollY
            // puts the copy at the visible top; save and restore keep the translation from
            // affecting later drawing.
            canvas.translate(getPaddingLeft() + current.getLeft(), getScrollY());
            current.draw(canvas);
            canvas.restore();
        }
    }
}
