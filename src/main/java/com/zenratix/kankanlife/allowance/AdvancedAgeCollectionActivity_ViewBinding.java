/*
 * Binds the views of AdvancedAgeCollectionActivity from a root view: the return button, the
 * WebView and the title. The return button gets a debounced click listener that calls the
 * activity's onViewClicked(). unbind() clears the three activity fields and detaches that
 * listener, and a second unbind() call throws.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AdvancedAgeCollectionActivity_ViewBinding implements Unbinder {
  private AdvancedAgeCollectionActivity target;

  private View advanceageReturnView;

  public AdvancedAgeCollectionActivity_ViewBinding(AdvancedAgeCollectionActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AdvancedAgeCollectionActivity_ViewBinding(final AdvancedAgeCollectionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.advanceage_return, "field 'advanceageReturn' and method 'onViewClicked'");
    target.advanceageReturn = Utils.castView(view, R.id.advanceage_return, "field 'advanceageReturn'", TextView.class);
    advanceageReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Calls the no-argument onViewClicked(), since this is the only clickable view bound here.
        target.onViewClicked();
      }
    });
    target.advanceageWb = Utils.findRequiredViewAsType(source, R.id.advanceage_wb, "field 'advanceageWb'", WebView.class);
    target.advTitle = Utils.findRequiredViewAsType(source, R.id.adv_title, "field 'advTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    AdvancedAgeCollectionActivity target = this.target;
    // A null target means unbind() already ran, so the view fields below are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceageReturn = null;
    target.advanceageWb = null;
    target.advTitle = null;

    advanceageReturnView.setOnClickListener(null);
    advanceageReturnView = null;
  }
}
