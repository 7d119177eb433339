/*
 * Binds the views of AdvanceAgeModelCheckActivity from a root view. It assigns eight widget fields
 * on the activity and attaches debounced click listeners to six views. Every listener forwards the
 * clicked view to target.onViewClicked(v), so the activity tells the clicks apart by view id. The
 * constructor does all the binding in one pass. unbind() reverses it exactly once, clearing the
 * activity's fields and detaching each listener it attached.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AdvanceAgeModelCheckActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() treats a null here as the sign that the
   * bindings were already cleared.
   */
  private AdvanceAgeModelCheckActivity target;

  /**
   * Each clickable view is also kept in this class so unbind() can detach its listener. The last
   * three are not stored on the activity at all, so these fields are their only reference.
   */
  private View advanceagemodelReturnView;

  private View advancemodelOcrView;

  private View advanceageNextView;

  private View blRecordQueryView;

  private View blMylifeView;

  private View advanceagemodelRightView;

  /**
   * Uses the window's decor view as the root, so the activity must already have set its content
   * view; otherwise the required lookups find nothing.
   */
  public AdvanceAgeModelCheckActivity_ViewBinding(AdvanceAgeModelCheckActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AdvanceAgeModelCheckActivity_ViewBinding(final AdvanceAgeModelCheckActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string only feeds the exception message that findRequiredView raises when
    // the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.advanceagemodel_return, "field 'advanceagemodelReturn' and method 'onViewClicked'");
    target.advanceagemodelReturn = Utils.castView(view, R.id.advanceagemodel_return, "field 'advanceagemodelReturn'", TextView.class);
    advanceagemodelReturnView = view;
    // Passes the clicked view through so one handler can serve all six clickable views by checking
    // the view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.advancemodelEditName = Utils.findRequiredViewAsType(source, R.id.advancemodel_edit_name, "field 'advancemodelEditName'", EditText.class);
    target.advancemodelNameLayout = Utils.findRequiredViewAsType(source, R.id.advancemodel_name_layout, "field 'advancemodelNameLayout'", RelativeLayout.class);
    target.advancemodelIdnumEdit = Utils.findRequiredViewAsType(source, R.id.advancemodel_idnum_edit, "field 'advancemodelIdnumEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.advancemodel_ocr, "field 'advancemodelOcr' and method 'onViewClicked'");
    target.advancemodelOcr = Utils.castView(view, R.id.advancemodel_ocr, "field 'advancemodelOcr'", Button.class);
    advancemodelOcrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.advancemodelCivilLayout = Utils.findRequiredViewAsType(source, R.id.advancemodel_civil_layout, "field 'advancemodelCivilLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.advanceage_next, "field 'advanceageNext' and method 'onViewClicked'");
    target.advanceageNext = Utils.castView(view, R.id.advanceage_next, "field 'advanceageNext'", Button.class);
    advanceageNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.advanceTitle = Utils.findRequiredViewAsType(source, R.id.advance_title, "field 'advanceTitle'", TextView.class);
    // This view and the next two get a listener but no activity field, so only their clicks matter
    // to the activity.
    view = Utils.findRequiredView(source, R.id.bl_record_query, "method 'onViewClicked'");
    blRecordQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.bl_mylife, "method 'onViewClicked'");
    blMylifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.advanceagemodel_right, "method 'onViewClicked'");
    advanceagemodelRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AdvanceAgeModelCheckActivity target = this.target;
    // A second call to unbind() fails here instead of dereferencing the already-cleared listener
    // fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.advanceagemodelReturn = null;
    target.advancemodelEditName = null;
    target.advancemodelNameLayout = null;
    target.advancemodelIdnumEdit = null;
    target.advancemodelOcr = null;
    target.advancemodelCivilLayout = null;
    target.advanceageNext = null;
    target.advanceTitle = null;

    // Detaching each listener drops the anonymous listener's reference to the activity, so the
    // views no longer keep it reachable.
    advanceagemodelReturnView.setOnClickListener(null);
    advanceagemodelReturnView = null;
    advancemodelOcrView.setOnClickListener(null);
    advancemodelOcrView = null;
    advanceageNextView.setOnClickListener(null);
    advanceageNextView = null;
    blRecordQueryView.setOnClickListener(null);
    blRecordQueryView = null;
    blMylifeView.setOnClickListener(null);
    blMylifeView = null;
    advanceagemodelRightView.setOnClickListener(null);
    advanceagemodelRightView = null;
  }
}
