/*
 * Connects SignNameActivity's fields to the views in its layout and passes clicks on three of them
 * to the activity's onClick. The constructor finds each required view by id, casts it to the
 * field's type, keeps the clickable views and attaches a debouncing listener to each. unbind may
 * run only once afterwards, and it undoes all of this.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MyAutograph;

public class SignNameActivity_ViewBinding implements Unbinder {
  private SignNameActivity target;

  private View viewIdCardReturn;

  private View viewSignClear;

  private View viewUploadSignButton;

  /**
   * Uses the window's decor view as the root. The activity's content view must already be set, or
   * the required lookups fail.
   */
  public SignNameActivity_ViewBinding(SignNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignNameActivity_ViewBinding(final SignNameActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    // The view is kept so unbind can still detach its listener after the target's field has been
    // cleared.
    viewIdCardReturn = view;
    // Every click listener calls the same onClick, so the activity tells the three views apart by
    // their ids.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_clear, "field 'mSignClear' and method 'onClick'");
    target.mSignClear = Utils.castView(view, R.id.sign_clear, "field 'mSignClear'", TextView.class);
    viewSignClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.upload_sign_button, "field 'mUploadSignButton' and method 'onClick'");
    target.mUploadSignButton = Utils.castView(view, R.id.upload_sign_button, "field 'mUploadSignButton'", Button.class);
    viewUploadSignButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // mSign gets no listener, so no view is stored for it and unbind has nothing to detach from
    // it.
    target.mSign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'mSign'", MyAutograph.class);
  }

  @Override
  public void unbind() {
    SignNameActivity target = this.target;
    // A second call finds target already null and throws here instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mSignClear = null;
    target.mUploadSignButton = null;
    target.mSign = null;

    viewIdCardReturn.setOnClickListener(null);
    viewIdCardReturn = null;
    viewSignClear.setOnClickListener(null);
    viewSignClear = null;
    viewUploadSignButton.setOnClickListener(null);
    viewUploadSignButton = null;
  }
}
