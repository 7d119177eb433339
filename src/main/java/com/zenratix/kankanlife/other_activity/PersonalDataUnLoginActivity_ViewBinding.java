/*
 * Binds PersonalDataUnLoginActivity to its layout. It fills the three RecyclerView fields and
 * sends clicks on the return and return-to-login buttons to the activity's onClick. It keeps the
 * clicked views so unbind can remove their listeners and clear every bound field.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalDataUnLoginActivity_ViewBinding implements Unbinder {
  private PersonalDataUnLoginActivity target;

  private View viewSettingReturn;

  private View viewReturnLogin;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public PersonalDataUnLoginActivity_ViewBinding(PersonalDataUnLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataUnLoginActivity_ViewBinding(final PersonalDataUnLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method in its message, when the ID is missing from
    // the layout or has the wrong view type.
    target.mFirstList = Utils.findRequiredViewAsType(source, R.id.unlogin_first_listview, "field 'mFirstList'", RecyclerView.class);
    target.mSecondList = Utils.findRequiredViewAsType(source, R.id.unlogin_second_listview, "field 'mSecondList'", RecyclerView.class);
    target.mThirdList = Utils.findRequiredViewAsType(source, R.id.unlogin_third_listview, "field 'mThirdList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.setting_return, "method 'onClick'");
    viewSettingReturn = view;
    // ButterKnife's DebouncingOnClickListener filters rapid repeated clicks before calling
    // doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_login, "method 'onClick'");
    viewReturnLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataUnLoginActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFirstList = null;
    target.mSecondList = null;
    target.mThirdList = null;

    viewSettingReturn.setOnClickListener(null);
    viewSettingReturn = null;
    viewReturnLogin.setOnClickListener(null);
    viewReturnLogin = null;
  }
}
