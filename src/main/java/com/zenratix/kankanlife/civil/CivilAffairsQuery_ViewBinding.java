/*
 * Wires the views of a CivilAffairsQuery screen to the target's fields and click handler, and
 * undoes that wiring on unbind. The constructor looks up each view by id under one root view and
 * stores four of them in target fields. It gives the return view and the filter view a debouncing
 * listener that calls target.onViewClicked. It keeps its own references to those two clickable
 * views so unbind can remove their listeners after clearing the target's fields.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CivilAffairsQuery_ViewBinding implements Unbinder {
  private CivilAffairsQuery target;

  private View civilRecordReturnClick;
  private View filterQueryClick;

  public CivilAffairsQuery_ViewBinding(CivilAffairsQuery target) {
    // The activity's window decor view is the search root, so the content view must already be set
    // or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public CivilAffairsQuery_ViewBinding(final CivilAffairsQuery target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civil_record_return, "field 'civilRecordReturn' and method 'onViewClicked'");
    target.civilRecordReturn = Utils.castView(view, R.id.civil_record_return, "field 'civilRecordReturn'", TextView.class);
    // Kept only so unbind can still reach this view to detach its listener after the target's
    // field has been nulled.
    civilRecordReturnClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.civilRecordLayout = Utils.findRequiredViewAsType(source, R.id.civil_record_layout, "field 'civilRecordLayout'", RelativeLayout.class);
    target.recordQueryShow = Utils.findRequiredViewAsType(source, R.id.record_query_show, "field 'recordQueryShow'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.filter_query, "field 'filterQuery' and method 'onViewClicked'");
    target.filterQuery = Utils.castView(view, R.id.filter_query, "field 'filterQuery'", LinearLayout.class);
    filterQueryClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CivilAffairsQuery target = this.target;
    // A second unbind fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilRecordReturn = null;
    target.civilRecordLayout = null;
    target.recordQueryShow = null;
    target.filterQuery = null;

    civilRecordReturnClick.setOnClickListener(null);
    civilRecordReturnClick = null;
    filterQueryClick.setOnClickListener(null);
    filterQueryClick = null;
  }
}
