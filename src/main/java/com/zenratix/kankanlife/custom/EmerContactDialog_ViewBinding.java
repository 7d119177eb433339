/*
 * Looks up EmerContactDialog's views by id and wires them to it. It assigns the two input fields
 * to the dialog and attaches debounced click listeners to three views, all of which forward to
 * onViewClicked, where the view id decides the action. The clickable views are kept in fields so
 * that unbind can detach their listeners. After that, a second unbind throws.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class EmerContactDialog_ViewBinding implements Unbinder {
  private EmerContactDialog target;

  private View contactReturnView;

  private View contactButtonView;

  private View emerContactIconView;

  public EmerContactDialog_ViewBinding(EmerContactDialog target) {
    // Uses the dialog window's decor view as the lookup root, so the dialog's content view must
    // already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public EmerContactDialog_ViewBinding(final EmerContactDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or has the wrong type. The quoted text
    // only names the field in that error.
    target.mInputContactName = Utils.findRequiredViewAsType(source, R.id.input_contact_name, "field 'mInputContactName'", EditText.class);
    target.mInputContactPhone = Utils.findRequiredViewAsType(source, R.id.input_contact_phone, "field 'mInputContactPhone'", EditText.class);
    view = Utils.findRequiredView(source, R.id.contact_return, "method 'onViewClicked'");
    contactReturnView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run the action
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact_button, "method 'onViewClicked'");
    contactButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.emer_contact_icon, "method 'onViewClicked'");
    emerContactIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EmerContactDialog target = this.target;
    // A null target means unbind already ran; a second call throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInputContactName = null;
    target.mInputContactPhone = null;

    contactReturnView.setOnClickListener(null);
    contactReturnView = null;
    contactButtonView.setOnClickListener(null);
    contactButtonView = null;
    emerContactIconView.setOnClickListener(null);
    emerContactIconView = null;
  }
}
