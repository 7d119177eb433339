/*
 * Binds ManageUpLoadImgActivity's title, return label, upload button and three image views to the
 * inflated layout. Clicks on the return label, the button and all three images go to the
 * activity's single onClick, which tells them apart by view id. View references are held here so
 * unbind can remove the listeners after it has cleared the activity's fields. unbind may run once,
 * and later calls throw.
 */
package com.zenratix.kankanlife.wallet;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class ManageUpLoadImgActivity_ViewBinding implements Unbinder {
  private ManageUpLoadImgActivity target;

  /**
   * Each of these view fields mirrors one clickable view so its listener can be removed in unbind.
   */
  private View mCardReturnView;

  private View mManageLoadImgButtonView;

  private View mManageImage01View;

  private View mManageImage02View;

  private View mManageImage03View;

  public ManageUpLoadImgActivity_ViewBinding(ManageUpLoadImgActivity target) {
    // Uses the window decor view as the root, so the activity's content view must be set before
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ManageUpLoadImgActivity_ViewBinding(final ManageUpLoadImgActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the id is missing, and castView then checks
    // the view's type.
    view = Utils.findRequiredView(source, R.id.card_return, "field 'mCardReturn' and method 'onClick'");
    target.mCardReturn = Utils.castView(view, R.id.card_return, "field 'mCardReturn'", TextView.class);
    mCardReturnView = view;
    // Debounced listener that drops rapid repeat clicks before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // The title is only bound, not clickable, so no view reference is kept for it.
    target.mTitleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'mTitleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.manage_load_img_button, "field 'mManageLoadImgButton' and method 'onClick'");
    target.mManageLoadImgButton = Utils.castView(view, R.id.manage_load_img_button, "field 'mManageLoadImgButton'", Button.class);
    mManageLoadImgButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_image01, "field 'mManageImage01' and method 'onClick'");
    target.mManageImage01 = Utils.castView(view, R.id.manage_image01, "field 'mManageImage01'", ImageView.class);
    mManageImage01View = view;
    // The three image views share the same onClick, which starts the camera with a code chosen by
    // view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_image02, "field 'mManageImage02' and method 'onClick'");
    target.mManageImage02 = Utils.castView(view, R.id.manage_image02, "field 'mManageImage02'", ImageView.class);
    mManageImage02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.manage_image03, "field 'mManageImage03' and method 'onClick'");
    target.mManageImage03 = Utils.castView(view, R.id.manage_image03, "field 'mManageImage03'", ImageView.class);
    mManageImage03View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    ManageUpLoadImgActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing anything makes a repeated unbind throw at the check above.
    this.target = null;

    target.mCardReturn = null;
    target.mTitleName = null;
    target.mManageLoadImgButton = null;
    target.mManageImage01 = null;
    target.mManageImage02 = null;
    target.mManageImage03 = null;

    // Listeners are removed after the fields are cleared, so these views stop holding a reference
    // back to the activity.
    mCardReturnView.setOnClickListener(null);
    mCardReturnView = null;
    mManageLoadImgButtonView.setOnClickListener(null);
    mManageLoadImgButtonView = null;
    mManageImage01View.setOnClickListener(null);
    mManageImage01View = null;
    mManageImage02View.setOnClickListener(null);
    mManageImage02View = null;
    mManageImage03View.setOnClickListener(null);
    mManageImage03View = null;
  }
}
