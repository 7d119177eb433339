/*
 * Connects EleActivityDialog to its layout. The five text views are looked up by id and stored in
 * the dialog's fields, and the button is wired to the dialog's no-argument onClick. unbind
 * detaches that listener and nulls the fields, and it throws if called again.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class EleActivityDialog_ViewBinding implements Unbinder {
  private EleActivityDialog target;

  private View viewEleButton;

  public EleActivityDialog_ViewBinding(EleActivityDialog target) {
    // Uses the dialog window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public EleActivityDialog_ViewBinding(final EleActivityDialog target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing or of another type, so the layout must contain all
    // five text views.
    target.mTextCenter01 = Utils.findRequiredViewAsType(source, R.id.text_center_01, "field 'mTextCenter01'", TextView.class);
    target.mTextCenter02 = Utils.findRequiredViewAsType(source, R.id.text_center_02, "field 'mTextCenter02'", TextView.class);
    target.mTextCenter03 = Utils.findRequiredViewAsType(source, R.id.text_center_03, "field 'mTextCenter03'", TextView.class);
    target.mTextCenter04 = Utils.findRequiredViewAsType(source, R.id.text_center_04, "field 'mTextCenter04'", TextView.class);
    target.mTextBottom = Utils.findRequiredViewAsType(source, R.id.text_bottom, "field 'mTextBottom'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ele_button, "method 'onClick'");
    viewEleButton = view;
    // The debounced listener ignores taps that come too close together. The clicked view is not
    // passed on, matching the handler's empty parameter list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    EleActivityDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the dialog's text fields are null, so initView must not run again without a new
    // binding.
    target.mTextCenter01 = null;
    target.mTextCenter02 = null;
    target.mTextCenter03 = null;
    target.mTextCenter04 = null;
    target.mTextBottom = null;

    viewEleButton.setOnClickListener(null);
    viewEleButton = null;
  }
}
