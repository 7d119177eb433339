/*
 * Connects a GovCheckDialog to its views. It looks up three views by id in the dialog's view tree
 * and stores the text_07 view in the dialog's mText07 field. Clicks on that view and on the two
 * gov_dialog buttons all go to the dialog's single onViewClicked method, which tells them apart by
 * view id. The binding keeps its own references to the three views so unbind can detach their
 * listeners, and unbind may run only once.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GovCheckDialog_ViewBinding implements Unbinder {
  private GovCheckDialog target;

  private View text07View;
  private View govNoCheckButtonView;
  private View govCheckButtonView;

  /**
   * Uses the dialog window's decor view as the search root, so the dialog must already have a
   * window with its content set.
   */
  public GovCheckDialog_ViewBinding(GovCheckDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GovCheckDialog_ViewBinding(final GovCheckDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.text_07, "field 'mText07' and method 'onViewClicked'");
    target.mText07 = Utils.castView(view, R.id.text_07, "field 'mText07'", TextView.class);
    text07View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gov_dialog_button_nocheck, "method 'onViewClicked'");
    govNoCheckButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.gov_dialog_button_check, "method 'onViewClicked'");
    govCheckButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GovCheckDialog target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mText07 = null;

    text07View.setOnClickListener(null);
    text07View = null;
    govNoCheckButtonView.setOnClickListener(null);
    govNoCheckButtonView = null;
    govCheckButtonView.setOnClickListener(null);
    govCheckButtonView = null;
  }
}
