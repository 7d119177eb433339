/*
 * Wires an IdPhotoDialog to its layout. It finds the camera option, the view_xian view and the
 * album option by id, fills the matching dialog fields, and routes clicks on the two options to
 * onViewClicked. view_xian is only stored, with no listener, so the binding keeps references just
 * to the two clickable views. unbind clears all three dialog fields and both listeners, and throws
 * if called again.
 */
package com.zenratix.kankanlife.custom;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class IdPhotoDialog_ViewBinding implements Unbinder {
  private IdPhotoDialog target;

  private View idPhotoCameraView;
  private View cartoonAlbumView;

  public IdPhotoDialog_ViewBinding(IdPhotoDialog target) {
    // Searches from the decor view of the dialog's window, which must exist when this constructor
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  public IdPhotoDialog_ViewBinding(final IdPhotoDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.id_photo_camera, "field 'idPhotoCamera' and method 'onViewClicked'");
    target.idPhotoCamera = Utils.castView(view, R.id.id_photo_camera, "field 'idPhotoCamera'", TextView.class);
    idPhotoCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched without a cast, since the field is a plain View.
    target.viewXian = Utils.findRequiredView(source, R.id.view_xian, "field 'viewXian'");
    view = Utils.findRequiredView(source, R.id.cartoon_album, "field 'cartoonAlbum' and method 'onViewClicked'");
    target.cartoonAlbum = Utils.castView(view, R.id.cartoon_album, "field 'cartoonAlbum'", TextView.class);
    cartoonAlbumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IdPhotoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.idPhotoCamera = null;
    target.viewXian = null;
    target.cartoonAlbum = null;

    idPhotoCameraView.setOnClickListener(null);
    idPhotoCameraView = null;
    cartoonAlbumView.setOnClickListener(null);
    cartoonAlbumView = null;
  }
}
