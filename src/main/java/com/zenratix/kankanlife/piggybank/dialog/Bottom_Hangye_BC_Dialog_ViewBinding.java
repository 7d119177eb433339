/*
 * Looks up the required hangye_list_view ListView and stores it in the dialog's field, clearing
 * that field again on unbind. The single-argument form searches the dialog window's decor view, so
 * the layout has to be set first.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Bottom_Hangye_BC_Dialog_ViewBinding implements Unbinder {
  private Bottom_Hangye_BC_Dialog target;

  public Bottom_Hangye_BC_Dialog_ViewBinding(Bottom_Hangye_BC_Dialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public Bottom_Hangye_BC_Dialog_ViewBinding(Bottom_Hangye_BC_Dialog target, View source) {
    this.target = target;

    target.mHangyeListView = Utils.findRequiredViewAsType(source, R.id.hangye_list_view, "field 'mHangyeListView'", ListView.class);
  }

  @Override
  public void unbind() {
    Bottom_Hangye_BC_Dialog target = this.target;
    // After the first unbind the target is null, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHangyeListView = null;
  }
}
