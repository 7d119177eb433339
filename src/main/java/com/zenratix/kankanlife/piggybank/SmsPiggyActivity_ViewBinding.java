/*
 * Fills SmsPiggyActivity's view fields from the layout and sends clicks on the SMS button, the
 * send-message text and the back button to a single onViewClicked, which has to tell them apart by
 * view id. The one-argument constructor searches the window's decor view, and unbind undoes the
 * work exactly once.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class SmsPiggyActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which then serves as the already-unbound marker.
   */
  private SmsPiggyActivity target;

  /**
   * The back button has no field in the activity; this reference exists only so unbind can detach
   * its listener.
   */
  private View aboutReturnView;

  private View smsSendMessageView;

  private View smsButtonView;

  public SmsPiggyActivity_ViewBinding(SmsPiggyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SmsPiggyActivity_ViewBinding(final SmsPiggyActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout; the description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.sms_button, "field 'mSmsButton' and method 'onViewClicked'");
    target.mSmsButton = Utils.castView(view, R.id.sms_button, "field 'mSmsButton'", Button.class);
    smsButtonView = view;
    // Debounced, so quick repeated taps do not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mSmsCode = Utils.findRequiredViewAsType(source, R.id.sms_code, "field 'mSmsCode'", EditText.class);
    target.mSmsPhoneNumber = Utils.findRequiredViewAsType(source, R.id.sms_phone_number, "field 'mSmsPhoneNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sms_send_message, "field 'mSmsSendMessage' and method 'onViewClicked'");
    target.mSmsSendMessage = Utils.castView(view, R.id.sms_send_message, "field 'mSmsSendMessage'", TextView.class);
    smsSendMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SmsPiggyActivity target = this.target;
    // A second unbind throws instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSmsButton = null;
    target.mSmsCode = null;
    target.mSmsPhoneNumber = null;
    target.mSmsSendMessage = null;
    target.mTitlebarName = null;

    // Removing the anonymous listeners drops the views' references back to the activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    smsSendMessageView.setOnClickListener(null);
    smsSendMessageView = null;
    smsButtonView.setOnClickListener(null);
    smsButtonView = null;
  }
}
