package com.zenratix.kankanlife.auth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

/**
 * Binds the fields of AuthB40Activity; both clicks go to onViewClicked(View).
 */
public class AuthB40Activity_ViewBinding implements Unbinder {
  private AuthB40Activity target;

  private View viewAboutReturn;

  private View viewAuthB40Button;

  public AuthB40Activity_ViewBinding(AuthB40Activity target) {
    // The decor view is the lookup root, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  public AuthB40Activity_ViewBinding(final AuthB40Activity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from the layout or the view has another type; the
    // quoted text names the field or method in that error.
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.authImg = Utils.findRequiredViewAsType(source, R.id.auth_b40_img, "field 'authImg'", ImageView.class);
    target.authName = Utils.findRequiredViewAsType(source, R.id.auth_b40_name, "field 'authName'", TextView.class);
    target.authId = Utils.findRequiredViewAsType(source, R.id.auth_b40_id, "field 'authId'", TextView.class);
    target.authDes = Utils.findRequiredViewAsType(source, R.id.auth_b40_des, "field 'authDes'", TextView.class);
    target.authSq = Utils.findRequiredViewAsType(source, R.id.auth_b40_sq, "field 'authSq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_return, "method 'onViewClicked'");
    viewAboutReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.auth_b40_button, "method 'onViewClicked'");
    viewAuthB40Button = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AuthB40Activity target = this.target;
    // A second unbind fails here rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titlebarName = null;
    target.authImg = null;
    target.authName = null;
    target.authId = null;
    target.authDes = null;
    target.authSq = null;

    viewAboutReturn.setOnClickListener(null);
    viewAboutReturn = null;
    viewAuthB40Button.setOnClickListener(null);
    viewAuthB40Button = null;
  }
}
