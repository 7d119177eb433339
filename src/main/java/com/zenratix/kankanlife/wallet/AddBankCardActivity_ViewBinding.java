/*
 * Binds the views of an AddBankCardActivity layout to the activity's fields and routes their
 * events back to it. The constructor looks up each view under a root view, casts it, stores it in
 * a target field, and attaches a text watcher and click listeners; unbind later undoes all of
 * this. Text changes in the card number field go to target.onTextChanged. Clicks on seven views
 * all go to the single target.onClick. The target fields are only valid between construction and
 * unbind, and unbind may run once.
 */
package com.zenratix.kankanlife.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Implements Unbinder so the owner can release every binding through one unbind call.
 */
public class AddBankCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private AddBankCardActivity target;

  /**
   * Views that carry a listener are kept here so unbind can detach them after it has already
   * nulled the matching target fields.
   */
  private View cardNumView;
  /**
   * The same watcher instance is kept because removeTextChangedListener needs the exact object
   * that was added.
   */
  private TextWatcher cardNumTextWatcher;
  private View cardNameView;
  private View agreementRbView;
  private View agreementTx02View;
  private View addBankButtonView;
  private View cardReturnView;
  private View telQusView;
  private View takeCardPicView;

  /**
   * Searches the activity's whole window from its decor view, so the layout must already be set
   * before this runs or the required lookups fail.
   */
  public AddBankCardActivity_ViewBinding(AddBankCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners below can capture it; every id is searched only
   * under source.
   */
  public AddBankCardActivity_ViewBinding(final AddBankCardActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call finds and casts in one step and fails if the view is absent
    // or of another type; the quoted text names the field in that error.
    target.mCardInfoTips = Utils.findRequiredViewAsType(source, R.id.card_info_tips, "field 'mCardInfoTips'", TextView.class);
    target.mNameTips = Utils.findRequiredViewAsType(source, R.id.name_tips, "field 'mNameTips'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mNameTipsRe = Utils.findRequiredViewAsType(source, R.id.name_tips_re, "field 'mNameTipsRe'", RelativeLayout.class);
    target.mImgTips = Utils.findRequiredViewAsType(source, R.id.img_tips, "field 'mImgTips'", ImageView.class);
    target.mCardTips = Utils.findRequiredViewAsType(source, R.id.card_tips, "field 'mCardTips'", TextView.class);
    // Lookup and cast are split here because the uncast view is also needed for the listener; the
    // description names both the field and the handler method for the error message.
    view = Utils.findRequiredView(source, R.id.card_num, "field 'mCardNum' and method 'onTextChanged'");
    target.mCardNum = Utils.castView(view, R.id.card_num, "field 'mCardNum'", EditText.class);
    cardNumView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks are left empty.
    cardNumTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence text, int start, int before, int count) {
        target.onTextChanged(text, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence text, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable editable) {
      }
    };
    ((TextView) view).addTextChangedListener(cardNumTextWatcher);
    target.mCardTipsRe = Utils.findRequiredViewAsType(source, R.id.card_tips_re, "field 'mCardTipsRe'", RelativeLayout.class);
    target.mStyleText = Utils.findRequiredViewAsType(source, R.id.style_text, "field 'mStyleText'", TextView.class);
    target.mBankTips = Utils.findRequiredViewAsType(source, R.id.bank_tips, "field 'mBankTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.card_name, "field 'mCardName' and method 'onClick'");
    target.mCardName = Utils.castView(view, R.id.card_name, "field 'mCardName'", EditText.class);
    cardNameView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier debounced click is
    // still being handled, so quick repeated taps do not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All seven clickable views call the same onClick with the clicked view, which is how the
        // activity must tell them apart.
        target.onClick(clicked);
      }
    });
    target.mCardTipsName = Utils.findRequiredViewAsType(source, R.id.card_tips_name, "field 'mCardTipsName'", RelativeLayout.class);
    target.mImgTips01 = Utils.findRequiredViewAsType(source, R.id.img_tips_01, "field 'mImgTips01'", ImageView.class);
    target.mStyleTips = Utils.findRequiredViewAsType(source, R.id.style_tips, "field 'mStyleTips'", TextView.class);
    target.mCardStyle = Utils.findRequiredViewAsType(source, R.id.card_style, "field 'mCardStyle'", EditText.class);
    target.mCardTipsStyle = Utils.findRequiredViewAsType(source, R.id.card_tips_style, "field 'mCardTipsStyle'", RelativeLayout.class);
    target.mCardStyleRe = Utils.findRequiredViewAsType(source, R.id.card_style_re, "field 'mCardStyleRe'", RelativeLayout.class);
    target.mPhoneTips = Utils.findRequiredViewAsType(source, R.id.phone_tips, "field 'mPhoneTips'", TextView.class);
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mPhoneNumRe = Utils.findRequiredViewAsType(source, R.id.phone_num_re, "field 'mPhoneNumRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.agreement_rb, "field 'mAgreementRb' and method 'onClick'");
    target.mAgreementRb = Utils.castView(view, R.id.agreement_rb, "field 'mAgreementRb'", RadioButton.class);
    agreementRbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAgreementTx01 = Utils.findRequiredViewAsType(source, R.id.agreement_tx_01, "field 'mAgreementTx01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.agreement_tx_02, "field 'mAgreementTx02' and method 'onClick'");
    target.mAgreementTx02 = Utils.castView(view, R.id.agreement_tx_02, "field 'mAgreementTx02'", TextView.class);
    agreementTx02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mAgreeRe = Utils.findRequiredViewAsType(source, R.id.agree_re, "field 'mAgreeRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.add_bank_button, "field 'mAddBankButton' and method 'onClick'");
    target.mAddBankButton = Utils.castView(view, R.id.add_bank_button, "field 'mAddBankButton'", Button.class);
    addBankButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tel_qus, "field 'mTelQus' and method 'onClick'");
    target.mTelQus = Utils.castView(view, R.id.tel_qus, "field 'mTelQus'", ImageView.class);
    telQusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_card_pic, "field 'mTakeCardPic' and method 'onClick'");
    target.mTakeCardPic = Utils.castView(view, R.id.take_card_pic, "field 'mTakeCardPic'", ImageView.class);
    takeCardPicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // BubbleLayout is resolved from this package, since it has no import.
    target.mBubbleLayout = Utils.findRequiredViewAsType(source, R.id.custom_bubble, "field 'mBubbleLayout'", BubbleLayout.class);
  }

  @Override
  public void unbind() {
    // Reads the field into a local first, so the null check and the clearing act on one value.
    AddBankCardActivity target = this.target;
    // A second unbind call lands here and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views; any code in the activity
    // that touches them after unbind sees null.
    target.mCardInfoTips = null;
    target.mNameTips = null;
    target.mName = null;
    target.mNameTipsRe = null;
    target.mImgTips = null;
    target.mCardTips = null;
    target.mCardNum = null;
    target.mCardTipsRe = null;
    target.mStyleText = null;
    target.mBankTips = null;
    target.mCardName = null;
    target.mCardTipsName = null;
    target.mImgTips01 = null;
    target.mStyleTips = null;
    target.mCardStyle = null;
    target.mCardTipsStyle = null;
    target.mCardStyleRe = null;
    target.mPhoneTips = null;
    target.mPhoneNum = null;
    target.mPhoneNumRe = null;
    target.mAgreementRb = null;
    target.mAgreementTx01 = null;
    target.mAgreementTx02 = null;
    target.mAgreeRe = null;
    target.mAddBankButton = null;
    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTelQus = null;
    target.mTakeCardPic = null;
    target.mBubbleLayout = null;

    ((TextView) cardNumView).removeTextChangedListener(cardNumTextWatcher);
    cardNumTextWatcher = null;
    cardNumView = null;
    cardNameView.setOnClickListener(null);
    cardNameView = null;
    agreementRbView.setOnClickListener(null);
    agreementRbView = null;
    agreementTx02View.setOnClickListener(null);
    agreementTx02View = null;
    addBankButtonView.setOnClickListener(null);
    addBankButtonView = null;
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    telQusView.setOnClickListener(null);
    telQusView = null;
    takeCardPicView.setOnClickListener(null);
    takeCardPicView = null;
  }
}
