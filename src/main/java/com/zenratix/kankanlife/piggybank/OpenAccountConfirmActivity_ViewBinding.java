/*
 * Looks up eleven views of the account-confirm layout, checks each against its declared type and
 * stores it on OpenAccountConfirmActivity. Only the agree button gets a click listener, which
 * calls the activity's no-argument onViewClicked. unbind nulls all eleven fields, removes that one
 * listener and can succeed only once.
 */
package com.zenratix.kankanlife.piggybank;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class OpenAccountConfirmActivity_ViewBinding implements Unbinder {
  private OpenAccountConfirmActivity target;

  /**
   * The only view kept, because it is the only one whose listener unbind must remove.
   */
  private View agreeOpenaccountView;

  /**
   * Searches the window's decor view, so the activity's content layout must be set first.
   */
  public OpenAccountConfirmActivity_ViewBinding(OpenAccountConfirmActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OpenAccountConfirmActivity_ViewBinding(final OpenAccountConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is of a different class, and the error
    // message names the field.
    target.aboutReturn = Utils.findRequiredViewAsType(source, R.id.about_return, "field 'aboutReturn'", TextView.class);
    target.titlebarName = Utils.findRequiredViewAsType(source, R.id.titlebar_name, "field 'titlebarName'", TextView.class);
    target.goPublishImg = Utils.findRequiredViewAsType(source, R.id.go_publish_img, "field 'goPublishImg'", ImageView.class);
    target.cancel = Utils.findRequiredViewAsType(source, R.id.cancel, "field 'cancel'", TextView.class);
    target.help = Utils.findRequiredViewAsType(source, R.id.help, "field 'help'", TextView.class);
    target.bangdingId = Utils.findRequiredViewAsType(source, R.id.bangding_id, "field 'bangdingId'", TextView.class);
    target.bankcardLayout = Utils.findRequiredViewAsType(source, R.id.bankcard_layout, "field 'bankcardLayout'", RelativeLayout.class);
    target.accountfirmBankName = Utils.findRequiredViewAsType(source, R.id.accountfirm_bank_name, "field 'accountfirmBankName'", TextView.class);
    target.accountfirmIntroduce = Utils.findRequiredViewAsType(source, R.id.accountfirm_introduce, "field 'accountfirmIntroduce'", TextView.class);
    target.accountfirmTips = Utils.findRequiredViewAsType(source, R.id.accountfirm_tips, "field 'accountfirmTips'", LinearLayout.class);
    // Uses findRequiredView plus castView instead of findRequiredViewAsType, because the untyped
    // view is also needed to attach the listener.
    view = Utils.findRequiredView(source, R.id.agree_openaccount, "field 'agreeOpenaccount' and method 'onViewClicked'");
    target.agreeOpenaccount = Utils.castView(view, R.id.agree_openaccount, "field 'agreeOpenaccount'", Button.class);
    agreeOpenaccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no arguments, so the tapped view is not passed on.
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    OpenAccountConfirmActivity target = this.target;
    // A second unbind throws here, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.aboutReturn = null;
    target.titlebarName = null;
    target.goPublishImg = null;
    target.cancel = null;
    target.help = null;
    target.bangdingId = null;
    target.bankcardLayout = null;
    target.accountfirmBankName = null;
    target.accountfirmIntroduce = null;
    target.accountfirmTips = null;
    target.agreeOpenaccount = null;

    // Detaching the listener drops its captured reference to the activity.
    agreeOpenaccountView.setOnClickListener(null);
    agreeOpenaccountView = null;
  }
}
