/*
 * Wires CardListActivity's views and clicks. The constructor looks up each required view by id
 * under the source view and stores it in the activity's field. For six of those views it also
 * installs a debouncing listener that forwards to the activity's onClick. Those six views are kept
 * in this object's own fields so that unbind() can detach their listeners later. unbind() clears
 * both the activity's view fields and this object's references, and a second call throws
 * IllegalStateException.
 */
package com.zenratix.kankanlife.card_collection;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class CardListActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind() sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private CardListActivity target;

  /**
   * Clickable views are held here only so unbind() can remove their listeners. The three EditTexts
   * bound without a listener (name, id, address) need no such field.
   */
  private View mReturnView;

  private View mInfoImg01View;

  private View mInfoImg02View;

  private View mNationView;

  private View mSexView;

  private View mOtherCollectionView;

  /**
   * Searches the window's decor view, so the activity's content view must already be set.
   * Otherwise the first findRequiredView throws.
   */
  public CardListActivity_ViewBinding(CardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardListActivity_ViewBinding(final CardListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and castView throws if the view is not the
    // declared type. The description string names the field and method in that exception's
    // message.
    view = Utils.findRequiredView(source, R.id.id_card_return, "field 'mIdCardReturn' and method 'onClick'");
    target.mIdCardReturn = Utils.castView(view, R.id.id_card_return, "field 'mIdCardReturn'", TextView.class);
    mReturnView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so a double tap does not reach
    // onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_01, "field 'mInfoImg01' and method 'onClick'");
    target.mInfoImg01 = Utils.castView(view, R.id.info_img_01, "field 'mInfoImg01'", ImageView.class);
    mInfoImg01View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.info_img_02, "field 'mInfoImg02' and method 'onClick'");
    target.mInfoImg02 = Utils.castView(view, R.id.info_img_02, "field 'mInfoImg02'", ImageView.class);
    mInfoImg02View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The name, ID and address fields get no listener. They are only looked up and type-checked in
    // a single call.
    target.mComfirmName = Utils.findRequiredViewAsType(source, R.id.comfirm_name, "field 'mComfirmName'", EditText.class);
    // The nation and sex EditTexts are clickable as well as editable, and their clicks go to the
    // same onClick as the buttons.
    view = Utils.findRequiredView(source, R.id.comfirm_nation, "field 'mComfirmNation' and method 'onClick'");
    target.mComfirmNation = Utils.castView(view, R.id.comfirm_nation, "field 'mComfirmNation'", EditText.class);
    mNationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.comfirm_sex, "field 'mComfirmSex' and method 'onClick'");
    target.mComfirmSex = Utils.castView(view, R.id.comfirm_sex, "field 'mComfirmSex'", EditText.class);
    mSexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.mComfirmId = Utils.findRequiredViewAsType(source, R.id.comfirm_id, "field 'mComfirmId'", EditText.class);
    target.mComfirmAddress = Utils.findRequiredViewAsType(source, R.id.comfirm_address, "field 'mComfirmAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.other_collection, "field 'mOtherCollection' and method 'onClick'");
    target.mOtherCollection = Utils.castView(view, R.id.other_collection, "field 'mOtherCollection'", Button.class);
    mOtherCollectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Takes a local copy and clears the field before touching any view, so the null check rejects
    // a second call.
    CardListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIdCardReturn = null;
    target.mInfoImg01 = null;
    target.mInfoImg02 = null;
    target.mComfirmName = null;
    target.mComfirmNation = null;
    target.mComfirmSex = null;
    target.mComfirmId = null;
    target.mComfirmAddress = null;
    target.mOtherCollection = null;

    // Each listener holds the final target captured in the constructor, so clearing it drops the
    // view's reference to the activity.
    mReturnView.setOnClickListener(null);
    mReturnView = null;
    mInfoImg01View.setOnClickListener(null);
    mInfoImg01View = null;
    mInfoImg02View.setOnClickListener(null);
    mInfoImg02View = null;
    mNationView.setOnClickListener(null);
    mNationView = null;
    mSexView.setOnClickListener(null);
    mSexView = null;
    mOtherCollectionView.setOnClickListener(null);
    mOtherCollectionView = null;
  }
}
