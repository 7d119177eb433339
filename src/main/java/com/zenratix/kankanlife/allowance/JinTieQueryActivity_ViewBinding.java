/*
 * Binds JinTieQueryActivity's annotated view fields and click handler in the Butter Knife style.
 * The constructor looks up each view by id, casts it to the field's type and assigns it to the
 * activity. For the three clickable views it also keeps a reference and attaches a debouncing
 * listener that forwards to onViewClicked. unbind reverses all of this: it clears the fields and
 * detaches the listeners, and throws if called a second time.
 */
package com.zenratix.kankanlife.allowance;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class JinTieQueryActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is also how a repeated unbind is detected.
   */
  private JinTieQueryActivity target;

  private View viewJintiefafangReturn;

  private View viewAgainQuery;

  private View viewJingtieQueryBt;

  /**
   * Uses the window's decor view as the root, so every id is searched in the whole activity
   * layout.
   */
  public JinTieQueryActivity_ViewBinding(JinTieQueryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JinTieQueryActivity_ViewBinding(final JinTieQueryActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The description string names the field and
    // method in that error message.
    view = Utils.findRequiredView(source, R.id.jintiefafang_return, "field 'jintiefafangReturn' and method 'onViewClicked'");
    target.jintiefafangReturn = Utils.castView(view, R.id.jintiefafang_return, "field 'jintiefafangReturn'", TextView.class);
    viewJintiefafangReturn = view;
    // Butter Knife's debouncing listener ignores further clicks that arrive before the current one
    // has been handled, which keeps a double tap from starting the OCR flow twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.again_query, "field 'againQuery' and method 'onViewClicked'");
    target.againQuery = Utils.castView(view, R.id.again_query, "field 'againQuery'", TextView.class);
    viewAgainQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views without a click handler are found and cast in one step, and no separate reference is
    // kept because there is no listener to remove later.
    target.jingtiefafangtitle = Utils.findRequiredViewAsType(source, R.id.jingtiefafangtitle, "field 'jingtiefafangtitle'", RelativeLayout.class);
    target.imgHu = Utils.findRequiredViewAsType(source, R.id.img_hu, "field 'imgHu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.jingtie_query_bt, "field 'jingtieQueryBt' and method 'onViewClicked'");
    target.jingtieQueryBt = Utils.castView(view, R.id.jingtie_query_bt, "field 'jingtieQueryBt'", Button.class);
    viewJingtieQueryBt = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jintiefafangRv = Utils.findRequiredViewAsType(source, R.id.jintiefafang_rv, "field 'jintiefafangRv'", RecyclerView.class);
    target.btLayout = Utils.findRequiredViewAsType(source, R.id.bt_layout, "field 'btLayout'", LinearLayout.class);
    target.jintiefafangNodataimg = Utils.findRequiredViewAsType(source, R.id.jintiefafang_nodataimg, "field 'jintiefafangNodataimg'", ImageView.class);
  }

  @Override
  public void unbind() {
    JinTieQueryActivity target = this.target;
    // A second unbind fails loudly instead of silently touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.jintiefafangReturn = null;
    target.againQuery = null;
    target.jingtiefafangtitle = null;
    target.imgHu = null;
    target.jingtieQueryBt = null;
    target.jintiefafangRv = null;
    target.btLayout = null;
    target.jintiefafangNodataimg = null;

    // Listeners are removed because each anonymous listener captures the target activity and would
    // otherwise keep it reachable through the views.
    viewJintiefafangReturn.setOnClickListener(null);
    viewJintiefafangReturn = null;
    viewAgainQuery.setOnClickListener(null);
    viewAgainQuery = null;
    viewJingtieQueryBt.setOnClickListener(null);
    viewJingtieQueryBt = null;
  }
}
