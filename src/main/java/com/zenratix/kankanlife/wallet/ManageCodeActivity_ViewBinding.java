/*
 * Binds ManageCodeActivity's annotated views and listeners in the form ButterKnife uses. The
 * constructor finds each required view by id, casts it to the field's type and stores it in the
 * activity's package-private fields. Click listeners forward to onClick, and the card-number
 * watcher forwards to onTextChanged. Views that carry listeners, and the watcher itself, are kept
 * in fields so that unbind can detach them after it nulls the activity's fields.
 */
package com.zenratix.kankanlife.wallet;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ManageCodeActivity_ViewBinding implements Unbinder {
  private ManageCodeActivity target;

  private View cardReturnView;
  private View cardNameView;
  private TextWatcher changeBankNumWatcher;
  private View changeBankNumView;
  private View manageGetCodeView;
  private View manageCodeButtonView;

  public ManageCodeActivity_ViewBinding(ManageCodeActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set. onCreate
    // calls ButterKnife.bind only after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public ManageCodeActivity_ViewBinding(final ManageCodeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method, and it appears in the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, and passes the clicked view to the shared onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_name, "field 'mCardName' and method 'onClick'");
    target.mCardName = Utils.castView(view, R.id.card_name, "field 'mCardName'", EditText.class);
    cardNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_bank_num, "field 'mChangeBankNum' and method 'onTextChanged'");
    target.mChangeBankNum = Utils.castView(view, R.id.change_bank_num, "field 'mChangeBankNum'", EditText.class);
    changeBankNumView = view;
    // Only onTextChanged is forwarded. The watcher instance is kept so the same object can be
    // removed in unbind.
    changeBankNumWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        target.onTextChanged(s, start, before, count);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(changeBankNumWatcher);
    // These three views have no listeners, so only the activity field is set and no view reference
    // is kept here.
    target.mPhoneNum = Utils.findRequiredViewAsType(source, R.id.phone_num, "field 'mPhoneNum'", EditText.class);
    target.mPhoneCode = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'mPhoneCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.manage_get_code, "field 'mManageGetCode' and method 'onClick'");
    target.mManageGetCode = Utils.castView(view, R.id.manage_get_code, "field 'mManageGetCode'", TextView.class);
    manageGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_code_button, "field 'mManageCodeButton' and method 'onClick'");
    target.mManageCodeButton = Utils.castView(view, R.id.manage_code_button, "field 'mManageCodeButton'", Button.class);
    manageCodeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCardInfoTips = Utils.findRequiredViewAsType(source, R.id.card_info_tips, "field 'mCardInfoTips'", TextView.class);
  }

  @Override
  public void unbind() {
    ManageCodeActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mCardName = null;
    target.mChangeBankNum = null;
    target.mPhoneNum = null;
    target.mPhoneCode = null;
    target.mManageGetCode = null;
    target.mManageCodeButton = null;
    target.mCardInfoTips = null;

    // Listeners are detached through the saved view references, since the activity's fields were
    // nulled just above.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    cardNameView.setOnClickListener(null);
    cardNameView = null;
    ((TextView) changeBankNumView).removeTextChangedListener(changeBankNumWatcher);
    changeBankNumWatcher = null;
    changeBankNumView = null;
    manageGetCodeView.setOnClickListener(null);
    manageGetCodeView = null;
    manageCodeButtonView.setOnClickListener(null);
    manageCodeButtonView = null;
  }
}
