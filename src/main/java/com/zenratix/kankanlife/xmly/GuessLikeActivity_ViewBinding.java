/*
 * Connects GuessLikeActivity's annotated fields and click handler to real views. The constructor
 * finds the return TextView and the RecyclerView in a source view, assigns them to the activity's
 * fields, and routes clicks on the return view to onViewClicked. unbind reverses this and may run
 * only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class GuessLikeActivity_ViewBinding implements Unbinder {
  private GuessLikeActivity target;

  private View guesslikeReturnView;

  public GuessLikeActivity_ViewBinding(GuessLikeActivity target) {
    // With no source given, the lookup runs over the window's decor view, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  public GuessLikeActivity_ViewBinding(final GuessLikeActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method so that the error raised for a missing
    // required view says what was being bound.
    view = Utils.findRequiredView(source, R.id.guesslike_return, "field 'guesslikeReturn' and method 'onViewClicked'");
    target.guesslikeReturn = Utils.castView(view, R.id.guesslike_return, "field 'guesslikeReturn'", TextView.class);
    guesslikeReturnView = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap does
    // not call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.guesslikeRv = Utils.findRequiredViewAsType(source, R.id.guesslike_rv, "field 'guesslikeRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GuessLikeActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.guesslikeReturn = null;
    target.guesslikeRv = null;

    // Removing the listener drops the anonymous listener that holds the activity, and clearing the
    // field releases the view.
    guesslikeReturnView.setOnClickListener(null);
    guesslikeReturnView = null;
  }
}
