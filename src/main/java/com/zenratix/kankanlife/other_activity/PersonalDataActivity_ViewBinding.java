/*
 * Connects PersonalDataActivity to its layout. It fills the two RecyclerView fields and sends
 * clicks on the return and exit buttons to the activity's onClick. It keeps the clicked views so
 * unbind can remove their listeners and clear the fields.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  private PersonalDataActivity target;

  private View viewSettingReturn;

  private View viewExitCurrentAccount;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws, naming the field or method in its message, when the ID is missing from
    // the layout or has the wrong view type.
    target.personalDataListview = Utils.findRequiredViewAsType(source, R.id.personal_data_listview, "field 'personalDataListview'", RecyclerView.class);
    target.mOtherDataListview = Utils.findRequiredViewAsType(source, R.id.other_data_listview, "field 'mOtherDataListview'", RecyclerView.class);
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
    view = Utils.findRequiredView(source, R.id.exit_current_account, "method 'onClick'");
    viewExitCurrentAccount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.personalDataListview = null;
    target.mOtherDataListview = null;

    viewSettingReturn.setOnClickListener(null);
    viewSettingReturn = null;
    viewExitCurrentAccount.setOnClickListener(null);
    viewExitCurrentAccount = null;
  }
}
