/*
 * Assigns NoTitleWebBottomDialog's list field from its window's view tree and clears it on unbind.
 * The one-argument constructor searches the whole decor view, so the dialog's content must already
 * be set.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.ListView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NoTitleWebBottomDialog_ViewBinding implements Unbinder {
  private NoTitleWebBottomDialog target;

  public NoTitleWebBottomDialog_ViewBinding(NoTitleWebBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoTitleWebBottomDialog_ViewBinding(NoTitleWebBottomDialog target, View source) {
    this.target = target;

    target.mBottomListview = Utils.findRequiredViewAsType(source, R.id.bottom_listview, "field 'mBottomListview'", ListView.class);
  }

  @Override
  public void unbind() {
    NoTitleWebBottomDialog target = this.target;
    // A second unbind() throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBottomListview = null;
  }
}
