/*
 * Connects NewBusinessOneDialog to its layout. The text view is filled into mBusinessOneText, and
 * the close and action views, which have no fields, get listeners that call onViewClicked. Those
 * two views are kept here so unbind can detach them, and unbind clears the text field too.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class NewBusinessOneDialog_ViewBinding implements Unbinder {
  private NewBusinessOneDialog target;

  private View businessOneCloseView;

  private View businessOneButtonView;

  public NewBusinessOneDialog_ViewBinding(NewBusinessOneDialog target) {
    // Searches the dialog window's decor view, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewBusinessOneDialog_ViewBinding(final NewBusinessOneDialog target, View source) {
    this.target = target;

    View view;
    // Throws if business_one_text is missing or is not a TextView.
    target.mBusinessOneText = Utils.findRequiredViewAsType(source, R.id.business_one_text, "field 'mBusinessOneText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.business_one_close, "method 'onViewClicked'");
    businessOneCloseView = view;
    // The debouncing listener drops a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.business_one_button, "method 'onViewClicked'");
    businessOneButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    NewBusinessOneDialog target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBusinessOneText = null;

    businessOneCloseView.setOnClickListener(null);
    businessOneCloseView = null;
    businessOneButtonView.setOnClickListener(null);
    businessOneButtonView = null;
  }
}
