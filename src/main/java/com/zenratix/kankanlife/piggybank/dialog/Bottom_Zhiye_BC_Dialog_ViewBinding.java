/*
 * Connects the duty dialog's list view and two header texts to its fields, and routes both header
 * clicks to onViewClicked through debouncing listeners; unbind undoes all of it.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Bottom_Zhiye_BC_Dialog_ViewBinding implements Unbinder {
  private Bottom_Zhiye_BC_Dialog target;

  private View zhiye01View;

  private View zhiye02View;

  public Bottom_Zhiye_BC_Dialog_ViewBinding(Bottom_Zhiye_BC_Dialog target) {
    // Uses the dialog window's decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public Bottom_Zhiye_BC_Dialog_ViewBinding(final Bottom_Zhiye_BC_Dialog target, View source) {
    this.target = target;

    // Required lookups throw if the id is absent from the layout.
    target.mZhiyListView = Utils.findRequiredViewAsType(source, R.id.zhiy_list_view, "field 'mZhiyListView'", ListView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.zhiye_01, "field 'mZhiye01' and method 'onViewClicked'");
    target.mZhiye01 = Utils.castView(view, R.id.zhiye_01, "field 'mZhiye01'", TextView.class);
    // Kept so unbind can remove this listener after the field has been cleared.
    zhiye01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhiye_02, "field 'mZhiye02' and method 'onViewClicked'");
    target.mZhiye02 = Utils.castView(view, R.id.zhiye_02, "field 'mZhiye02'", TextView.class);
    zhiye02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Bottom_Zhiye_BC_Dialog target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhiyListView = null;
    target.mZhiye01 = null;
    target.mZhiye02 = null;

    zhiye01View.setOnClickListener(null);
    zhiye01View = null;
    zhiye02View.setOnClickListener(null);
    zhiye02View = null;
  }
}
