/*
 * Binds ChaoyangActivity's four views by id. Clicks on all of them go through debouncing listeners
 * to the activity's single onClick. Each view is also kept here so unbind() can detach its
 * listener. unbind() clears both the activity's fields and these references, and throws if called
 * a second time.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ChaoyangActivity_ViewBinding implements Unbinder {
  private ChaoyangActivity target;

  private View mIdCardReturnView;

  private View mCardRecordView;

  private View mChengrenView;

  private View mErtongView;

  /**
   * Uses the window's decor view as the search root, so the layout must already be set. A missing
   * id makes findRequiredView throw.
   */
  public ChaoyangActivity_ViewBinding(ChaoyangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChaoyangActivity_ViewBinding(final ChaoyangActivity target, View source) {
    this.target = target;

    View view;
    // The description string goes into the exception message if the view is missing or castView
    // finds a different type.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    mIdCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.card_record, "field 'mCardRecord' and method 'onClick'");
    target.mCardRecord = Utils.castView(view, R.id.card_record, "field 'mCardRecord'", TextView.class);
    mCardRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.chengren, "field 'mChengren' and method 'onClick'");
    target.mChengren = Utils.castView(view, R.id.chengren, "field 'mChengren'", ImageView.class);
    mChengrenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.ertong, "field 'mErtong' and method 'onClick'");
    target.mErtong = Utils.castView(view, R.id.ertong, "field 'mErtong'", ImageView.class);
    mErtongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ChaoyangActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing any view is what lets the check above reject a second unbind.
    this.target = null;

    target.mIdCardReturn = null;
    target.mCardRecord = null;
    target.mChengren = null;
    target.mErtong = null;

    // Removing each listener drops the view's reference to the activity captured in the
    // constructor.
    mIdCardReturnView.setOnClickListener(null);
    mIdCardReturnView = null;
    mCardRecordView.setOnClickListener(null);
    mCardRecordView = null;
    mChengrenView.setOnClickListener(null);
    mChengrenView = null;
    mErtongView.setOnClickListener(null);
    mErtongView = null;
  }
}
