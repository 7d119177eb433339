/*
 * Binds the four agreement TextViews of a BankAgreementDialog and makes each one clickable. All
 * four clicks go to the dialog's single onViewClicked(View) handler, which switches on the id.
 * Each view is looked up once, cast to TextView for the field, and kept in its own click-view
 * field so unbind can detach its listener later. unbind nulls the dialog's fields first and the
 * listeners second, and throws if the bindings were already cleared.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BankAgreementDialog_ViewBinding implements Unbinder {
  private BankAgreementDialog target;

  private View agreement01ClickView;
  private View agreement02ClickView;
  private View agreement03ClickView;
  private View agreement04ClickView;

  public BankAgreementDialog_ViewBinding(BankAgreementDialog target) {
    // The decor view root means the dialog's layout must be set before binding, or every required
    // lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public BankAgreementDialog_ViewBinding(final BankAgreementDialog target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click binding; the message names both, so a missing
    // id reports what needed it.
    view = Utils.findRequiredView(source, R.id.agreement_01, "field 'mAgreement01' and method 'onViewClicked'");
    // castView throws if the view found under this id is not a TextView.
    target.mAgreement01 = Utils.castView(view, R.id.agreement_01, "field 'mAgreement01'", TextView.class);
    // Kept apart from target.mAgreement01 because unbind nulls the dialog's field before it
    // detaches this listener.
    agreement01ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_02, "field 'mAgreement02' and method 'onViewClicked'");
    target.mAgreement02 = Utils.castView(view, R.id.agreement_02, "field 'mAgreement02'", TextView.class);
    agreement02ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_03, "field 'mAgreement03' and method 'onViewClicked'");
    target.mAgreement03 = Utils.castView(view, R.id.agreement_03, "field 'mAgreement03'", TextView.class);
    agreement03ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.agreement_04, "field 'mAgreement04' and method 'onViewClicked'");
    target.mAgreement04 = Utils.castView(view, R.id.agreement_04, "field 'mAgreement04'", TextView.class);
    agreement04ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the dialog reachable for nulling its fields after this.target is
    // cleared.
    BankAgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAgreement01 = null;
    target.mAgreement02 = null;
    target.mAgreement03 = null;
    target.mAgreement04 = null;

    // Removing each listener drops the anonymous class's reference to the dialog.
    agreement01ClickView.setOnClickListener(null);
    agreement01ClickView = null;
    agreement02ClickView.setOnClickListener(null);
    agreement02ClickView = null;
    agreement03ClickView.setOnClickListener(null);
    agreement03ClickView = null;
    agreement04ClickView.setOnClickListener(null);
    agreement04ClickView = null;
  }
}
