/*
 * Binds OpenAccountActivity's return label, title, title bar, open-account button, text view and
 * agreement link to the layout. Clicks on the return label, button and link go to the activity's
 * onClick. unbind clears those fields and listeners once, and a second call throws.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OpenAccountActivity_ViewBinding implements Unbinder {
  private OpenAccountActivity target;

  private View mCardReturnView;

  private View mOpenAccountView;

  private View mMinsheAgreeView;

  public OpenAccountActivity_ViewBinding(OpenAccountActivity target) {
    // Using the decor view as root requires setContentView to have run first.
    this(target, target.getWindow().getDecorView());
  }

  public OpenAccountActivity_ViewBinding(final OpenAccountActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    mCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Plain fields with no click handling are looked up and type-checked in one call, and no view
    // reference is kept for them.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.open_account, "field 'mOpenAccount' and method 'onClick'");
    target.mOpenAccount = Utils.castView(view, R.id.open_account, "field 'mOpenAccount'", Button.class);
    mOpenAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.mText01 = Utils.findRequiredViewAsType(source, R.id.text_01, "field 'mText01'", TextView.class);
    view = Utils.findRequiredView(source, R.id.minshe_agree, "field 'mMinsheAgree' and method 'onClick'");
    target.mMinsheAgree = Utils.castView(view, R.id.minshe_agree, "field 'mMinsheAgree'", TextView.class);
    mMinsheAgreeView = view;
    // Debounced, so repeat taps on the agreement link in quick succession are dropped before
    // reaching onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mOpenAccount = null;
    target.mText01 = null;
    target.mMinsheAgree = null;

    // The kept view references are the only way to reach these views here, since the activity's
    // fields were nulled just above.
    mCardReturnView.setOnClickListener(null);
    mCardReturnView = null;
    mOpenAccountView.setOnClickListener(null);
    mOpenAccountView = null;
    mMinsheAgreeView.setOnClickListener(null);
    mMinsheAgreeView = null;
  }
}
