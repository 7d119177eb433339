/*
 * Binds OilDetailNoDialog's RecyclerView field to the list view in its layout, and unbind clears
 * that field again; unbind may run only once. No click listeners are set here, since taps are
 * handled through the adapter.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OilDetailNoDialog_ViewBinding implements Unbinder {
  private OilDetailNoDialog target;

  public OilDetailNoDialog_ViewBinding(OilDetailNoDialog target) {
    // Searches from the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OilDetailNoDialog_ViewBinding(OilDetailNoDialog target, View source) {
    this.target = target;

    // Throws if the id is missing or is not a RecyclerView.
    target.mDialogOilDetailNoRectview = Utils.findRequiredViewAsType(source, R.id.dialog_oil_detail_no_rectview, "field 'mDialogOilDetailNoRectview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OilDetailNoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDialogOilDetailNoRectview = null;
  }
}
