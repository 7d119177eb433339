/*
 * Binds the views of DealResultShowActivity's layout to its fields and sends clicks on the two
 * result buttons and the return view to its onViewClicked. The constructor looks up each id under
 * the given root and casts it to the field's type, and keeps the three clickable views here so
 * their listeners can be removed later. unbind clears the target first, so a second call throws,
 * then nulls the activity's fields and detaches each listener.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DealResultShowActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which both marks the binding as cleared and releases the activity.
   */
  private DealResultShowActivity target;

  private View mOutCashDialogButtonView;

  private View mOutCashCheckButtonView;

  private View mAboutReturnView;

  public DealResultShowActivity_ViewBinding(DealResultShowActivity target) {
    // Uses the window's decor view as the root, so the activity must have called setContentView
    // before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public DealResultShowActivity_ViewBinding(final DealResultShowActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    target.mText02 = Utils.findRequiredViewAsType(source, R.id.text_02, "field 'mText02'", TextView.class);
    target.mText03 = Utils.findRequiredViewAsType(source, R.id.text_03, "field 'mText03'", TextView.class);
    target.mText04 = Utils.findRequiredViewAsType(source, R.id.text_04, "field 'mText04'", TextView.class);
    view = Utils.findRequiredView(source, R.id.out_cash_dialog_button, "field 'mOutCashDialogButton' and method 'onViewClicked'");
    target.mOutCashDialogButton = Utils.castView(view, R.id.out_cash_dialog_button, "field 'mOutCashDialogButton'", Button.class);
    // Stored here as well as on the activity because unbind nulls the activity field before it
    // removes the listener.
    mOutCashDialogButtonView = view;
    // Debounced, so a double tap that comes before the first click finishes does not start
    // PiggyBankActivity twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.out_cash_check_button, "field 'mOutCashCheckButton' and method 'onViewClicked'");
    target.mOutCashCheckButton = Utils.castView(view, R.id.out_cash_check_button, "field 'mOutCashCheckButton'", Button.class);
    mOutCashCheckButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mDealResultIcon = Utils.findRequiredViewAsType(source, R.id.deal_result_icon, "field 'mDealResultIcon'", ImageView.class);
    target.mDealResultIcon02 = Utils.findRequiredViewAsType(source, R.id.deal_result_icon_02, "field 'mDealResultIcon02'", ImageView.class);
    target.mCashOutTime = Utils.findRequiredViewAsType(source, R.id.cash_out_time, "field 'mCashOutTime'", TextView.class);
    // The return view has no field on the activity, so only the view is kept, for unbind.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    mAboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DealResultShowActivity target = this.target;
    // Throws on a repeated unbind instead of dereferencing null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mText01 = null;
    target.mText02 = null;
    target.mText03 = null;
    target.mText04 = null;
    target.mOutCashDialogButton = null;
    target.mOutCashCheckButton = null;
    target.mDealResultIcon = null;
    target.mDealResultIcon02 = null;
    target.mCashOutTime = null;

    // Removing each listener drops its reference to the activity, so the views no longer hold it
    // after unbind.
    mOutCashDialogButtonView.setOnClickListener(null);
    mOutCashDialogButtonView = null;
    mOutCashCheckButtonView.setOnClickListener(null);
    mOutCashCheckButtonView = null;
    mAboutReturnView.setOnClickListener(null);
    mAboutReturnView = null;
  }
}
