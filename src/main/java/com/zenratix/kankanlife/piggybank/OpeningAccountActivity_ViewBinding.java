/*
 * Binds OpeningAccountActivity's views by id and routes clicks on four of them to its
 * onViewClicked through debouncing listeners. The constructor looks up every view, casts it and
 * stores it in the activity's fields. unbind reverses this by nulling those fields and detaching
 * the listeners. Calling unbind a second time throws.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OpeningAccountActivity_ViewBinding implements Unbinder {
  private OpeningAccountActivity target;

  private View viewAccountIdcardNext;

  private View viewAboutReturn;

  private View viewImageFront;

  private View viewImageBack;

  public OpeningAccountActivity_ViewBinding(OpeningAccountActivity target) {
    // For an activity, the lookup root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public OpeningAccountActivity_ViewBinding(final OpeningAccountActivity target, View source) {
    this.target = target;

    View view;
    // The four clickable views are also kept in this class's own fields so that unbind can remove
    // their listeners after the activity's fields are nulled.
    view = Utils.findRequiredView(source, R.id.about_return, "field 'aboutReturn' and method 'onViewClicked'");
    target.aboutReturn = Utils.castView(view, R.id.about_return, "field 'aboutReturn'", TextView.class);
    viewAboutReturn = view;
    // Each click is passed to onViewClicked, which switches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.goPublishImg = Utils.findRequiredViewAsType(source, R.id.go_publish_img, "field 'goPublishImg'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.bangdingId = Utils.findRequiredViewAsType(source, R.id.bangding_id, "field 'bangdingId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.account_idcard_next, "field 'accountIdcardNext' and method 'onViewClicked'");
    target.accountIdcardNext = Utils.castView(view, R.id.account_idcard_next, "field 'accountIdcardNext'", Button.class);
    viewAccountIdcardNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_front, "field 'mImageFront' and method 'onViewClicked'");
    target.mImageFront = Utils.castView(view, R.id.image_front, "field 'mImageFront'", ImageView.class);
    viewImageFront = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.image_back, "field 'mImageBack' and method 'onViewClicked'");
    target.mImageBack = Utils.castView(view, R.id.image_back, "field 'mImageBack'", ImageView.class);
    viewImageBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OpeningAccountActivity target = this.target;
    // target is cleared first, so a repeated unbind fails here instead of touching the nulled
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutReturn = null;
    target.titlebarName = null;
    target.goPublishImg = null;
    target.cancel = null;
    target.help = null;
    target.bangdingId = null;
    target.accountIdcardNext = null;
    target.mImageFront = null;
    target.mImageBack = null;

    // Listeners are removed so the views no longer hold a reference back to the activity.
    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewAccountIdcardNext.setOnClickListener(null);
    viewAccountIdcardNext = null;
    viewImageFront.setOnClickListener(null);
    viewImageFront = null;
    viewImageBack.setOnClickListener(null);
    viewImageBack = null;
  }
}
