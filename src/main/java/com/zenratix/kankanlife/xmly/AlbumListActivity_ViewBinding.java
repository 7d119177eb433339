/*
 * Finds AlbumListActivity's two views by id in the given root, or in the window decor view by
 * default, checks their types and assigns them to its fields. unbind nulls those fields and can
 * succeed only once.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AlbumListActivity_ViewBinding implements Unbinder {
  private AlbumListActivity target;

  public AlbumListActivity_ViewBinding(AlbumListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlbumListActivity_ViewBinding(AlbumListActivity target, View source) {
    this.target = target;

    target.albumBg = Utils.findRequiredViewAsType(source, R.id.album_bg, "field 'albumBg'", ImageView.class);
    target.albumRv = Utils.findRequiredViewAsType(source, R.id.album_rv, "field 'albumRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    AlbumListActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.albumBg = null;
    target.albumRv = null;
  }
}
