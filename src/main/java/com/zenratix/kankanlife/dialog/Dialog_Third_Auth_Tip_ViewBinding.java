/*
 * Connects Dialog_Third_Auth_Tip to its layout. It looks up the tip text and image views by id,
 * stores them in the dialog's fields, and wires the cancel and confirm buttons to the dialog's
 * onClick. unbind reverses this by detaching the listeners and clearing the fields, and it may run
 * only once.
 */
package com.zenratix.kankanlife.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Third_Auth_Tip_ViewBinding implements Unbinder {
  private Dialog_Third_Auth_Tip target;

  private View viewCancelAuth;

  private View viewGotoAuth;

  public Dialog_Third_Auth_Tip_ViewBinding(Dialog_Third_Auth_Tip target) {
    // Searches the dialog's window decor view, so the content view must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Third_Auth_Tip_ViewBinding(final Dialog_Third_Auth_Tip target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent from the layout or has the wrong type; the
    // quoted text names the field in that error.
    target.mTip = Utils.findRequiredViewAsType(source, R.id.tip, "field 'mTip'", TextView.class);
    target.mImageTip = Utils.findRequiredViewAsType(source, R.id.image_tip, "field 'mImageTip'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cancel_auth, "method 'onClick'");
    viewCancelAuth = view;
    // DebouncingOnClickListener drops clicks that arrive too soon after a previous one, so a
    // double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.goto_auth, "method 'onClick'");
    viewGotoAuth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Third_Auth_Tip target = this.target;
    // A second unbind call fails here rather than touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTip = null;
    target.mImageTip = null;

    viewCancelAuth.setOnClickListener(null);
    viewCancelAuth = null;
    viewGotoAuth.setOnClickListener(null);
    viewGotoAuth = null;
  }
}
