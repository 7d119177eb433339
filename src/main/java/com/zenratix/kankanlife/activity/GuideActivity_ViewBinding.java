/*
 * Binds the guide's pager and start button to GuideActivity's fields and sends start clicks
 * through a debounced listener to its no-argument onClick. unbind nulls both fields, detaches the
 * listener from the retained button and throws if it is called a second time.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GuideActivity_ViewBinding implements Unbinder {
  private GuideActivity target;

  private View viewStart;

  public GuideActivity_ViewBinding(GuideActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuideActivity_ViewBinding(final GuideActivity target, View source) {
    this.target = target;

    View view;
    // Only the field is set here; the activity itself attaches the adapter and the page listener.
    target.guideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guideViewpager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.start, "field 'start' and method 'onClick'");
    target.start = Utils.castView(view, R.id.start, "field 'start'", Button.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onClick, matching the activity's handler signature, so the clicked
        // view is not passed on.
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    GuideActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guideViewpager = null;
    target.start = null;

    viewStart.setOnClickListener(null);
    viewStart = null;
  }
}
