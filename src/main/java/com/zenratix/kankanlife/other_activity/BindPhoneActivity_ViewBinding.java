/*
 * Connects BindPhoneActivity's annotated fields and handlers to views found under a source view.
 * Each required view is looked up by id, cast to the field's type and assigned to the activity.
 * Click views forward to the activity's onClick through a debouncing listener, and both EditTexts
 * get a TextWatcher that forwards afterTextChanged. The views and watchers are kept so that unbind
 * can detach the listeners and clear the activity's fields, and unbind may run only once.
 */
package com.zenratix.kankanlife.other_activity;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class BindPhoneActivity_ViewBinding implements Unbinder {
  private BindPhoneActivity target;

  private View aboutReturnView;
  private TextWatcher wxBindPhoneTextWatcher;
  private View wxBindPhoneView;
  private TextWatcher wxBindCodeTextWatcher;
  private View wxBindCodeView;
  private View wxGetCodeView;
  private View wxBindView;
  private View shortMessageXxxView;

  /**
   * Searches the window's decor view, so the content view must already be set, which is why
   * onCreate calls setContentView before ButterKnife.bind.
   */
  public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method in that error.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onClick'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // The debouncing listener suppresses repeat clicks in quick succession before delegating to
    // the activity's single onClick switch.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.wx_bind_phone, "field 'mWxBindPhone' and method 'afterTextChanged'");
    target.mWxBindPhone = Utils.castView(view, R.id.wx_bind_phone, "field 'mWxBindPhone'", EditText.class);
    wxBindPhoneView = view;
    // Only afterTextChanged is forwarded; the other two callbacks are intentionally empty.
    wxBindPhoneTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(wxBindPhoneTextWatcher);
    // The code field forwards to the same activity method, which rereads both fields, so it does
    // not matter which field fired.
    view = Utils.findRequiredView(source, R.id.wx_bind_code, "field 'mWxBindCode' and method 'afterTextChanged'");
    target.mWxBindCode = Utils.castView(view, R.id.wx_bind_code, "field 'mWxBindCode'", EditText.class);
    wxBindCodeView = view;
    wxBindCodeTextWatcher = new TextWatcher() {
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
    ((TextView) view).addTextChangedListener(wxBindCodeTextWatcher);
    view = Utils.findRequiredView(source, R.id.wx_get_code, "field 'mWxGetCode' and method 'onClick'");
    target.mWxGetCode = Utils.castView(view, R.id.wx_get_code, "field 'mWxGetCode'", TextView.class);
    wxGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx_bind, "field 'mWxBind' and method 'onClick'");
    target.mWxBind = Utils.castView(view, R.id.wx_bind, "field 'mWxBind'", Button.class);
    wxBindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.short_message_xxx, "field 'shortMessageXxx' and method 'onClick'");
    target.shortMessageXxx = Utils.castView(view, R.id.short_message_xxx, "field 'shortMessageXxx'", ImageView.class);
    shortMessageXxxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BindPhoneActivity target = this.target;
    // Clearing target first makes a second unbind throw instead of dereferencing nulled views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mWxBindPhone = null;
    target.mWxBindCode = null;
    target.mWxGetCode = null;
    target.mWxBind = null;
    target.shortMessageXxx = null;

    // The listeners are removed through the stored view references, because the activity's own
    // fields were nulled just above.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    ((TextView) wxBindPhoneView).removeTextChangedListener(wxBindPhoneTextWatcher);
    wxBindPhoneTextWatcher = null;
    wxBindPhoneView = null;
    ((TextView) wxBindCodeView).removeTextChangedListener(wxBindCodeTextWatcher);
    wxBindCodeTextWatcher = null;
    wxBindCodeView = null;
    wxGetCodeView.setOnClickListener(null);
    wxGetCodeView = null;
    wxBindView.setOnClickListener(null);
    wxBindView = null;
    shortMessageXxxView.setOnClickListener(null);
    shortMessageXxxView = null;
  }
}
