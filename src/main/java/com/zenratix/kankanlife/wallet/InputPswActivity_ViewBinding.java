/*
 * Connects InputPswActivity's five view fields, including the two PassGuardEdit inputs, to views
 * found under a root, and sends clicks on the return view and the confirm button to the activity's
 * onClick. Those two clickable views are kept so unbind can detach their listeners after it nulls
 * the fields. unbind works once and throws if called again.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.cmbc.passguard.PassGuardEdit;

import com.zenratix.kankanlife.R;

public class InputPswActivity_ViewBinding implements Unbinder {
  private InputPswActivity target;

  private View view7f0901eb;

  private View view7f0902c0;

  public InputPswActivity_ViewBinding(InputPswActivity target) {
    // The one-argument form roots the lookups at the window's decor view, so setContentView must
    // have run first.
    this(target, target.getWindow().getDecorView());
  }

  public InputPswActivity_ViewBinding(final InputPswActivity target, View source) {
    this.target = target;

    View view;
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    // This throws if the layout's editTextpassword view is missing or is not a PassGuardEdit, and
    // the message names mEditTextpassword.
    target.mEditTextpassword = Utils.findRequiredViewAsType(source, R.id.editTextpassword, "field 'mEditTextpassword'", PassGuardEdit.class);
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    view7f0901eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mComfirmPassword = Utils.findRequiredViewAsType(source, R.id.comfirm_password, "field 'mComfirmPassword'", PassGuardEdit.class);
    view = Utils.findRequiredView(source, R.id.comfirm_psw, "field 'mComfirmPsw' and method 'onClick'");
    target.mComfirmPsw = Utils.castView(view, R.id.comfirm_psw, "field 'mComfirmPsw'", Button.class);
    view7f0902c0 = view;
    // Both listeners call the same onClick, which tells the two views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InputPswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mEditTextpassword = null;
    target.mCardReturn = null;
    target.mComfirmPassword = null;
    target.mComfirmPsw = null;

    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0902c0.setOnClickListener(null);
    view7f0902c0 = null;
  }
}
