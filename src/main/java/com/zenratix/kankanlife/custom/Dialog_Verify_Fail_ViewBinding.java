/*
 * Wires Dialog_Verify_Fail to its layout through ButterKnife. The constructor looks up three views
 * into the dialog's fields. It also attaches debounced click listeners to the verify_fail_btn and
 * manual_audit views, and both listeners forward to the dialog's single onClick(View), so that
 * method must tell them apart by view id. unbind() reverses this once, clearing the fields and
 * both listeners.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Verify_Fail_ViewBinding implements Unbinder {
  private Dialog_Verify_Fail target;

  private View verifyFailBtnView;

  private View manualAuditView;

  public Dialog_Verify_Fail_ViewBinding(Dialog_Verify_Fail target) {
    // Searches from the window's decor view, so the dialog's content must already be set, or the
    // required-view lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Verify_Fail_ViewBinding(final Dialog_Verify_Fail target, View source) {
    this.target = target;

    View view;
    target.verifyFailImg = Utils.findRequiredViewAsType(source, R.id.verify_fail_img, "field 'verifyFailImg'", ImageView.class);
    target.verifyFailTxt = Utils.findRequiredViewAsType(source, R.id.verify_fail_txt, "field 'verifyFailTxt'", TextView.class);
    // Looked up once as a plain View so that the same instance can be cast into the field and kept
    // in verifyFailBtnView for unbind.
    view = Utils.findRequiredView(source, R.id.verify_fail_btn, "field 'verifyFailBtn' and method 'onClick'");
    target.verifyFailBtn = Utils.castView(view, R.id.verify_fail_btn, "field 'verifyFailBtn'", Button.class);
    verifyFailBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manual_audit, "method 'onClick'");
    manualAuditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Verify_Fail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.verifyFailImg = null;
    target.verifyFailTxt = null;
    target.verifyFailBtn = null;

    verifyFailBtnView.setOnClickListener(null);
    verifyFailBtnView = null;
    manualAuditView.setOnClickListener(null);
    manualAuditView = null;
  }
}
