/*
 * Connects the dialog's RecyclerView field to the bc_choose_product view and clears it again on
 * unbind. The one-argument constructor searches the dialog window's decor view, so the content
 * view must already be set or the required lookup throws.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BcProductListDialog_ViewBinding implements Unbinder {
  private BcProductListDialog target;

  public BcProductListDialog_ViewBinding(BcProductListDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public BcProductListDialog_ViewBinding(BcProductListDialog target, View source) {
    this.target = target;

    target.mBcChooseProduct = Utils.findRequiredViewAsType(source, R.id.bc_choose_product, "field 'mBcChooseProduct'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BcProductListDialog target = this.target;
    // Once cleared, the target is null, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBcChooseProduct = null;
  }
}
