/*
 * Connects ListenHistory's annotated fields and return-click handler to its views. The constructor
 * finds four required views in a source view, assigns them to the activity, and routes clicks on
 * the return view to onViewClicked. unbind clears these fields and the listener, and it may be
 * called only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;

public class ListenHistory_ViewBinding implements Unbinder {
  private ListenHistory target;

  private View historyReturnView;

  public ListenHistory_ViewBinding(ListenHistory target) {
    // Without an explicit source, the views are looked up in the window's decor view, which holds
    // the whole inflated layout.
    this(target, target.getWindow().getDecorView());
  }

  public ListenHistory_ViewBinding(final ListenHistory target, View source) {
    this.target = target;

    View view;
    // The text names both the field and the method, so an error about a missing view says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.history_return, "field 'historyReturn' and method 'onViewClicked'");
    target.historyReturn = Utils.castView(view, R.id.history_return, "field 'historyReturn'", TextView.class);
    historyReturnView = view;
    // Debouncing ignores a burst of quick taps, so finish runs only once per tap sequence.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    // These three views have no click handler, so they are looked up and cast in one step.
    target.historyTitle = Utils.findRequiredViewAsType(source, R.id.history_title, "field 'historyTitle'", RelativeLayout.class);
    target.historyTab = Utils.findRequiredViewAsType(source, R.id.history_tab, "field 'historyTab'", TabLayout.class);
    target.historyVp = Utils.findRequiredViewAsType(source, R.id.history_vp, "field 'historyVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    ListenHistory target = this.target;
    // Clearing target first makes any second call to unbind fail with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.historyReturn = null;
    target.historyTitle = null;
    target.historyTab = null;
    target.historyVp = null;

    // Removing the listener releases the anonymous listener that refers to the activity.
    historyReturnView.setOnClickListener(null);
    historyReturnView = null;
  }
}
