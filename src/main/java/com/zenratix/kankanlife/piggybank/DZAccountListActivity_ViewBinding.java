/*
 * Sets the title and list fields of DZAccountListActivity from the layout and routes back-button
 * clicks into onViewClicked; unbind clears both fields and the listener and can run only once. The
 * one-argument constructor searches the decor view, so the content view must be set before
 * binding.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the activity's annotated views and click handlers, and releases them again in unbind.
 */
public class DZAccountListActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is caught.
   */
  private DZAccountListActivity target;

  private View aboutReturnView;

  public DZAccountListActivity_ViewBinding(DZAccountListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DZAccountListActivity_ViewBinding(final DZAccountListActivity target, View source) {
    this.target = target;

    View view;
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mDzAccountList = Utils.findRequiredViewAsType(source, R.id.dz_account_list, "field 'mDzAccountList'", RecyclerView.class);
    // The back button has no activity field; aboutReturnView keeps it only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DZAccountListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mDzAccountList = null;

    // Removing the listener drops its reference to the activity.
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
