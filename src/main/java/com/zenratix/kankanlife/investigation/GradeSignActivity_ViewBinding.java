/*
 * Looks up the grade-sign screen's views under a given root view and stores them in
 * GradeSignActivity's fields. It also routes clicks on three of those views to the activity's
 * single onClick. unbind later reverses all of this. It nulls the activity's fields, then detaches
 * the three listeners, so the views stop holding the activity.
 */
package com.zenratix.kankanlife.investigation;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.MyAutograph;

public class GradeSignActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also uses it to detect a second call.
   */
  private GradeSignActivity target;

  /**
   * Only views that got a click listener are kept here, so unbind can detach their listeners
   * later.
   */
  private View cardReturnView;

  private View signAgainView;

  private View comfirmSignButtonView;

  public GradeSignActivity_ViewBinding(GradeSignActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public GradeSignActivity_ViewBinding(final GradeSignActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    cardReturnView = view;
    // The listener captures target and passes each debounced click to target.onClick, which must
    // tell the three views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sign_again, "field 'mSignAgain' and method 'onClick'");
    target.mSignAgain = Utils.castView(view, R.id.sign_again, "field 'mSignAgain'", TextView.class);
    signAgainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_sign_button, "field 'mComfirmSignButton' and method 'onClick'");
    target.mComfirmSignButton = Utils.castView(view, R.id.comfirm_sign_button, "field 'mComfirmSignButton'", Button.class);
    comfirmSignButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mGradeSign = Utils.findRequiredViewAsType(source, R.id.grade_sign, "field 'mGradeSign'", MyAutograph.class);
  }

  @Override
  public void unbind() {
    GradeSignActivity target = this.target;
    // A second unbind fails here instead of clearing fields on an activity it no longer tracks.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mSignAgain = null;
    target.mComfirmSignButton = null;
    target.mGradeSign = null;

    // Detaching the listeners drops each view's reference to an anonymous listener that holds the
    // activity.
    cardReturnView.setOnClickListener(null);
    cardReturnView = null;
    signAgainView.setOnClickListener(null);
    signAgainView = null;
    comfirmSignButtonView.setOnClickListener(null);
    comfirmSignButtonView = null;
  }
}
