/*
 * Binds the views of DZAccountListDetailActivity's layout to that activity's fields and sends
 * clicks on seven views to its one onViewClicked handler. The constructor finds each view by
 * resource id under the given root, casts it to the field's widget type, and keeps each clickable
 * view in a field here so unbind can still reach it. unbind works only once: it first clears the
 * target reference, then nulls every bound field on the activity and removes each click listener.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class DZAccountListDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets this to null, which is how a second
   * unbind call is detected.
   */
  private DZAccountListDetailActivity target;

  /**
   * Held apart from the activity's own field so unbind can remove the listener after the activity
   * fields are nulled.
   */
  private View mChangeBankView;

  private View mChangePhoneView;

  private View mKefuPhoneView;

  private View mAccTroView;

  private View mAboutReturnView;

  private View mCheckFullCardView;

  private View mAboutBankView;

  public DZAccountListDetailActivity_ViewBinding(DZAccountListDetailActivity target) {
    // The decor view is the window's root, so every lookup searches the whole activity content;
    // the layout must already be set, so this runs after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public DZAccountListDetailActivity_ViewBinding(final DZAccountListDetailActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    // findRequiredView throws when the id is not found under source; the description string is
    // used only in that error message.
    view = Utils.findRequiredView(source, R.id.change_bank, "field 'mChangeBank' and method 'onViewClicked'");
    target.mChangeBank = Utils.castView(view, R.id.change_bank, "field 'mChangeBank'", TextView.class);
    mChangeBankView = view;
    // DebouncingOnClickListener ignores a click that comes before the previous one has finished,
    // so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_phone, "field 'mChangePhone' and method 'onViewClicked'");
    target.mChangePhone = Utils.castView(view, R.id.change_phone, "field 'mChangePhone'", TextView.class);
    mChangePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are just looked up and cast, with no listener, so unbind needs only to
    // null their fields.
    target.mSupportBankText = Utils.findRequiredViewAsType(source, R.id.support_bank_text, "field 'mSupportBankText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.kefu_phone, "field 'mKefuPhone' and method 'onViewClicked'");
    target.mKefuPhone = Utils.castView(view, R.id.kefu_phone, "field 'mKefuPhone'", TextView.class);
    mKefuPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.acc_tro, "field 'mAccTro' and method 'onViewClicked'");
    target.mAccTro = Utils.castView(view, R.id.acc_tro, "field 'mAccTro'", RelativeLayout.class);
    mAccTroView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLine05 = Utils.findRequiredViewAsType(source, R.id.line_05, "field 'mLine05'", ImageView.class);
    target.mRe05 = Utils.findRequiredViewAsType(source, R.id.re_05, "field 'mRe05'", RelativeLayout.class);
    target.mLine06 = Utils.findRequiredViewAsType(source, R.id.line_06, "field 'mLine06'", ImageView.class);
    // These views are only click targets and have no activity field, so just the view is kept, for
    // removing its listener later.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    mAboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.check_full_card, "method 'onViewClicked'");
    mCheckFullCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_bank, "method 'onViewClicked'");
    mAboutBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    DZAccountListDetailActivity target = this.target;
    // A second unbind fails here because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mChangeBank = null;
    target.mChangePhone = null;
    target.mSupportBankText = null;
    target.mKefuPhone = null;
    target.mAccTro = null;
    target.mLine05 = null;
    target.mRe05 = null;
    target.mLine06 = null;

    // Each anonymous listener holds the activity. Removing the listeners stops the views from
    // keeping a finished activity in memory.
    mChangeBankView.setOnClickListener(null);
    mChangeBankView = null;
    mChangePhoneView.setOnClickListener(null);
    mChangePhoneView = null;
    mKefuPhoneView.setOnClickListener(null);
    mKefuPhoneView = null;
    mAccTroView.setOnClickListener(null);
    mAccTroView = null;
    mAboutReturnView.setOnClickListener(null);
    mAboutReturnView = null;
    mCheckFullCardView.setOnClickListener(null);
    mCheckFullCardView = null;
    mAboutBankView.setOnClickListener(null);
    mAboutBankView = null;
  }
}
