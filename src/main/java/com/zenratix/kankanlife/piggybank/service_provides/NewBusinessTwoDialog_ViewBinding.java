/*
 * Connects NewBusinessTwoDialog to its layout. The text view is filled into mBusinessTwoText, and
 * the close view (id business_one_close) and the action view get listeners that call
 * onViewClicked. Those views are kept here so unbind can detach them, and unbind clears the text
 * field too.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewBusinessTwoDialog_ViewBinding implements Unbinder {
  private NewBusinessTwoDialog target;

  private View businessOneCloseView;

  private View businessTwoButtonView;

  public NewBusinessTwoDialog_ViewBinding(NewBusinessTwoDialog target) {
    // Searches the dialog window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessTwoDialog_ViewBinding(final NewBusinessTwoDialog target, View source) {
    this.target = target;

    View view;
    // Throws if business_two_text is missing or is not a TextView.
    target.mBusinessTwoText = Utils.findRequiredViewAsType(source, R.id.business_two_text, "field 'mBusinessTwoText'", TextView.class);
    // Looks up the close id shared with the other dialog's layout.
    view = Utils.findRequiredView(source, R.id.business_one_close, "method 'onViewClicked'");
    businessOneCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_two_button, "method 'onViewClicked'");
    businessTwoButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBusinessTwoDialog target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessTwoText = null;

    businessOneCloseView.setOnClickListener(null);
    businessOneCloseView = null;
    businessTwoButtonView.setOnClickListener(null);
    businessTwoButtonView = null;
  }
}
