/*
 * Binds PeopleVerifyActivity's title text and ID photo image, and sends clicks on the photo, the
 * return view and the start button to the single onClick method, which switches on the view id.
 * Unbind nulls the two fields and detaches all three listeners.
 */
package com.zenratix.kankanlife.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class PeopleVerifyActivity_ViewBinding implements Unbinder {
  private PeopleVerifyActivity target;

  private View idPhotoView;

  private View aboutReturnView;

  private View startPeopleVerifyView;

  public PeopleVerifyActivity_ViewBinding(PeopleVerifyActivity target) {
    // Binds against the decor view, so the content view must be set first, as onCreate does before
    // ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public PeopleVerifyActivity_ViewBinding(final PeopleVerifyActivity target, View view) {
    this.target = target;

    View view1;
    target.titlebarName = Utils.findRequiredViewAsType(view, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    // The photo view is both a field and a click target. findRequiredView throws if the id is
    // missing, and castView throws unless it is an ImageView.
    view1 = Utils.findRequiredView(view, R.id.id_photo, "field 'idPhoto' and method 'onClick'");
    target.idPhoto = Utils.castView(view1, R.id.id_photo, "field 'idPhoto'", ImageView.class);
    idPhotoView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The return and start views get no field; they are kept only so unbind can remove their
    // listeners.
    view1 = Utils.findRequiredView(view, R.id.about_return, "method 'onClick'");
    aboutReturnView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view1 = Utils.findRequiredView(view, R.id.start_people_verify, "method 'onClick'");
    startPeopleVerifyView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PeopleVerifyActivity target = this.target;
    // A second unbind throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.idPhoto = null;

    idPhotoView.setOnClickListener(null);
    idPhotoView = null;
    aboutReturnView.setOnClickListener(null);
    aboutReturnView = null;
    startPeopleVerifyView.setOnClickListener(null);
    startPeopleVerifyView = null;
  }
}
