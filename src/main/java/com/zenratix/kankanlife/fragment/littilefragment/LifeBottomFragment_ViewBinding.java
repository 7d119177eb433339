/*
 * Looks up the fragment's list and image views by id, assigns them to its fields, and clears both
 * fields on unbind.
 */
package com.zenratix.kankanlife.fragment.littilefragment;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class LifeBottomFragment_ViewBinding implements Unbinder {
  private LifeBottomFragment target;

  public LifeBottomFragment_ViewBinding(LifeBottomFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent or the view has another type, and names
    // the field in its message.
    target.mBottomRecy =
        Utils.findRequiredViewAsType(source, R.id.bottom_recy, "field 'mBottomRecy'",
            RecyclerView.class);
    target.mBottomImage =
        Utils.findRequiredViewAsType(source, R.id.bottom_image, "field 'mBottomImage'",
            ImageView.class);
  }

  @Override
  public void unbind() {
    LifeBottomFragment target = this.target;
    // A second unbind throws, because target is nulled after the first one.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mBottomRecy = null;
    target.mBottomImage = null;
  }
}
