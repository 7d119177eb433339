/*
 * Binds RecordVerify's five view fields from its layout and sends clicks on the return text and
 * the button to onViewClicked. Each view is found by id under the source view and cast to its
 * field type, failing with the given description if it is absent or of the wrong type. Only the
 * two clickable views are kept here, so unbind can clear their listeners after nulling the
 * activity's fields.
 */
package com.zenratix.kankanlife.civil;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class RecordVerify_ViewBinding implements Unbinder {
  private RecordVerify target;

  private View viewCivilVerifyReturn;

  private View viewCivilVerifyBt;

  public RecordVerify_ViewBinding(RecordVerify target) {
    // Searches the activity's decor view, so the layout must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public RecordVerify_ViewBinding(final RecordVerify target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.civil_verify_return, "field 'civilVerifyReturn' and method 'onViewClicked'");
    target.civilVerifyReturn = Utils.castView(view, R.id.civil_verify_return, "field 'civilVerifyReturn'", TextView.class);
    viewCivilVerifyReturn = view;
    // Both clickable views forward to the one onViewClicked, which branches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.civilVerifyLayout = Utils.findRequiredViewAsType(source, R.id.civil_verify_layout, "field 'civilVerifyLayout'", RelativeLayout.class);
    target.civilVerifyImg = Utils.findRequiredViewAsType(source, R.id.civil_verify_img, "field 'civilVerifyImg'", ImageView.class);
    target.civilVerifyTv = Utils.findRequiredViewAsType(source, R.id.civil_verify_tv, "field 'civilVerifyTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.civil_verify_bt, "field 'civilVerifyBt' and method 'onViewClicked'");
    target.civilVerifyBt = Utils.castView(view, R.id.civil_verify_bt, "field 'civilVerifyBt'", Button.class);
    viewCivilVerifyBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RecordVerify target = this.target;
    // A null target means unbind already ran. It is cleared first, so any later call throws
    // instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.civilVerifyReturn = null;
    target.civilVerifyLayout = null;
    target.civilVerifyImg = null;
    target.civilVerifyTv = null;
    target.civilVerifyBt = null;

    viewCivilVerifyReturn.setOnClickListener(null);
    viewCivilVerifyReturn = null;
    viewCivilVerifyBt.setOnClickListener(null);
    viewCivilVerifyBt = null;
  }
}
