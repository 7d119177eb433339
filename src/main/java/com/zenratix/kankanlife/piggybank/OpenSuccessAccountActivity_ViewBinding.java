/*
 * Connects OpenSuccessAccountActivity's view fields and click handler to the inflated layout, and
 * later undoes that connection. The constructor looks up each required view by id in the source
 * view and assigns it to the activity's fields. It then registers a debouncing listener on two
 * views, and both listeners forward to onViewClicked. unbind clears the fields and listeners and
 * may be called only once.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OpenSuccessAccountActivity_ViewBinding implements Unbinder {
  private OpenSuccessAccountActivity target;

  private View aboutReturnView;

  private View openAccountSuccessButtonView;

  /**
   * Uses the window's decor view as the source, so it only works after the activity's content view
   * has been set.
   */
  public OpenSuccessAccountActivity_ViewBinding(OpenSuccessAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenSuccessAccountActivity_ViewBinding(final OpenSuccessAccountActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mBankFirstText = Utils.findRequiredViewAsType(source, R.id.bank_first_text, "field 'mBankFirstText'", TextView.class);
    target.mBankAllText = Utils.findRequiredViewAsType(source, R.id.bank_all_text, "field 'mBankAllText'", TextView.class);
    target.mBankNameCenter = Utils.findRequiredViewAsType(source, R.id.bank_name_center, "field 'mBankNameCenter'", TextView.class);
    target.mSuccessCardNo = Utils.findRequiredViewAsType(source, R.id.success_card_no, "field 'mSuccessCardNo'", TextView.class);
    target.mOpenSuccessImage = Utils.findRequiredViewAsType(source, R.id.open_success_image, "field 'mOpenSuccessImage'", ImageView.class);
    target.mOpenSuccessText = Utils.findRequiredViewAsType(source, R.id.open_success_text, "field 'mOpenSuccessText'", TextView.class);
    // Both click listeners call the same method, which tells the two views apart by their id.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    // The debouncing listener drops repeated taps that arrive in quick succession, so a double tap
    // cannot start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.open_account_success_button, "method 'onViewClicked'");
    openAccountSuccessButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    OpenSuccessAccountActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mBankFirstText = null;
    target.mBankAllText = null;
    target.mBankNameCenter = null;
    target.mSuccessCardNo = null;
    target.mOpenSuccessImage = null;
    target.mOpenSuccessText = null;

    // Removing the listeners drops the views' references to the activity captured by the anonymous
    // listeners.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    openAccountSuccessButtonView.setOnClickListener(null);
    openAccountSuccessButtonView = null;
  }
}
