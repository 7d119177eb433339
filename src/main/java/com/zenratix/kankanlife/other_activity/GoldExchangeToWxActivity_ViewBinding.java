/*
 * Connects the views of GoldExchangeToWxActivity's layout to the activity's fields and sends
 * clicks from eleven of them to the activity's single onClick(View) method. The constructor finds
 * each view by id under a root view and casts it to the type of its field. For each clickable view
 * it also keeps the View in a private field of this class, so that unbind can detach the listener
 * later. unbind nulls every field it set, first on the activity and then here, and it may run only
 * once.
 */
package com.zenratix.kankanlife.other_activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Exactly one instance per bound activity; the activity must not use the bound fields after unbind
 * has run.
 */
public class GoldExchangeToWxActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  private GoldExchangeToWxActivity target;

  /**
   * This field and the other View fields below are kept only so that unbind can remove their click
   * listeners; nothing else reads them.
   */
  private View cardReturnView;

  private View exchangeRecordView;

  private View money2WxButtonView;

  private View bindWxView;

  private View goldOneView;

  private View goldTwoView;

  private View goldFiveView;

  private View goldTenView;

  private View goldFifteenView;

  private View goldTwentyView;

  private View toJdUrlView;

  public GoldExchangeToWxActivity_ViewBinding(GoldExchangeToWxActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; otherwise
    // the required ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public GoldExchangeToWxActivity_ViewBinding(final GoldExchangeToWxActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException when R.id.card_return is absent, using the
    // quoted description in the message; castView then throws if the view is not a TextView.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    // Each listener passes the clicked View along, so the activity's onClick must tell the eleven
    // sources apart by the id of v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound as fields only and get no listener, so unbind just nulls them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMyGold = Utils.findRequiredViewAsType(source, R.id.my_gold, "field 'mMyGold'", TextView.class);
    view = Utils.findRequiredView(source, R.id.exchange_record, "field 'mExchangeRecord' and method 'onClick'");
    target.mExchangeRecord = Utils.castView(view, R.id.exchange_record, "field 'mExchangeRecord'", Button.class);
    exchangeRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.money2wx_button, "field 'mMoney2WxButton' and method 'onClick'");
    target.mMoney2WxButton = Utils.castView(view, R.id.money2wx_button, "field 'mMoney2WxButton'", Button.class);
    money2WxButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mWxIcon = Utils.findRequiredViewAsType(source, R.id.wx_icon, "field 'mWxIcon'", ImageView.class);
    target.mExchangeTip = Utils.findRequiredViewAsType(source, R.id.exchange_tip, "field 'mExchangeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bind_wx, "field 'mBindWx' and method 'onClick'");
    target.mBindWx = Utils.castView(view, R.id.bind_wx, "field 'mBindWx'", TextView.class);
    bindWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The six gold_* tiles, from one to twenty, all feed the same onClick, in the same way as the
    // buttons above.
    view = Utils.findRequiredView(source, R.id.gold_one, "field 'mGoldOne' and method 'onClick'");
    target.mGoldOne = Utils.castView(view, R.id.gold_one, "field 'mGoldOne'", RelativeLayout.class);
    goldOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_two, "field 'mGoldTwo' and method 'onClick'");
    target.mGoldTwo = Utils.castView(view, R.id.gold_two, "field 'mGoldTwo'", RelativeLayout.class);
    goldTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_five, "field 'mGoldFive' and method 'onClick'");
    target.mGoldFive = Utils.castView(view, R.id.gold_five, "field 'mGoldFive'", RelativeLayout.class);
    goldFiveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Containers for the tile rows; they get a field but no click handler.
    target.mGoldRg01 = Utils.findRequiredViewAsType(source, R.id.gold_rg_01, "field 'mGoldRg01'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.gold_ten, "field 'mGoldTen' and method 'onClick'");
    target.mGoldTen = Utils.castView(view, R.id.gold_ten, "field 'mGoldTen'", RelativeLayout.class);
    goldTenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_fifteen, "field 'mGoldFifteen' and method 'onClick'");
    target.mGoldFifteen = Utils.castView(view, R.id.gold_fifteen, "field 'mGoldFifteen'", RelativeLayout.class);
    goldFifteenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.gold_twenty, "field 'mGoldTwenty' and method 'onClick'");
    target.mGoldTwenty = Utils.castView(view, R.id.gold_twenty, "field 'mGoldTwenty'", RelativeLayout.class);
    goldTwentyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGoldRg02 = Utils.findRequiredViewAsType(source, R.id.gold_rg_02, "field 'mGoldRg02'", LinearLayout.class);
    // The image fields are bound with no listener.
    target.mImageOne = Utils.findRequiredViewAsType(source, R.id.image_one, "field 'mImageOne'", ImageView.class);
    target.mImageTwo = Utils.findRequiredViewAsType(source, R.id.image_two, "field 'mImageTwo'", ImageView.class);
    target.mImageFive = Utils.findRequiredViewAsType(source, R.id.image_five, "field 'mImageFive'", ImageView.class);
    target.mImageTen = Utils.findRequiredViewAsType(source, R.id.image_ten, "field 'mImageTen'", ImageView.class);
    target.mImageFifteen = Utils.findRequiredViewAsType(source, R.id.image_fifteen, "field 'mImageFifteen'", ImageView.class);
    target.mImageTwenty = Utils.findRequiredViewAsType(source, R.id.image_twenty, "field 'mImageTwenty'", ImageView.class);
    target.mGoldOneTx = Utils.findRequiredViewAsType(source, R.id.gold_one_tx, "field 'mGoldOneTx'", TextView.class);
    // to_jd_url has a click handler but no field on the activity, so the only reference to it is
    // toJdUrlView, which unbind uses.
    view = Utils.findRequiredView(source, R.id.to_jd_url, "method 'onClick'");
    toJdUrlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Reads the target into a local variable and clears the field before doing any work, so a
    // repeated unbind fails at once with "Bindings already cleared."
    GoldExchangeToWxActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 23 bound fields so the activity no longer refers to these views.
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mMyGold = null;
    target.mExchangeRecord = null;
    target.mMoney2WxButton = null;
    target.mWxIcon = null;
    target.mExchangeTip = null;
    target.mBindWx = null;
    target.mGoldOne = null;
    target.mGoldTwo = null;
    target.mGoldFive = null;
    target.mGoldRg01 = null;
    target.mGoldTen = null;
    target.mGoldFifteen = null;
    target.mGoldTwenty = null;
    target.mGoldRg02 = null;
    target.mImageOne = null;
    target.mImageTwo = null;
    target.mImageFive = null;
    target.mImageTen = null;
    target.mImageFifteen = null;
    target.mImageTwenty = null;
    target.mGoldOneTx = null;

    // Each listener here captured the target, so removing it stops clicks from reaching the
    // activity after unbinding. to_jd_url is cleared only in this block.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    exchangeRecordView.setOnClickListener(null);
    exchangeRecordView = null;
    money2WxButtonView.setOnClickListener(null);
    money2WxButtonView = null;
    bindWxView.setOnClickListener(null);
    bindWxView = null;
    goldOneView.setOnClickListener(null);
    goldOneView = null;
    goldTwoView.setOnClickListener(null);
    goldTwoView = null;
    goldFiveView.setOnClickListener(null);
    goldFiveView = null;
    goldTenView.setOnClickListener(null);
    goldTenView = null;
    goldFifteenView.setOnClickListener(null);
    goldFifteenView = null;
    goldTwentyView.setOnClickListener(null);
    goldTwentyView = null;
    toJdUrlView.setOnClickListener(null);
    toJdUrlView = null;
  }
}
