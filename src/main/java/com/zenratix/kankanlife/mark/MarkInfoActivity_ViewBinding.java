/*
 * Connects MarkInfoActivity's annotated fields and handlers to the views in its layout. Each
 * required view is looked up and cast, then assigned to its field. The return button, scan image
 * and submit button get debounced click listeners that forward to onClick. The ID field gets a
 * text watcher that forwards only onTextChanged. Every listened-to view is kept in a field so that
 * unbind can detach its listener and clear the activity's references.
 */
package com.zenratix.kankanlife.mark;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MarkInfoActivity_ViewBinding implements Unbinder {
  private MarkInfoActivity target;

  /**
   * These view fields and the watcher field exist so that unbind can remove exactly the listeners
   * attached here.
   */
  private View view2131296276;

  private View view2131297164;

  private TextWatcher view2131297164TextWatcher;

  private View view2131297410;

  private View view2131297409;

  /**
   * Uses the window's decor view as the root, so every lookup searches the whole activity layout.
   */
  public MarkInfoActivity_ViewBinding(MarkInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required: a missing or wrongly typed view throws here, using the quoted field
   * and method names in the message.
   */
  public MarkInfoActivity_ViewBinding(final MarkInfoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.about_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.about_return, "field 'mCardReturn'", TextView.class);
    view2131296276 = view;
    // DebouncingOnClickListener calls doClick, which hands the original view to onClick so the
    // switch can tell the buttons apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitleName'", TextView.class);
    target.mEditName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'mEditName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.edit_id, "field 'mEditId' and method 'onTextChanged'");
    target.mEditId = Utils.castView(view, R.id.edit_id, "field 'mEditId'", EditText.class);
    view2131297164 = view;
    // Only onTextChanged forwards to the activity; the other two callbacks are empty.
    view2131297164TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged(p0, p1, p2, p3);
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131297164TextWatcher);
    view = Utils.findRequiredView(source, R.id.grade_scan, "field 'mGradeScan' and method 'onClick'");
    target.mGradeScan = Utils.castView(view, R.id.grade_scan, "field 'mGradeScan'", ImageView.class);
    view2131297410 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.grade_info_button, "field 'mGradeInfoButton' and method 'onClick'");
    target.mGradeInfoButton = Utils.castView(view, R.id.grade_info_button, "field 'mGradeInfoButton'", Button.class);
    view2131297409 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkInfoActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mEditName = null;
    target.mEditId = null;
    target.mGradeScan = null;
    target.mGradeInfoButton = null;

    // Detaches each listener before dropping the reference, so the views no longer call back into
    // the activity.
    view2131296276.setOnClickListener(null);
    view2131296276 = null;
    ((TextView) view2131297164).removeTextChangedListener(view2131297164TextWatcher);
    view2131297164TextWatcher = null;
    view2131297164 = null;
    view2131297410.setOnClickListener(null);
    view2131297410 = null;
    view2131297409.setOnClickListener(null);
    view2131297409 = null;
  }
}
