/*
 * Binds CollectOverActivity's two clickable views to its onClick through debouncing listeners, and
 * looks up its five image views as plain typed fields. The two clickable views are also held here
 * so unbind() can remove their listeners. unbind() works once and throws on a repeat call.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CollectOverActivity_ViewBinding implements Unbinder {
  private CollectOverActivity target;

  private View mIdCardReturnView;

  private View mCompleteButtonView;

  /**
   * Searches the activity's decor view, so setContentView must come first. Each missing id throws
   * from findRequiredView.
   */
  public CollectOverActivity_ViewBinding(CollectOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CollectOverActivity_ViewBinding(final CollectOverActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    mIdCardReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.complete_button, "field 'mCompleteButton' and method 'onClick'");
    target.mCompleteButton = Utils.castView(view, R.id.complete_button, "field 'mCompleteButton'", Button.class);
    mCompleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The image views get no listener and so need no field here. unbind() only nulls them on the
    // activity.
    target.mOverImage01 = Utils.findRequiredViewAsType(source, R.id.over_image01, "field 'mOverImage01'", ImageView.class);
    target.mOverImage02 = Utils.findRequiredViewAsType(source, R.id.over_image_02, "field 'mOverImage02'", ImageView.class);
    target.mOverImage03 = Utils.findRequiredViewAsType(source, R.id.over_image03, "field 'mOverImage03'", ImageView.class);
    target.mOverImage04 = Utils.findRequiredViewAsType(source, R.id.over_image_04, "field 'mOverImage04'", ImageView.class);
    target.mOverImage05 = Utils.findRequiredViewAsType(source, R.id.over_image_05, "field 'mOverImage05'", ImageView.class);
  }

  @Override
  public void unbind() {
    CollectOverActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first lets the check above detect a second unbind.
    this.target = null;

    target.mIdCardReturn = null;
    target.mCompleteButton = null;
    target.mOverImage01 = null;
    target.mOverImage02 = null;
    target.mOverImage03 = null;
    target.mOverImage04 = null;
    target.mOverImage05 = null;

    // Detaching the listeners releases the views' hold on the activity captured by the
    // constructor.
    mIdCardReturnView.setOnClickListener(null);
    mIdCardReturnView = null;
    mCompleteButtonView.setOnClickListener(null);
    mCompleteButtonView = null;
  }
}
