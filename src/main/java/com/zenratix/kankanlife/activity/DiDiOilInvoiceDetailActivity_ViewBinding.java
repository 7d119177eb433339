/*
 * Connects DiDiOilInvoiceDetailActivity's eight bound fields and its click handler to the views of
 * its layout. Every view is looked up by id from a root view, which is the window's decor view
 * when only the activity is given. The type label is used both as a field and as a click target.
 * The type label, return button and confirm button each get a debouncing listener that forwards to
 * the activity's single onClick, which tells them apart by id. unbind nulls all fields and
 * detaches the three listeners, and it throws if called a second time.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DiDiOilInvoiceDetailActivity_ViewBinding implements Unbinder {
  private DiDiOilInvoiceDetailActivity target;

  private View viewOilOpenStyle;

  private View viewOilInvoiceReturn;

  private View viewOilInvoiceConfirm;

  public DiDiOilInvoiceDetailActivity_ViewBinding(DiDiOilInvoiceDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DiDiOilInvoiceDetailActivity_ViewBinding(final DiDiOilInvoiceDetailActivity target,
                                                  View source) {
    this.target = target;

    View view;
    // One lookup serves both the mOilOpenStyle field and its click listener. castView checks the
    // found view is a TextView before assigning it.
    view = Utils.findRequiredView(source, R.id.oil_open_style, "field 'mOilOpenStyle' and method 'onClick'");
    target.mOilOpenStyle = Utils.castView(view, R.id.oil_open_style, "field 'mOilOpenStyle'", TextView.class);
    viewOilOpenStyle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Each required lookup fails at bind time if the id is missing from the layout, so the
    // activity can use these fields without null checks.
    target.mTaitouEdittext = Utils.findRequiredViewAsType(source, R.id.taitou_edittext, "field 'mTaitouEdittext'", EditText.class);
    target.mTaitouRe = Utils.findRequiredViewAsType(source, R.id.taitou_re, "field 'mTaitouRe'", RelativeLayout.class);
    target.mShuihaoEdittext = Utils.findRequiredViewAsType(source, R.id.shuihao_edittext, "field 'mShuihaoEdittext'", EditText.class);
    target.mShuihaoRe = Utils.findRequiredViewAsType(source, R.id.shuihao_re, "field 'mShuihaoRe'", RelativeLayout.class);
    target.mZhanghaoEdittext = Utils.findRequiredViewAsType(source, R.id.zhanghao_edittext, "field 'mZhanghaoEdittext'", EditText.class);
    target.mZhanghaoRe = Utils.findRequiredViewAsType(source, R.id.zhanghao_re, "field 'mZhanghaoRe'", RelativeLayout.class);
    target.mOilOpenEmail = Utils.findRequiredViewAsType(source, R.id.oil_open_email, "field 'mOilOpenEmail'", EditText.class);
    view = Utils.findRequiredView(source, R.id.oil_invoice_return, "method 'onClick'");
    viewOilInvoiceReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.oil_invoice_confirm, "method 'onClick'");
    viewOilInvoiceConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    DiDiOilInvoiceDetailActivity target = this.target;
    // The first unbind sets target to null, so calling it again is reported as an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOilOpenStyle = null;
    target.mTaitouEdittext = null;
    target.mTaitouRe = null;
    target.mShuihaoEdittext = null;
    target.mShuihaoRe = null;
    target.mZhanghaoEdittext = null;
    target.mZhanghaoRe = null;
    target.mOilOpenEmail = null;

    // Listeners are detached from the saved views so they no longer hold the cleared activity.
    viewOilOpenStyle.setOnClickListener(null);
    viewOilOpenStyle = null;
    viewOilInvoiceReturn.setOnClickListener(null);
    viewOilInvoiceReturn = null;
    viewOilInvoiceConfirm.setOnClickListener(null);
    viewOilInvoiceConfirm = null;
  }
}
