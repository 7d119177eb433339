/*
 * Performs the ButterKnife binding for AppIntroduceActivity: it finds app_introduce_img as an
 * ImageView in the given view (the window's decor view by default) and sets appIntroduceImg,
 * failing if it is missing or of another type. unbind clears the field.
 */
package com.zenratix.kankanlife.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zenratix.kankanlife.R;

public class AppIntroduceActivity_ViewBinding implements Unbinder {
    private AppIntroduceActivity target;

    public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AppIntroduceActivity_ViewBinding(AppIntroduceActivity target, View source) {
        this.target = target;

        target.appIntroduceImg = Utils.findRequiredViewAsType(source, R.id.app_introduce_img, "field 'appIntroduceImg'", ImageView.class);
    }

    @Override
    public void unbind() {
        AppIntroduceActivity target = this.target;
        // The target is cleared before the field, so a repeated unbind fails here and does not
        // touch the activity.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appIntroduceImg = null;
    }
}
