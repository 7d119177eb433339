/*
 * Binds only the list view of the string-list dialog; no click listeners are attached, so unbind
 * only clears that field.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Bottom_Zhiye_List_Dialog_ViewBinding implements Unbinder {
  private Bottom_Zhiye_List_Dialog target;

  public Bottom_Zhiye_List_Dialog_ViewBinding(Bottom_Zhiye_List_Dialog target) {
    // Roots the lookup at the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public Bottom_Zhiye_List_Dialog_ViewBinding(Bottom_Zhiye_List_Dialog target, View source) {
    this.target = target;

    target.mZhiyListView = Utils.findRequiredViewAsType(source, R.id.zhiy_list_view, "field 'mZhiyListView'", ListView.class);
  }

  @Override
  public void unbind() {
    Bottom_Zhiye_List_Dialog target = this.target;
    // Calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZhiyListView = null;
  }
}
