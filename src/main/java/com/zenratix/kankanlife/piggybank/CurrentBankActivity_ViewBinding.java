/*
 * Connects twelve view fields of CurrentBankActivity to the layout and routes clicks on seven
 * views into its single onViewClicked, which receives the clicked view to tell them apart. Two of
 * the clickable views, about_return and title_detail, are also stored as activity fields; the
 * other five are bound for clicks only. Each clickable view is also kept here, so unbind can null
 * every field and remove every listener, after which the binding cannot be used again.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class CurrentBankActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null in unbind; that null is what makes a second unbind throw.
   */
  private CurrentBankActivity target;

  /**
   * These seven references exist only for unbind, which detaches each listener before dropping the
   * reference.
   */
  private View aboutReturnView;

  private View currentBankSetView;

  private View dzButton01View;

  private View dzButton02View;

  private View showHideNumberReView;

  private View titleDetailView;

  private View copyBankNumberView;

  public CurrentBankActivity_ViewBinding(CurrentBankActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public CurrentBankActivity_ViewBinding(final CurrentBankActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws at bind time if the id is missing from the layout or the view is
    // not of the given class, and the quoted field name appears in the message.
    target.mCurrentBankYue = Utils.findRequiredViewAsType(source, R.id.current_bank_yue, "field 'mCurrentBankYue'", TextView.class);
    target.mRecyCurrentBank = Utils.findRequiredViewAsType(source, R.id.recy_current_bank, "field 'mRecyCurrentBank'", RecyclerView.class);
    target.mNullProduct = Utils.findRequiredViewAsType(source, R.id.null_product, "field 'mNullProduct'", ImageView.class);
    target.mDzText02 = Utils.findRequiredViewAsType(source, R.id.dz_text_02, "field 'mDzText02'", TextView.class);
    target.mDzText03 = Utils.findRequiredViewAsType(source, R.id.dz_text_03, "field 'mDzText03'", TextView.class);
    target.mShowHideNumber = Utils.findRequiredViewAsType(source, R.id.show_hide_number, "field 'mShowHideNumber'", ImageView.class);
    target.mDzText04 = Utils.findRequiredViewAsType(source, R.id.dz_text_04, "field 'mDzText04'", TextView.class);
    target.mBottomBankText = Utils.findRequiredViewAsType(source, R.id.bottom_bank_text, "field 'mBottomBankText'", TextView.class);
    // The description names both the field and the method, since this one view serves both uses.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mAboutReturn' and method 'onViewClicked'");
    // castView checks the class of the view already found, so the field and the click source are
    // the same object.
    target.mAboutReturn = Utils.castView(view, R.id.about_return, "field 'mAboutReturn'", TextView.class);
    aboutReturnView = view;
    // Debouncing drops clicks that come too fast after a handled one, so a double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.title_detail, "field 'mTitleDetail' and method 'onViewClicked'");
    target.mTitleDetail = Utils.castView(view, R.id.title_detail, "field 'mTitleDetail'", TextView.class);
    titleDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRecyCurrentBcBank = Utils.findRequiredViewAsType(source, R.id.recy_current_bc_bank, "field 'mRecyCurrentBcBank'", RecyclerView.class);
    // current_bank_set has no activity field; its view is kept only in currentBankSetView.
    view = Utils.findRequiredView(source, R.id.current_bank_set, "method 'onViewClicked'");
    currentBankSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_button_01, "method 'onViewClicked'");
    dzButton01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.dz_button_02, "method 'onViewClicked'");
    dzButton02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The clickable view here is show_hide_number_re, a different id from the show_hide_number
    // image bound as a field above.
    view = Utils.findRequiredView(source, R.id.show_hide_number_re, "method 'onViewClicked'");
    showHideNumberReView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy_bank_number, "method 'onViewClicked'");
    copyBankNumberView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CurrentBankActivity target = this.target;
    // unbind can run once; a repeat throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views.
    target.mCurrentBankYue = null;
    target.mRecyCurrentBank = null;
    target.mNullProduct = null;
    target.mDzText02 = null;
    target.mDzText03 = null;
    target.mShowHideNumber = null;
    target.mDzText04 = null;
    target.mBottomBankText = null;
    target.mAboutReturn = null;
    target.mTitlebarName = null;
    target.mTitleDetail = null;
    target.mRecyCurrentBcBank = null;

    // Each anonymous listener holds the activity, so removing the listeners stops the views from
    // keeping it reachable.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    currentBankSetView.setOnClickListener(null);
    currentBankSetView = null;
    dzButton01View.setOnClickListener(null);
    dzButton01View = null;
    dzButton02View.setOnClickListener(null);
    dzButton02View = null;
    showHideNumberReView.setOnClickListener(null);
    showHideNumberReView = null;
    titleDetailView.setOnClickListener(null);
    titleDetailView = null;
    copyBankNumberView.setOnClickListener(null);
    copyBankNumberView = null;
  }
}
