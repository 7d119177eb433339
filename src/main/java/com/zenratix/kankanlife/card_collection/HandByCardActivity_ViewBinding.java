/*
 * Binds HandByCardActivity's three views to its fields and routes each one's clicks to its
 * onClick; unbind undoes each of these steps. The one-argument constructor searches the window's
 * decor view, so setContentView must run before it.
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

public class HandByCardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that to detect a second call.
   */
  private HandByCardActivity target;

  /**
   * Each ClickView field keeps the view a listener was set on, so unbind can detach it from that
   * exact view.
   */
  private View idCardReturnClickView;

  private View handByButtonClickView;

  private View handByImageClickView;

  public HandByCardActivity_ViewBinding(HandByCardActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HandByCardActivity_ViewBinding(final HandByCardActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, naming the field and method in
    // the message.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    idCardReturnClickView = view;
    // DebouncingOnClickListener suppresses repeated clicks for a short moment, so all three views
    // can share one onClick switch without firing twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_by_button, "field 'mHandByButton' and method 'onClick'");
    target.mHandByButton = Utils.castView(view, R.id.hand_by_button, "field 'mHandByButton'", Button.class);
    handByButtonClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.hand_by_image, "field 'mHandByImage' and method 'onClick'");
    target.mHandByImage = Utils.castView(view, R.id.hand_by_image, "field 'mHandByImage'", ImageView.class);
    handByImageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HandByCardActivity target = this.target;
    // A second unbind throws instead of silently nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mHandByButton = null;
    target.mHandByImage = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    idCardReturnClickView.setOnClickListener(null);
    idCardReturnClickView = null;
    handByButtonClickView.setOnClickListener(null);
    handByButtonClickView = null;
    handByImageClickView.setOnClickListener(null);
    handByImageClickView = null;
  }
}
