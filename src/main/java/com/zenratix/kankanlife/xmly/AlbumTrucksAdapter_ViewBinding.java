/*
 * Fills the AlbumTrucksAdapter fields marked with @BindView from the views under one source view,
 * and unbind sets them all back to null. The constructor does every lookup at once, so it must be
 * given a view that contains every listed id.
 */
package com.zenratix.kankanlife.xmly;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AlbumTrucksAdapter_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  private AlbumTrucksAdapter target;

  @UiThread
  public AlbumTrucksAdapter_ViewBinding(AlbumTrucksAdapter target, View source) {
    this.target = target;

    // Utils.findRequiredViewAsType throws when the id is absent or the view has another type, and
    // the quoted field name goes into that error.
    target.playing = Utils.findRequiredViewAsType(source, R.id.playing, "field 'playing'", ImageView.class);
    target.albumNum = Utils.findRequiredViewAsType(source, R.id.album_num, "field 'albumNum'", TextView.class);
    target.albumNumContainer = Utils.findRequiredViewAsType(source, R.id.album_num_container, "field 'albumNumContainer'", RelativeLayout.class);
    target.albunItemTitle = Utils.findRequiredViewAsType(source, R.id.albun_item_title, "field 'albunItemTitle'", TextView.class);
    target.albunItemSum = Utils.findRequiredViewAsType(source, R.id.albun_item_sum, "field 'albunItemSum'", TextView.class);
    target.albumPlay = Utils.findRequiredViewAsType(source, R.id.album_play, "field 'albumPlay'", ImageView.class);
    target.albumtrucksRl = Utils.findRequiredViewAsType(source, R.id.albumtrucks_rl, "field 'albumtrucksRl'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AlbumTrucksAdapter target = this.target;
    // A second unbind fails here instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call is caught by the check above.
    this.target = null;

    target.playing = null;
    target.albumNum = null;
    target.albumNumContainer = null;
    target.albunItemTitle = null;
    target.albunItemSum = null;
    target.albumPlay = null;
    target.albumtrucksRl = null;
  }
}
