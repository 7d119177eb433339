/*
 * Fills InfoCompleteActivity's seven view fields from a root view and sends clicks on the return
 * view and the complete button to the activity's onClick. Only those two views get listeners, so
 * only they are kept in fields. unbind nulls every bound field, detaches both listeners and throws
 * if it is called a second time.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class InfoCompleteActivity_ViewBinding implements Unbinder {
  private InfoCompleteActivity target;

  private View view7f0901eb;

  private View view7f0902d8;

  public InfoCompleteActivity_ViewBinding(InfoCompleteActivity target) {
    // Using the decor view as the root requires setContentView to have run; a required lookup
    // throws if its id is missing from the layout or its view has the wrong type.
    this(target, target.getWindow().getDecorView());
  }

  public InfoCompleteActivity_ViewBinding(final InfoCompleteActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    view7f0901eb = view;
    // The debouncing listener keeps a burst of rapid taps from reaching onClick as separate calls.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    target.mTitleRe = Utils.findRequiredViewAsType(source, R.id.title_re, "field 'mTitleRe'", RelativeLayout.class);
    target.mCompleteImg = Utils.findRequiredViewAsType(source, R.id.complete_img, "field 'mCompleteImg'", ImageView.class);
    target.mCompleteTips = Utils.findRequiredViewAsType(source, R.id.complete_tips, "field 'mCompleteTips'", TextView.class);
    target.mCompleteId = Utils.findRequiredViewAsType(source, R.id.complete_id, "field 'mCompleteId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.complete_button, "field 'mCompleteButton' and method 'onClick'");
    target.mCompleteButton = Utils.castView(view, R.id.complete_button, "field 'mCompleteButton'", Button.class);
    view7f0902d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InfoCompleteActivity target = this.target;
    // this.target is cleared before the fields are, so a repeated unbind is caught here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mTitleRe = null;
    target.mCompleteImg = null;
    target.mCompleteTips = null;
    target.mCompleteId = null;
    target.mCompleteButton = null;

    // The anonymous listeners capture the activity, so removing them lets these views stop holding
    // a reference to it.
    view7f0901eb.setOnClickListener(null);
    view7f0901eb = null;
    view7f0902d8.setOnClickListener(null);
    view7f0902d8 = null;
  }
}
