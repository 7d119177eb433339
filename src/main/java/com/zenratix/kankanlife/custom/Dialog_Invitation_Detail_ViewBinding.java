/*
 * Attaches debounced click listeners to the close and acknowledge views of a
 * Dialog_Invitation_Detail. Both listeners pass the clicked view to its onViewClicked(View), and
 * unbind() removes them. No dialog fields are assigned, and the two views are kept here only so
 * their listeners can be detached. unbind() may run once, and a second call throws
 * IllegalStateException.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class Dialog_Invitation_Detail_ViewBinding implements Unbinder {
  private Dialog_Invitation_Detail target;

  private View closeInvitationDetailView;

  private View invitationDetailKnowView;

  public Dialog_Invitation_Detail_ViewBinding(Dialog_Invitation_Detail target) {
    this(target, target.getWindow().getDecorView());
  }

  public Dialog_Invitation_Detail_ViewBinding(final Dialog_Invitation_Detail target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is absent from the inflated layout, so both views must exist in
    // the dialog's content.
    view = Utils.findRequiredView(source, R.id.close_invitation_detail, "method 'onViewClicked'");
    closeInvitationDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.invitation_detail_know, "method 'onViewClicked'");
    invitationDetailKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    Dialog_Invitation_Detail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners drops the views' references to the anonymous listeners, which
    // capture the dialog.
    closeInvitationDetailView.setOnClickListener(null);
    closeInvitationDetailView = null;
    invitationDetailKnowView.setOnClickListener(null);
    invitationDetailKnowView = null;
  }
}
