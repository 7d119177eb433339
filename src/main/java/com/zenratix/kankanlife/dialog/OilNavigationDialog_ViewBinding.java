/*
 * ButterKnife binding for OilNavigationDialog. It fills the list field and sends debounced cancel
 * clicks to the no-argument onClick. unbind reverses both steps.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OilNavigationDialog_ViewBinding implements Unbinder {
  private OilNavigationDialog target;

  private View view7f090c06;

  public OilNavigationDialog_ViewBinding(OilNavigationDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public OilNavigationDialog_ViewBinding(final OilNavigationDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a RecyclerView.
    target.mNavigationRecyview = Utils.findRequiredViewAsType(source, R.id.navigation_recyview, "field 'mNavigationRecyview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.navigation_cancle, "method 'onClick'");
    view7f090c06 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Keeps a local copy so the dialog's field can still be cleared after this.target is nulled.
    OilNavigationDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNavigationRecyview = null;

    view7f090c06.setOnClickListener(null);
    // Dropping the view reference completes the cleanup; a later unbind call throws.
    view7f090c06 = null;
  }
}
