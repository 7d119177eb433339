/*
 * Fills TransactionsActivity's title, list and empty-state fields and sends back-button clicks to
 * onViewClicked. unbind clears them once and throws IllegalStateException if it is called again.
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
public class TransactionsActivity_ViewBinding implements Unbinder {
  private TransactionsActivity target;

  /**
   * The back button has no activity field; this reference is kept only so unbind can remove its
   * listener.
   */
  private View aboutReturnView;

  public TransactionsActivity_ViewBinding(TransactionsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TransactionsActivity_ViewBinding(final TransactionsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view is not of the given class, so
    // the layout must contain all three views.
    target.mTitlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'mTitlebarName'", TextView.class);
    target.mTransactionsList = Utils.findRequiredViewAsType(source, R.id.transactions_list, "field 'mTransactionsList'", RecyclerView.class);
    target.mNoTransactions = Utils.findRequiredViewAsType(source, R.id.no_transactions, "field 'mNoTransactions'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    aboutReturnView = view;
    // Debounced, so rapid repeated taps do not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    TransactionsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitlebarName = null;
    target.mTransactionsList = null;
    target.mNoTransactions = null;

    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
  }
}
