/*
 * Connects a RegisterOrForgetPasswordActivity to the views of its layout and wires their events
 * back to it. The constructor looks up each view by id under a source root and stores typed
 * references in the activity's fields. It also keeps its own reference to every view it attached a
 * listener to. Four EditTexts each get their own TextWatcher, and all four call
 * target.afterTextChanged; seven views send their clicks to target.onClick. unbind() undoes this:
 * it may run at most once after construction, and it clears the activity's fields and detaches
 * every listener through the saved views.
 */
package com.zenratix.kankanlife.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RegisterOrForgetPasswordActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind() sets it to null and uses that null to detect a second call.
   */
  private RegisterOrForgetPasswordActivity target;

  /**
   * Views are kept next to their listeners so unbind() can detach the exact watcher or click
   * listener added here, even after the activity's own fields have been nulled.
   */
  private View pleaseInputPhoneNumberView;

  private TextWatcher pleaseInputPhoneNumberWatcher;

  private View xxx01View;

  private View pleaseInputVerificationCodeView;

  private TextWatcher pleaseInputVerificationCodeWatcher;

  private View pleaseInputPasswordView;

  private TextWatcher pleaseInputPasswordWatcher;

  private View pleaseInputPasswordSureView;

  private TextWatcher pleaseInputPasswordSureWatcher;

  private View registerAccountView;

  private View xxx02View;

  private View xxx03View;

  private View getVerificationCodeView;

  private View forgetReturnView;

  private View agreementContentView;

  /**
   * Uses the window's decor view as the root, so each id below is searched for in the activity's
   * whole view tree.
   */
  public RegisterOrForgetPasswordActivity_ViewBinding(RegisterOrForgetPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * findRequiredView throws if an id is not found under source, and castView throws if the view is
   * not of the expected class. A layout change that drops or retypes one of these views therefore
   * fails here, at bind time, rather than later when the field is used.
   */
  public RegisterOrForgetPasswordActivity_ViewBinding(final RegisterOrForgetPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    // The quoted description is used only in the error message raised when the lookup or cast
    // fails.
    view = Utils.findRequiredView(source, R.id.please_input_phone_number, "field 'pleaseInputPhoneNumber' and method 'afterTextChanged'");
    target.pleaseInputPhoneNumber = Utils.castView(view, R.id.please_input_phone_number, "field 'pleaseInputPhoneNumber'", EditText.class);
    pleaseInputPhoneNumberView = view;
    // Only afterTextChanged forwards anything; the other two callbacks are empty, so the activity
    // hears about each edit once, after the text has been applied.
    pleaseInputPhoneNumberWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pleaseInputPhoneNumberWatcher);
    // timeTips, and the check box and layout further down, get no listener. They are bound in one
    // typed lookup and are not stored here for unbind().
    target.timeTips = Utils.findRequiredViewAsType(source, R.id.time_tips, "field 'timeTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.xxx_01, "field 'xxx01' and method 'onClick'");
    target.xxx01 = Utils.castView(view, R.id.xxx_01, "field 'xxx01'", ImageView.class);
    xxx01View = view;
    // The debouncing listener ignores a click that arrives too soon after the previous one, so a
    // quick double tap does not run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every click target calls the same target.onClick, which must tell the views apart by
        // their id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.please_input_verification_code, "field 'pleaseInputVerificationCode' and method 'afterTextChanged'");
    target.pleaseInputVerificationCode = Utils.castView(view, R.id.please_input_verification_code, "field 'pleaseInputVerificationCode'", EditText.class);
    pleaseInputVerificationCodeView = view;
    pleaseInputVerificationCodeWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        // This is the same handler the phone field uses. The callback carries only the Editable,
        // not which of the four fields changed.
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pleaseInputVerificationCodeWatcher);
    view = Utils.findRequiredView(source, R.id.please_input_password, "field 'pleaseInputPassword' and method 'afterTextChanged'");
    target.pleaseInputPassword = Utils.castView(view, R.id.please_input_password, "field 'pleaseInputPassword'", EditText.class);
    pleaseInputPasswordView = view;
    pleaseInputPasswordWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pleaseInputPasswordWatcher);
    view = Utils.findRequiredView(source, R.id.please_input_password_sure, "field 'pleaseInputPasswordSure' and method 'afterTextChanged'");
    target.pleaseInputPasswordSure = Utils.castView(view, R.id.please_input_password_sure, "field 'pleaseInputPasswordSure'", EditText.class);
    pleaseInputPasswordSureView = view;
    pleaseInputPasswordSureWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(pleaseInputPasswordSureWatcher);
    view = Utils.findRequiredView(source, R.id.register_account, "field 'registerAccount' and method 'onClick'");
    target.registerAccount = Utils.castView(view, R.id.register_account, "field 'registerAccount'", Button.class);
    registerAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx_02, "field 'xxx02' and method 'onClick'");
    target.xxx02 = Utils.castView(view, R.id.xxx_02, "field 'xxx02'", ImageView.class);
    xxx02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xxx_03, "field 'xxx03' and method 'onClick'");
    target.xxx03 = Utils.castView(view, R.id.xxx_03, "field 'xxx03'", ImageView.class);
    xxx03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.get_verification_code, "field 'getVerificationCode' and method 'onClick'");
    target.getVerificationCode = Utils.castView(view, R.id.get_verification_code, "field 'getVerificationCode'", TextView.class);
    getVerificationCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sureAgreementCheck = Utils.findRequiredViewAsType(source, R.id.sure_agreement_check, "field 'sureAgreementCheck'", CheckBox.class);
    target.sureAgreement = Utils.findRequiredViewAsType(source, R.id.sure_agreement, "field 'sureAgreement'", LinearLayout.class);
    // The field name does not follow the id here: the view with id forget_return is stored in
    // target.mForget.
    view = Utils.findRequiredView(source, R.id.forget_return, "field 'mForget' and method 'onClick'");
    target.mForget = Utils.castView(view, R.id.forget_return, "field 'mForget'", TextView.class);
    forgetReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // agreement_content is bound only for its click; no field on the activity receives it.
    view = Utils.findRequiredView(source, R.id.agreement_content, "method 'onClick'");
    agreementContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Throws IllegalStateException if called a second time. It clears every view field that was set
   * on the activity, then detaches each watcher and click listener through the views saved here,
   * so those views no longer reach the activity through its listeners.
   */
  @Override
  public void unbind() {
    RegisterOrForgetPasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so a repeated call fails at the check above instead of
    // touching fields that are already null.
    this.target = null;

    target.pleaseInputPhoneNumber = null;
    target.timeTips = null;
    target.xxx01 = null;
    target.pleaseInputVerificationCode = null;
    target.pleaseInputPassword = null;
    target.pleaseInputPasswordSure = null;
    target.registerAccount = null;
    target.xxx02 = null;
    target.xxx03 = null;
    target.getVerificationCode = null;
    target.sureAgreementCheck = null;
    target.sureAgreement = null;
    target.mForget = null;

    ((TextView) pleaseInputPhoneNumberView).removeTextChangedListener(pleaseInputPhoneNumberWatcher);
    pleaseInputPhoneNumberWatcher = null;
    pleaseInputPhoneNumberView = null;

    // Setting the click listener to null drops the debouncing listener, which holds the activity
    // through the captured target.
    xxx01View.setOnClickListener(null);
    xxx01View = null;

    ((TextView) pleaseInputVerificationCodeView).removeTextChangedListener(pleaseInputVerificationCodeWatcher);
    pleaseInputVerificationCodeWatcher = null;
    pleaseInputVerificationCodeView = null;

    ((TextView) pleaseInputPasswordView).removeTextChangedListener(pleaseInputPasswordWatcher);
    pleaseInputPasswordWatcher = null;
    pleaseInputPasswordView = null;

    ((TextView) pleaseInputPasswordSureView).removeTextChangedListener(pleaseInputPasswordSureWatcher);
    pleaseInputPasswordSureWatcher = null;
    pleaseInputPasswordSureView = null;

    registerAccountView.setOnClickListener(null);
    registerAccountView = null;

    xxx02View.setOnClickListener(null);
    xxx02View = null;

    xxx03View.setOnClickListener(null);
    xxx03View = null;

    getVerificationCodeView.setOnClickListener(null);
    getVerificationCodeView = null;

    forgetReturnView.setOnClickListener(null);
    forgetReturnView = null;

    // agreement_content had no activity field, so detaching its listener is the only cleanup it
    // needs.
    agreementContentView.setOnClickListener(null);
    agreementContentView = null;
  }
}
