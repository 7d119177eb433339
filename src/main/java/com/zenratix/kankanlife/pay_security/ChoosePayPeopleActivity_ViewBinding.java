/*
 * Binds ChoosePayPeopleActivity's four views by id. Clicks on the return view and the confirm
 * button both go to onViewClicked(View), which tells them apart by id. unbind clears the fields
 * and listeners and can run only once.
 */
package com.zenratix.kankanlife.pay_security;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ChoosePayPeopleActivity_ViewBinding implements Unbinder {
  private ChoosePayPeopleActivity target;

  private View payReturnView;

  private View comfirmPayPeopleView;

  public ChoosePayPeopleActivity_ViewBinding(ChoosePayPeopleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChoosePayPeopleActivity_ViewBinding(final ChoosePayPeopleActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.pay_return, "field 'mPayReturn' and method 'onViewClicked'");
    // castView checks that the found view is a TextView and fails on a type mismatch instead of
    // assigning it.
    target.mPayReturn = Utils.castView(view, R.id.pay_return, "field 'mPayReturn'", TextView.class);
    payReturnView = view;
    // Passing v lets the activity's switch on getId pick the action; the debouncing listener drops
    // rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mPayName = Utils.findRequiredViewAsType(source, R.id.pay_name, "field 'mPayName'", TextView.class);
    target.mPaypeopleList = Utils.findRequiredViewAsType(source, R.id.paypeople_list, "field 'mPaypeopleList'", ListView.class);
    // The confirm button gets its own stored view field, like the return view, so unbind can
    // detach its listener.
    view = Utils.findRequiredView(source, R.id.comfirm_pay_people, "field 'mComfirmPayPeople' and method 'onViewClicked'");
    target.mComfirmPayPeople = Utils.castView(view, R.id.comfirm_pay_people, "field 'mComfirmPayPeople'", Button.class);
    comfirmPayPeopleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ChoosePayPeopleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPayReturn = null;
    target.mPayName = null;
    target.mPaypeopleList = null;
    target.mComfirmPayPeople = null;

    // Both views were stored in the constructor, so neither is null here on the first unbind.
    payReturnView.setOnClickListener(null);
    payReturnView = null;
    comfirmPayPeopleView.setOnClickListener(null);
    comfirmPayPeopleView = null;
  }
}
