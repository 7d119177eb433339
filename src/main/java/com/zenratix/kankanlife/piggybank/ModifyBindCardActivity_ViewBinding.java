/*
 * Connects the views of the ModifyBindCardActivity layout to that activity's fields and sends taps
 * on three of them to its onViewClicked. The constructor looks up each id under a root view,
 * checks its type and stores it on the activity. The return, supported-bank-list and change-card
 * views also get a debouncing click listener and are kept here, so that unbind can detach those
 * listeners later. unbind reverses the binding and may be called only once per instance.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ModifyBindCardActivity_ViewBinding implements Unbinder {
  private ModifyBindCardActivity target;

  /**
   * Kept only so unbind can remove their listeners; the other bound views have no listener and are
   * not stored here.
   */
  private View aboutReturnView;
  private View supportBankListView;
  private View buttonChangeCardView;

  /**
   * Searches the activity's whole window decor view, so the content layout must already be set
   * when this runs.
   */
  public ModifyBindCardActivity_ViewBinding(ModifyBindCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyBindCardActivity_ViewBinding(final ModifyBindCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string only feeds
    // that error message.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // The debouncing listener drops a tap that arrives before the previous one has been handled,
    // so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mAlreadyBindCardLogo = Utils.findRequiredViewAsType(source, R.id.already_bind_card_logo, "field 'mAlreadyBindCardLogo'", ImageView.class);
    target.mAlreadyBindCardName = Utils.findRequiredViewAsType(source, R.id.already_bind_card_name, "field 'mAlreadyBindCardName'", TextView.class);
    target.mAlreadyBindCardDetail = Utils.findRequiredViewAsType(source, R.id.already_bind_card_detail, "field 'mAlreadyBindCardDetail'", TextView.class);
    target.mChangeNewBankNumber = Utils.findRequiredViewAsType(source, R.id.change_new_bank_number, "field 'mChangeNewBankNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.support_bank_list, "field 'mSupportBankList' and method 'onViewClicked'");
    target.mSupportBankList = Utils.castView(view, R.id.support_bank_list, "field 'mSupportBankList'", TextView.class);
    supportBankListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.button_change_card, "field 'mButtonChangeCard' and method 'onViewClicked'");
    target.mButtonChangeCard = Utils.castView(view, R.id.button_change_card, "field 'mButtonChangeCard'", Button.class);
    buttonChangeCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyBindCardActivity target = this.target;
    // Clearing target before anything else means a second call to unbind fails here instead of
    // working on nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mAlreadyBindCardLogo = null;
    target.mAlreadyBindCardName = null;
    target.mAlreadyBindCardDetail = null;
    target.mChangeNewBankNumber = null;
    target.mSupportBankList = null;
    target.mButtonChangeCard = null;

    // Each listener captures target, so detaching it stops the view from holding on to the
    // activity after unbind.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    supportBankListView.setOnClickListener(null);
    supportBankListView = null;
    buttonChangeCardView.setOnClickListener(null);
    buttonChangeCardView = null;
  }
}
