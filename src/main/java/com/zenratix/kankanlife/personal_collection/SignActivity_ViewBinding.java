/*
 * Binds SignActivity's nine view fields by resource id and sends clicks on four of them to its
 * onClick. The constructor finds each view under a root, casts it to the field type and, for
 * clickable views, stores it and attaches a debouncing listener. unbind clears the nine fields,
 * then removes the four listeners, and can run only once.
 */
package com.zenratix.kankanlife.personal_collection;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MyAutograph;

public class SignActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to reject a second call.
   */
  private SignActivity target;

  /**
   * Separate references to the four clickable views remain after the target's fields are nulled,
   * so their listeners can still be detached.
   */
  private View signReturnClick;
  private View saveSignClick;
  private View signClearClick;
  private View saveSignNextClick;

  /**
   * Uses the activity window's decor view as root, so setContentView must have run first.
   */
  public SignActivity_ViewBinding(SignActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SignActivity_ViewBinding(final SignActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type makes construction throw, with the quoted description
    // naming the field and handler in the message.
    view = Utils.findRequiredView(source, R.id.sign_return, "field 'signReturn' and method 'onClick'");
    target.signReturn = Utils.castView(view, R.id.sign_return, "field 'signReturn'", TextView.class);
    signReturnClick = view;
    // All four listeners forward to the single onClick, which switches on the view id; debouncing
    // drops rapid repeat taps, which helps keep one tap from being handled twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The signature pads and the two step layouts get plain bindings with no click handling.
    target.sign = Utils.findRequiredViewAsType(source, R.id.sign, "field 'sign'", MyAutograph.class);
    view = Utils.findRequiredView(source, R.id.save_sign, "field 'saveSign' and method 'onClick'");
    target.saveSign = Utils.castView(view, R.id.save_sign, "field 'saveSign'", Button.class);
    saveSignClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sign_clear, "field 'signClear' and method 'onClick'");
    target.signClear = Utils.castView(view, R.id.sign_clear, "field 'signClear'", TextView.class);
    signClearClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.save_sign_next, "field 'saveSignNext' and method 'onClick'");
    target.saveSignNext = Utils.castView(view, R.id.save_sign_next, "field 'saveSignNext'", Button.class);
    saveSignNextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.signOne = Utils.findRequiredViewAsType(source, R.id.sign_one, "field 'signOne'", LinearLayout.class);
    target.sign2 = Utils.findRequiredViewAsType(source, R.id.sign2, "field 'sign2'", MyAutograph.class);
    target.signTwo = Utils.findRequiredViewAsType(source, R.id.sign_two, "field 'signTwo'", LinearLayout.class);
    target.signName = Utils.findRequiredViewAsType(source, R.id.sign_name, "field 'signName'", TextView.class);
  }

  @Override
  public void unbind() {
    SignActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.signReturn = null;
    target.sign = null;
    target.saveSign = null;
    target.signClear = null;
    target.saveSignNext = null;
    target.signOne = null;
    target.sign2 = null;
    target.signTwo = null;
    target.signName = null;

    // Listeners are removed after the fields are cleared, through the saved click views rather
    // than the now-null target fields.
    signReturnClick.setOnClickListener(null);
    signReturnClick = null;
    saveSignClick.setOnClickListener(null);
    saveSignClick = null;
    signClearClick.setOnClickListener(null);
    signClearClick = null;
    saveSignNextClick.setOnClickListener(null);
    saveSignNextClick = null;
  }
}
