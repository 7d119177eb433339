/*
 * Connects MarkProveActivity's fields and click handler to its layout. The title and GPS text
 * views are only looked up and assigned. The proof image is both stored in a field and made
 * clickable. The return, retake and submit buttons are found just to attach debounced listeners
 * that forward to onClick. unbind clears the fields and detaches every listener.
 */
package com.zenratix.kankanlife.mark;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class MarkProveActivity_ViewBinding implements Unbinder {
  private MarkProveActivity target;

  /**
   * The four view fields hold the click-bound views so that unbind can remove their listeners.
   */
  private View view2131299177;

  private View view2131299178;

  private View view2131300413;

  private View view2131296747;

  public MarkProveActivity_ViewBinding(MarkProveActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MarkProveActivity_ViewBinding(final MarkProveActivity target, View source) {
    this.target = target;

    View view;
    // The one-argument constructor passes the decor view as source, so these lookups cover the
    // whole window and throw if a view is missing.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mMarkGpsText = Utils.findRequiredViewAsType(source, R.id.mark_gps_text, "field 'mMarkGpsText'", TextView.class);
    view = Utils.findRequiredView(source, R.id.mark_prove_img, "field 'mMarkProveImg' and method 'onClick'");
    target.mMarkProveImg = Utils.castView(view, R.id.mark_prove_img, "field 'mMarkProveImg'", ImageView.class);
    view2131299178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views are looked up only to attach a listener; no activity field receives them.
    view = Utils.findRequiredView(source, R.id.card_return, "method 'onClick'");
    view2131296747 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.take_again, "method 'onClick'");
    view2131300413 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.mark_prove_button, "method 'onClick'");
    view2131299177 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MarkProveActivity target = this.target;
    // A second unbind throws, because target is set to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitleName = null;
    target.mMarkGpsText = null;
    target.mMarkProveImg = null;

    view2131299178.setOnClickListener(null);
    view2131299178 = null;
    view2131296747.setOnClickListener(null);
    view2131296747 = null;
    view2131300413.setOnClickListener(null);
    view2131300413 = null;
    view2131299177.setOnClickListener(null);
    view2131299177 = null;
  }
}
