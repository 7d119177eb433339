/*
 * Wires AlbumTrucksActivity to its layout. Each field is found by id in the source view, checked
 * for type and assigned. The return and play-all views get debounced click listeners that forward
 * to onViewClicked. The clicked views are kept in fields so unbind can remove those listeners
 * after nulling every field. unbind works once and throws if called again.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AlbumTrucksActivity_ViewBinding implements Unbinder {
  private AlbumTrucksActivity target;

  private View albumReturnClickedView;

  private View albumPlayallClickedView;

  /**
   * Uses the window's decor view as the root, so it must run after setContentView, as onCreate
   * does before ButterKnife.bind.
   */
  public AlbumTrucksActivity_ViewBinding(AlbumTrucksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumTrucksActivity_ViewBinding(final AlbumTrucksActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, and the quoted description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.album_return, "field 'albumReturn' and method 'onViewClicked'");
    target.albumReturn = Utils.castView(view, R.id.album_return, "field 'albumReturn'", TextView.class);
    albumReturnClickedView = view;
    // The debouncing listener ignores rapid repeat clicks, so a double tap reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.albumTitleimg = Utils.findRequiredViewAsType(source, R.id.album_titleimg, "field 'albumTitleimg'", ImageView.class);
    target.albumTitleTxt = Utils.findRequiredViewAsType(source, R.id.album_title_txt, "field 'albumTitleTxt'", TextView.class);
    target.albumlistRv = Utils.findRequiredViewAsType(source, R.id.albumlist_rv, "field 'albumlistRv'", RecyclerView.class);
    target.albumTitleContainer = Utils.findRequiredViewAsType(source, R.id.album_title_container, "field 'albumTitleContainer'", LinearLayout.class);
    target.albumSum = Utils.findRequiredViewAsType(source, R.id.album_sum, "field 'albumSum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.album_playall, "field 'albumPlayall' and method 'onViewClicked'");
    target.albumPlayall = Utils.castView(view, R.id.album_playall, "field 'albumPlayall'", TextView.class);
    albumPlayallClickedView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.xhBg = Utils.findRequiredViewAsType(source, R.id.xh_bg, "field 'xhBg'", ImageView.class);
    // The view with this id must be a MyRoatView in the layout, or the type check throws.
    target.floatviewContainer = Utils.findRequiredViewAsType(source, R.id.floatview_container, "field 'floatviewContainer'", MyRoatView.class);
  }

  @Override
  public void unbind() {
    AlbumTrucksActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumReturn = null;
    target.albumTitleimg = null;
    target.albumTitleTxt = null;
    target.albumlistRv = null;
    target.albumTitleContainer = null;
    target.albumSum = null;
    target.albumPlayall = null;
    target.xhBg = null;
    target.floatviewContainer = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listeners once unbound.
    albumReturnClickedView.setOnClickListener(null);
    albumReturnClickedView = null;
    albumPlayallClickedView.setOnClickListener(null);
    albumPlayallClickedView = null;
  }
}
