/*
 * Finds the dialog's ListView in the window's decor view and stores it in
 * BottomDialog.mBottomListview; unbind clears it.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BottomDialog_ViewBinding implements Unbinder {
  private BottomDialog target;

  public BottomDialog_ViewBinding(BottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BottomDialog_ViewBinding(BottomDialog target, View source) {
    this.target = target;

    target.mBottomListview = Utils.findRequiredViewAsType(source, R.id.bottom_listview, "field 'mBottomListview'", ListView.class);
  }

  @Override
  public void unbind() {
    BottomDialog target = this.target;
    // The first unbind call nulls target, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomListview = null;
  }
}
