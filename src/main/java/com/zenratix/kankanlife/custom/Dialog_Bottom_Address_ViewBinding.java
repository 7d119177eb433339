/*
 * Connects Dialog_Bottom_Address to its layout for ButterKnife. The constructor finds each
 * required view, casts it into the dialog's field, and routes clicks, plus text changes on the
 * city and district headers, to the dialog's handlers. unbind undoes all of that and may run only
 * once. The views and the two watchers are kept in fields so unbind can remove exactly the
 * listeners that were added.
 */
package com.zenratix.kankanlife.custom;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Bottom_Address_ViewBinding implements Unbinder {
  private Dialog_Bottom_Address target;

  private View closeAddressView;
  private View oneAddressView;
  private View twoAddressView;
  private TextWatcher twoAddressTextWatcher;
  private View threeAddressView;
  private TextWatcher threeAddressTextWatcher;
  private View fourAddressView;

  /**
   * Uses the window's decor view as the lookup root, so the content view must already be set, as
   * it is when ButterKnife.bind(this) runs in onCreate.
   */
  public Dialog_Bottom_Address_ViewBinding(Dialog_Bottom_Address target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Bottom_Address_ViewBinding(final Dialog_Bottom_Address target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an error built from this description if the id is not in the
    // layout; castView fails the same way if the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.close_address, "field 'mCloseAddress' and method 'onViewClicked'");
    target.mCloseAddress = Utils.castView(view, R.id.close_address, "field 'mCloseAddress'", ImageView.class);
    closeAddressView = view;
    // DebouncingOnClickListener ignores further clicks until the previous one has been handled, so
    // a quick double tap on a header sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.one_address, "field 'mOneAddress' and method 'onViewClicked'");
    target.mOneAddress = Utils.castView(view, R.id.one_address, "field 'mOneAddress'", TextView.class);
    oneAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.two_address, "field 'mTwoAddress', method 'onViewClicked', and method 'afterTextChanged'");
    target.mTwoAddress = Utils.castView(view, R.id.two_address, "field 'mTwoAddress'", TextView.class);
    twoAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only afterTextChanged forwards to the dialog; the other two callbacks are empty. The watcher
    // is stored so unbind can remove this exact instance.
    twoAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(twoAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.three_address, "field 'mThreeAddress', method 'onViewClicked', and method 'afterTextChanged'");
    target.mThreeAddress = Utils.castView(view, R.id.three_address, "field 'mThreeAddress'", TextView.class);
    threeAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Forwards to the same dialog method as the city watcher, which checks both headers whichever
    // one changed.
    threeAddressTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.afterTextChanged(p0);
      }
    };
    ((TextView) view).addTextChangedListener(threeAddressTextWatcher);
    view = Utils.findRequiredView(source, R.id.four_address, "field 'mFourAddress' and method 'onViewClicked'");
    target.mFourAddress = Utils.castView(view, R.id.four_address, "field 'mFourAddress'", TextView.class);
    fourAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The list only needs its field; no listener is attached to it here.
    target.mAddressList = Utils.findRequiredViewAsType(source, R.id.address_list, "field 'mAddressList'", ListView.class);
  }

  /**
   * Clears the target's fields, then detaches every click listener and both text watchers, so the
   * views stop calling into the dialog.
   */
  @Override
  public void unbind() {
    Dialog_Bottom_Address target = this.target;
    // A second call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCloseAddress = null;
    target.mOneAddress = null;
    target.mTwoAddress = null;
    target.mThreeAddress = null;
    target.mFourAddress = null;
    target.mAddressList = null;

    closeAddressView.setOnClickListener(null);
    closeAddressView = null;
    oneAddressView.setOnClickListener(null);
    oneAddressView = null;
    twoAddressView.setOnClickListener(null);
    ((TextView) twoAddressView).removeTextChangedListener(twoAddressTextWatcher);
    twoAddressTextWatcher = null;
    twoAddressView = null;
    threeAddressView.setOnClickListener(null);
    ((TextView) threeAddressView).removeTextChangedListener(threeAddressTextWatcher);
    threeAddressTextWatcher = null;
    threeAddressView = null;
    fourAddressView.setOnClickListener(null);
    fourAddressView = null;
  }
}
