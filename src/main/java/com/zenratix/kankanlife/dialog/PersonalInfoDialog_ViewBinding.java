/*
 * ButterKnife binding that assigns the dialog's RecyclerView field from the decor view and clears
 * it on unbind. A second unbind throws, and the field lookup fails if the id is missing or the
 * view has the wrong type.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PersonalInfoDialog_ViewBinding implements Unbinder {
  private PersonalInfoDialog target;

  public PersonalInfoDialog_ViewBinding(PersonalInfoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public PersonalInfoDialog_ViewBinding(PersonalInfoDialog target, View source) {
    this.target = target;

    target.mPersonalInfoRecyclerview = Utils.findRequiredViewAsType(source, R.id.personal_info_recyclerview, "field 'mPersonalInfoRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PersonalInfoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPersonalInfoRecyclerview = null;
  }
}
