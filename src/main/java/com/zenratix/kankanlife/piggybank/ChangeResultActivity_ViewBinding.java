/*
 * Finds the two text views that ChangeResultActivity declares and sets them on its fields, and
 * routes clicks on the back and confirm buttons into onViewClicked. unbind undoes all of it and
 * may run only once. The one-argument constructor searches the window's decor view, so the content
 * view must be set first, as the activity does before binding.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class ChangeResultActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on this.
   */
  private ChangeResultActivity target;

  /**
   * Kept only so unbind can detach the listener.
   */
  private View aboutReturnView;

  private View changeResultButtonView;

  public ChangeResultActivity_ViewBinding(ChangeResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeResultActivity_ViewBinding(final ChangeResultActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mChangeResultText = Utils.findRequiredViewAsType(source, R.id.change_result_text, "field 'mChangeResultText'", TextView.class);
    // A missing view makes this throw at bind time, with the quoted description in the message,
    // instead of failing later at the first click.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    // The debouncing listener drops clicks that follow a handled one too quickly, so a double tap
    // calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.change_result_button, "method 'onViewClicked'");
    changeResultButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ChangeResultActivity target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mChangeResultText = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    changeResultButtonView.setOnClickListener(null);
    changeResultButtonView = null;
  }
}
