/*
 * Binds LoginActivity's views for Butter Knife. The constructor finds each annotated view in the
 * given root and stores it in the activity's field. It also attaches listeners that forward to the
 * activity: clicks on nine views go to onClick(View), and text edits in the account and code
 * fields go to afterTextChanged(Editable). Each view that gets a listener is also held in a
 * private field here, so unbind can detach exactly what was attached. unbind may run only once: it
 * nulls the activity's fields, removes every listener, then drops its own references.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  /**
   * One field per view that receives a listener. unbind needs these to reach the views after the
   * activity's fields are cleared.
   */
  private View view2131300861;

  private View view2131296322;

  /**
   * The watcher instance itself is kept because removeTextChangedListener in unbind must receive
   * the same object that was added.
   */
  private TextWatcher view2131296322TextWatcher;

  private View view2131296919;

  private TextWatcher view2131296919TextWatcher;

  private View view2131297333;

  private View view2131299285;

  private View view2131296401;

  private View view2131300811;

  private View view2131300810;

  private View view2131299524;

  private View view2131299120;

  private View view2131299121;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Uses the decor view as root, so the activity's layout must already be set, or the first
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method, so a missing id error points at both
    // bindings that need this view.
    view = Utils.findRequiredView(source, R.id.xxx_msg, "field 'xxx_msg' and method 'onClick'");
    target.xxx_msg = Utils.castView(view, R.id.xxx_msg, "field 'xxx_msg'", ImageView.class);
    view2131300861 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All click bindings share onClick(View). The activity tells them apart by the view passed
        // as p0.
        target.onClick(p0);
      }
    });
    target.mMsgLoginTips = Utils.findRequiredViewAsType(source, R.id.msg_login_tips, "field 'mMsgLoginTips'", TextView.class);
    // The account and code fields both forward to the same afterTextChanged, which receives only
    // the Editable. It must compare that Editable with the fields' text to know which field
    // changed.
    view = Utils.findRequiredView(source, R.id.account_msg, "field 'mAccountMsg' and method 'afterTextChanged'");
    target.mAccountMsg = Utils.castView(view, R.id.account_msg, "field 'mAccountMsg'", EditText.class);
    view2131296322 = view;
    // Only afterTextChanged forwards to the activity; the other two callbacks are empty because
    // the interface requires them.
    view2131296322TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296322TextWatcher);
    target.mAccountLayoutMsg = Utils.findRequiredViewAsType(source, R.id.account_layout_msg, "field 'mAccountLayoutMsg'", RelativeLayout.class);
    target.mAccountBgMsg = Utils.findRequiredViewAsType(source, R.id.account_bg_msg, "field 'mAccountBgMsg'", ImageView.class);
    // Second text field bound the same way as the account field, with its own watcher instance so
    // each can be removed separately.
    view = Utils.findRequiredView(source, R.id.code_msg, "field 'mCodeMsg' and method 'afterTextChanged'");
    target.mCodeMsg = Utils.castView(view, R.id.code_msg, "field 'mCodeMsg'", EditText.class);
    view2131296919 = view;
    view2131296919TextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(view2131296919TextWatcher);
    // Click binding for the request-code view, which shares onClick with the login buttons.
    view = Utils.findRequiredView(source, R.id.get_msg_code, "field 'mGetMsgCode' and method 'onClick'");
    target.mGetMsgCode = Utils.castView(view, R.id.get_msg_code, "field 'mGetMsgCode'", TextView.class);
    view2131297333 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPasswordLayoutMsg = Utils.findRequiredViewAsType(source, R.id.password_layout_msg, "field 'mPasswordLayoutMsg'", RelativeLayout.class);
    target.mAccountBg1Msg = Utils.findRequiredViewAsType(source, R.id.account_bg1_msg, "field 'mAccountBg1Msg'", ImageView.class);
    target.mMsgInputLin = Utils.findRequiredViewAsType(source, R.id.msg_input_lin, "field 'mMsgInputLin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.msg_login_button, "field 'mMsgLoginButton' and method 'onClick'");
    target.mMsgLoginButton = Utils.castView(view, R.id.msg_login_button, "field 'mMsgLoginButton'", Button.class);
    view2131299285 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mMsgLoginRe = Utils.findRequiredViewAsType(source, R.id.msg_login_re, "field 'mMsgLoginRe'", RelativeLayout.class);
    // Layout and image fields without listeners get a typed lookup only, so unbind just nulls
    // them.
    target.mKuaijieLogin = Utils.findRequiredViewAsType(source, R.id.kuaijie_login, "field 'mKuaijieLogin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.agree_text, "field 'agreeText' and method 'onClick'");
    target.agreeText = Utils.castView(view, R.id.agree_text, "field 'agreeText'", TextView.class);
    view2131296401 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_login_lin, "field 'mWxLoginLin' and method 'onClick'");
    target.mWxLoginLin = Utils.castView(view, R.id.wx_login_lin, "field 'mWxLoginLin'", LinearLayout.class);
    view2131300811 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWxLoginView = Utils.findRequiredViewAsType(source, R.id.wx_login_view, "field 'mWxLoginView'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.wx_login_icon, "field 'mWxLoginIcon' and method 'onClick'");
    target.mWxLoginIcon = Utils.castView(view, R.id.wx_login_icon, "field 'mWxLoginIcon'", RelativeLayout.class);
    view2131300810 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.onkey_login_icon, "field 'mOnkeyLoginIcon' and method 'onClick'");
    target.mOnkeyLoginIcon = Utils.castView(view, R.id.onkey_login_icon, "field 'mOnkeyLoginIcon'", RelativeLayout.class);
    view2131299524 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mLoginCheckBox = Utils.findRequiredViewAsType(source, R.id.login_check_box, "field 'mLoginCheckBox'", CheckBox.class);
    // login_return and login_setting have no field in the activity, only a click binding. So they
    // are found with findRequiredView alone, and unbind does not null any activity field for them.
    view = Utils.findRequiredView(source, R.id.login_return, "method 'onClick'");
    view2131299120 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_setting, "method 'onClick'");
    view2131299121 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // Prevents a second unbind, which would otherwise call setOnClickListener on views already set
    // to null and fail there.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The binding's reference is cleared first, so a repeat call hits the check above.
    this.target = null;

    // Drops the activity's references to the bound views.
    target.xxx_msg = null;
    target.mMsgLoginTips = null;
    target.mAccountMsg = null;
    target.mAccountLayoutMsg = null;
    target.mAccountBgMsg = null;
    target.mCodeMsg = null;
    target.mGetMsgCode = null;
    target.mPasswordLayoutMsg = null;
    target.mAccountBg1Msg = null;
    target.mMsgInputLin = null;
    target.mMsgLoginButton = null;
    target.mMsgLoginRe = null;
    target.mKuaijieLogin = null;
    target.agreeText = null;
    target.mWxLoginLin = null;
    target.mWxLoginView = null;
    target.mWxLoginIcon = null;
    target.mOnkeyLoginIcon = null;
    target.mLoginCheckBox = null;

    // Each listener is detached before its view reference is nulled, because that reference is the
    // only handle this class keeps to the view.
    view2131300861.setOnClickListener(null);
    view2131300861 = null;
    ((TextView) view2131296322).removeTextChangedListener(view2131296322TextWatcher);
    // The cast on the line above is needed because the field is typed as View, and only TextView
    // has removeTextChangedListener.
    view2131296322TextWatcher = null;
    view2131296322 = null;
    ((TextView) view2131296919).removeTextChangedListener(view2131296919TextWatcher);
    view2131296919TextWatcher = null;
    view2131296919 = null;
    view2131297333.setOnClickListener(null);
    view2131297333 = null;
    view2131299285.setOnClickListener(null);
    view2131299285 = null;
    view2131296401.setOnClickListener(null);
    view2131296401 = null;
    view2131300811.setOnClickListener(null);
    view2131300811 = null;
    view2131300810.setOnClickListener(null);
    view2131300810 = null;
    view2131299524.setOnClickListener(null);
    view2131299524 = null;
    // The two views without activity fields are still detached here through the binding's own
    // references.
    view2131299120.setOnClickListener(null);
    view2131299120 = null;
    view2131299121.setOnClickListener(null);
    view2131299121 = null;
  }
}
