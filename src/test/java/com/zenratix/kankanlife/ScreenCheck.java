package com.zenratix.kankanlife;

import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * What a user can't use on a window: a control or a text with its content that is 0 px, lies off the window (where no
 * scrolling brings it in), lies under another view that takes its touch, has no word or picture, or is written in the
 * colour of what lies behind it.
 */
public final class ScreenCheck {
    private ScreenCheck() {
    }

    public static List<String> faults(View root) {
        List<String> faults = new ArrayList<>();
        check(root, root, faults);
        return faults;
    }

    private static void check(View root, View view, List<String> faults) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        boolean content = view.isClickable() || view instanceof TextView && ((TextView) view).getText().length() > 0
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        String name = name(view);
        if (content && name != null) {
            if (view.getWidth() == 0 || view.getHeight() == 0) {
                faults.add(name + " is 0 px");
                return;
            }
            int[] at = new int[2];
            view.getLocationInWindow(at);
            boolean across = scrolls(view, true);
            boolean down = scrolls(view, false);
            Rect shown = new Rect();
            boolean any = view.getGlobalVisibleRect(shown);
            if (!across && (at[0] < 0 || at[0] + view.getWidth() > root.getWidth())
                    || !down && at[1] + view.getHeight() > root.getHeight()
                    || !any && !across && !down) {
                faults.add(name + " is off the screen at " + at[0] + "," + at[1] + " " + view.getWidth() + "x" + view.getHeight());
            } else if (view.isClickable() && !across && !down) {
                View hit = hit(root, at[0] + view.getWidth() / 2, at[1] + view.getHeight() / 2);
                if (hit != null && !within(hit, view)) {
                    faults.add(name + " lies under " + (name(hit) == null ? hit.getClass().getSimpleName() : name(hit)));
                }
            }
            if (view.isClickable() && view.getBackground() == null && (view instanceof TextView && !(view instanceof EditText)
                    && ((TextView) view).getText().length() == 0 && ((TextView) view).getCompoundDrawables()[0] == null
                    || view instanceof ImageView && ((ImageView) view).getDrawable() == null)) {
                faults.add(name + " has no word or picture");
            }
            if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
                int text = ((TextView) view).getCurrentTextColor();
                Integer behind = behind(view);
                if (behind != null && Color.alpha(behind) == 0) {
                    faults.add(name + " lies on the screen behind its see-through window");
                } else if (Color.alpha(text) < 0x40 || behind != null && Math.abs(luma(text) - luma(behind)) < 40) {
                    faults.add(name + " is unreadable: " + Integer.toHexString(text) + " on " + Integer.toHexString(behind));
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            check(root, ((ViewGroup) view).getChildAt(i), faults);
        }
    }

    private static String name(View view) {
        return view.getId() >>> 24 == 0x7f ? view.getResources().getResourceEntryName(view.getId()) : null;
    }

    private static boolean scrolls(View view, boolean across) {
        for (ViewParent p = view.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof RecyclerView || p instanceof ViewPager || p instanceof WebView
                    || (across ? p instanceof HorizontalScrollView
                            : p instanceof ScrollView || p instanceof NestedScrollView || p instanceof AbsListView)) {
                return true;
            }
        }
        return false;
    }

    /** The view that a finger at x, y of the window reaches first: the last drawn that takes touches. */
    private static View hit(View view, int x, int y) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        if (view.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + view.getWidth()
                || y >= at[1] + view.getHeight()) {
            return null;
        }
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View child = hit(((ViewGroup) view).getChildAt(i), x, y);
            if (child != null) {
                return child;
            }
        }
        return view.isClickable() || view.isLongClickable() ? view : null;
    }

    private static boolean within(View inner, View outer) {
        for (View v = inner; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v == outer) {
                return true;
            }
        }
        return false;
    }

    /**
     * The colour of the first plain background under the view; none under a picture, which may be any colour;
     * transparent where the window itself is see-through.
     */
    private static Integer behind(View view) {
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            Drawable back = v.getBackground() == null ? null : v.getBackground().getCurrent();
            int color = back instanceof ColorDrawable ? ((ColorDrawable) back).getColor()
                    : back instanceof GradientDrawable && ((GradientDrawable) back).getColor() != null
                            ? ((GradientDrawable) back).getColor().getColorForState(v.getDrawableState(), 0) : 0;
            if (Color.alpha(color) > 0x80) {
                return color;
            } else if (back != null && !(back instanceof ColorDrawable) && !(back instanceof GradientDrawable)) {
                return null;
            }
        }
        return Color.TRANSPARENT;
    }

    private static int luma(int color) {
        return (299 * Color.red(color) + 587 * Color.green(color) + 114 * Color.blue(color)) / 1000;
    }
}
