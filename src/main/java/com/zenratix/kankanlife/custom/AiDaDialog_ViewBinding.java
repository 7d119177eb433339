/*
 * ButterKnife binding for AiDaDialog. The constructor finds each annotated view in the dialog's
 * decor view, assigns it to the dialog's fields, and routes taps on the checkbox and both buttons
 * to onViewClicked through debouncing listeners. unbind clears those fields and listeners, and it
 * can run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AiDaDialog_ViewBinding implements Unbinder {
  private AiDaDialog target;

  private View aidaBoxView;

  private View agreeNoView;

  private View agreeYesView;

  public AiDaDialog_ViewBinding(AiDaDialog target) {
    // With no explicit root, views are searched from the dialog's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public AiDaDialog_ViewBinding(final AiDaDialog target, View source) {
    this.target = target;

    View view;
    target.mAgreeIcon = Utils.findRequiredViewAsType(source, R.id.agree_icon, "field 'mAgreeIcon'", ImageView.class);
    target.mAgreeName = Utils.findRequiredViewAsType(source, R.id.agree_name, "field 'mAgreeName'", TextView.class);
    target.mAgreeStyle = Utils.findRequiredViewAsType(source, R.id.agree_style, "field 'mAgreeStyle'", TextView.class);
    target.mAidaRe = Utils.findRequiredViewAsType(source, R.id.aida_re, "field 'mAidaRe'", RelativeLayout.class);
    // The checkbox is both a field and a click target, so it is looked up once, cast to CheckBox,
    // and kept for unbind.
    view = Utils.findRequiredView(source, R.id.aida_box, "field 'mAidaBox' and method 'onViewClicked'");
    target.mAidaBox = Utils.castView(view, R.id.aida_box, "field 'mAidaBox'", CheckBox.class);
    aidaBoxView = view;
    // DebouncingOnClickListener ignores repeat taps that arrive in quick succession, so a rapid
    // double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mAidaXieyi = Utils.findRequiredViewAsType(source, R.id.aida_xieyi, "field 'mAidaXieyi'", TextView.class);
    target.mAgreeDetail = Utils.findRequiredViewAsType(source, R.id.agree_detail, "field 'mAgreeDetail'", TextView.class);
    // The buttons have no fields; only their views are held so that unbind can detach the
    // listeners.
    view = Utils.findRequiredView(source, R.id.agree_no, "method 'onViewClicked'");
    agreeNoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.agree_yes, "method 'onViewClicked'");
    agreeYesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AiDaDialog target = this.target;
    // A second unbind throws. Clearing target before anything else is what makes this check catch
    // the repeat.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreeIcon = null;
    target.mAgreeName = null;
    target.mAgreeStyle = null;
    target.mAidaRe = null;
    target.mAidaBox = null;
    target.mAidaXieyi = null;
    target.mAgreeDetail = null;

    // Detaching the listeners drops the references that the views hold to the dialog.
    aidaBoxView.setOnClickListener(null);
    aidaBoxView = null;
    agreeNoView.setOnClickListener(null);
    agreeNoView = null;
    agreeYesView.setOnClickListener(null);
    agreeYesView = null;
  }
}
