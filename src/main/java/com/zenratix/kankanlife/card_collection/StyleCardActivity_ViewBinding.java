/*
 * Connects StyleCardActivity's ten fields to the views in its layout. Clicks on four of those
 * views go to the activity's single onClick. The constructor finds and casts each required view,
 * keeps the clickable ones and attaches a debouncing listener that forwards to the activity.
 * unbind may run only once, and it clears every field and listener.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class StyleCardActivity_ViewBinding implements Unbinder {
  private StyleCardActivity target;

  private View viewIdCardReturn;

  private View viewFaceCollection;

  private View viewComfirmHuji;

  private View viewComfirmNowAddress;

  public StyleCardActivity_ViewBinding(StyleCardActivity target) {
    // Uses the window's decor view as the root, so the content view must be set first or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StyleCardActivity_ViewBinding(final StyleCardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    // The view is kept so unbind can detach its listener after the target's field has been nulled.
    viewIdCardReturn = view;
    // All four listeners call the same onClick, which dispatches on the view id. An id bound here
    // without a case in onClick would do nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.face_collection, "field 'mFaceCollection' and method 'onClick'");
    target.mFaceCollection = Utils.castView(view, R.id.face_collection, "field 'mFaceCollection'", Button.class);
    viewFaceCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_huji, "field 'mComfirmHuji' and method 'onClick'");
    target.mComfirmHuji = Utils.castView(view, R.id.comfirm_huji, "field 'mComfirmHuji'", EditText.class);
    viewComfirmHuji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The plain text fields are only found and cast. They get no listener and no stored view.
    target.mComfirmJianhu = Utils.findRequiredViewAsType(source, R.id.comfirm_jianhu, "field 'mComfirmJianhu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.comfirm_now_address, "field 'mComfirmNowAddress' and method 'onClick'");
    target.mComfirmNowAddress = Utils.castView(view, R.id.comfirm_now_address, "field 'mComfirmNowAddress'", EditText.class);
    viewComfirmNowAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mComfirmCode = Utils.findRequiredViewAsType(source, R.id.comfirm_code, "field 'mComfirmCode'", EditText.class);
    target.mComfirmPhone = Utils.findRequiredViewAsType(source, R.id.comfirm_phone, "field 'mComfirmPhone'", EditText.class);
    target.mComfirmEmail = Utils.findRequiredViewAsType(source, R.id.comfirm_email, "field 'mComfirmEmail'", EditText.class);
    target.mComfirmJianhuId = Utils.findRequiredViewAsType(source, R.id.comfirm_jianhu_id, "field 'mComfirmJianhuId'", EditText.class);
    target.mComfirmDetail = Utils.findRequiredViewAsType(source, R.id.comfirm_detail, "field 'mComfirmDetail'", EditText.class);
  }

  @Override
  public void unbind() {
    StyleCardActivity target = this.target;
    // A second call finds target already null and throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All ten fields are nulled, including the ones without listeners, so the activity holds no
    // view references after unbind.
    target.mIdCardReturn = null;
    target.mFaceCollection = null;
    target.mComfirmHuji = null;
    target.mComfirmJianhu = null;
    target.mComfirmNowAddress = null;
    target.mComfirmCode = null;
    target.mComfirmPhone = null;
    target.mComfirmEmail = null;
    target.mComfirmJianhuId = null;
    target.mComfirmDetail = null;

    // Only the four views that got listeners need them removed here.
    viewIdCardReturn.setOnClickListener(null);
    viewIdCardReturn = null;
    viewFaceCollection.setOnClickListener(null);
    viewFaceCollection = null;
    viewComfirmHuji.setOnClickListener(null);
    viewComfirmHuji = null;
    viewComfirmNowAddress.setOnClickListener(null);
    viewComfirmNowAddress = null;
  }
}
