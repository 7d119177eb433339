/*
 * Binds ExBottomDialog's four views by looking up each id in a source view and writing the result
 * straight into the dialog's fields. The source is the dialog window's decor view by default.
 * findRequiredViewAsType is given a field description to use in its error when a view is missing
 * or has the wrong type. unbind nulls the fields and throws on a second call.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ExBottomDialog_ViewBinding implements Unbinder {
  private ExBottomDialog target;

  public ExBottomDialog_ViewBinding(ExBottomDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExBottomDialog_ViewBinding(ExBottomDialog target, View source) {
    this.target = target;

    target.mExDialogCancle = Utils.findRequiredViewAsType(source, R.id.ex_dialog_cancle, "field 'mExDialogCancle'", TextView.class);
    target.mExDialogSure = Utils.findRequiredViewAsType(source, R.id.ex_dialog_sure, "field 'mExDialogSure'", TextView.class);
    target.mFirstListview = Utils.findRequiredViewAsType(source, R.id.first_listview, "field 'mFirstListview'", ListView.class);
    target.mSecondListview = Utils.findRequiredViewAsType(source, R.id.second_listview, "field 'mSecondListview'", ListView.class);
  }

  @Override
  public void unbind() {
    ExBottomDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind hit the IllegalStateException above.
    this.target = null;

    target.mExDialogCancle = null;
    target.mExDialogSure = null;
    target.mFirstListview = null;
    target.mSecondListview = null;
  }
}
