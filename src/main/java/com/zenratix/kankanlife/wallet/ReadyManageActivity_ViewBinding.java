/*
 * Connects ReadyManageActivity's annotated fields to views in its layout and routes clicks on the
 * return and manage views to the activity's onClick. A missing view or one of the wrong type fails
 * at once, with a message naming the field. unbind reverses the work, dropping the view references
 * and listeners, and may run only once.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ReadyManageActivity_ViewBinding implements Unbinder {
  private ReadyManageActivity target;

  private View viewCardReturn;

  private View viewReadyManage;

  public ReadyManageActivity_ViewBinding(ReadyManageActivity target) {
    // With no explicit root, views are looked up under the activity window's decor view, so
    // setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public ReadyManageActivity_ViewBinding(final ReadyManageActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    // The clickable view is kept separately so unbind can still remove its listener after the
    // activity's field is cleared.
    viewCardReturn = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding one to the
    // activity's onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBankName = Utils.findRequiredViewAsType(source, R.id.bank_name, "field 'mBankName'", TextView.class);
    target.mBankNum = Utils.findRequiredViewAsType(source, R.id.bank_num, "field 'mBankNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ready_manage, "field 'mReadyManage' and method 'onClick'");
    target.mReadyManage = Utils.castView(view, R.id.ready_manage, "field 'mReadyManage'", Button.class);
    viewReadyManage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBankStyle = Utils.findRequiredViewAsType(source, R.id.bank_style, "field 'mBankStyle'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadyManageActivity target = this.target;
    // target is cleared before anything else, so a second unbind call fails here instead of
    // clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mBankName = null;
    target.mBankNum = null;
    target.mReadyManage = null;
    target.mBankStyle = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which capture
    // the activity.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewReadyManage.setOnClickListener(null);
    viewReadyManage = null;
  }
}
