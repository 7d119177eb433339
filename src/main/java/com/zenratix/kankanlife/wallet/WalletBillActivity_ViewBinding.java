/*
 * Connects WalletBillActivity's annotated fields and click handler to its layout. The constructor
 * looks up each view by id in the given root, casts it and stores it in the activity's field. Four
 * clickable views also get a debouncing listener that forwards to the activity's single onClick.
 * Those four views are kept here so unbind can detach their listeners after it nulls every field;
 * a second unbind throws.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class WalletBillActivity_ViewBinding implements Unbinder {
  private WalletBillActivity target;

  private View viewCardReturn;

  private View viewBillDetailChange;

  private View viewSlideBill;

  private View viewTimeTipsLin;

  /**
   * Binds against the window's decor view, so it only finds views once setContentView has
   * installed the layout.
   */
  public WalletBillActivity_ViewBinding(WalletBillActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletBillActivity_ViewBinding(final WalletBillActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the description string only
    // appears in that error message.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    viewCardReturn = view;
    // The debouncing listener ignores a click that comes too soon after another, then hands the
    // view to onClick, which branches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bill_detail_change, "field 'mBillDetailChange' and method 'onClick'");
    target.mBillDetailChange = Utils.castView(view, R.id.bill_detail_change, "field 'mBillDetailChange'", TextView.class);
    viewBillDetailChange = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWalletTitleRe = Utils.findRequiredViewAsType(source, R.id.wallet_title_re, "field 'mWalletTitleRe'", RelativeLayout.class);
    target.mBillDetailBack = Utils.findRequiredViewAsType(source, R.id.bill_detail_back, "field 'mBillDetailBack'", ImageView.class);
    target.mBillTips = Utils.findRequiredViewAsType(source, R.id.bill_tips, "field 'mBillTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.slide_bill, "field 'mSlideBill' and method 'onClick'");
    target.mSlideBill = Utils.castView(view, R.id.slide_bill, "field 'mSlideBill'", ImageView.class);
    viewSlideBill = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mBillTime = Utils.findRequiredViewAsType(source, R.id.bill_time, "field 'mBillTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.time_tips_lin, "field 'mTimeTipsLin' and method 'onClick'");
    target.mTimeTipsLin = Utils.castView(view, R.id.time_tips_lin, "field 'mTimeTipsLin'", LinearLayout.class);
    viewTimeTipsLin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mFutureGet = Utils.findRequiredViewAsType(source, R.id.future_get, "field 'mFutureGet'", TextView.class);
    target.mDetailList = Utils.findRequiredViewAsType(source, R.id.detail_list, "field 'mDetailList'", ListView.class);
    target.mBillDetailRe = Utils.findRequiredViewAsType(source, R.id.bill_detail_re, "field 'mBillDetailRe'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    WalletBillActivity target = this.target;
    // The target is nulled below, so a second call fails here instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mBillDetailChange = null;
    target.mWalletTitleRe = null;
    target.mBillDetailBack = null;
    target.mBillTips = null;
    target.mSlideBill = null;
    target.mBillTime = null;
    target.mTimeTipsLin = null;
    target.mFutureGet = null;
    target.mDetailList = null;
    target.mBillDetailRe = null;

    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity.
    viewCardReturn.setOnClickListener(null);
    viewCardReturn = null;
    viewBillDetailChange.setOnClickListener(null);
    viewBillDetailChange = null;
    viewSlideBill.setOnClickListener(null);
    viewSlideBill = null;
    viewTimeTipsLin.setOnClickListener(null);
    viewTimeTipsLin = null;
  }
}
