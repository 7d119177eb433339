/*
 * Connects a KidsRecordActivty to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. Four of them (the return text, both images and the confirm
 * button) get a debounced click listener that passes the clicked view to target.onViewClicked.
 * Those four views are also kept in private fields so that unbind can detach their listeners.
 * unbind may run only once; it clears every bound field and releases the listener views.
 */
package com.zenratix.kankanlife.allowance;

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

public class KidsRecordActivty_ViewBinding implements Unbinder {
    private KidsRecordActivty target;

    /**
     * Uses the window's decor view as the search root, so the activity's content view must already
     * be set or the required-view lookups fail.
     */
    public KidsRecordActivty_ViewBinding(KidsRecordActivty target) {
        this(target, target.getWindow().getDecorView());
    }

    public KidsRecordActivty_ViewBinding(final KidsRecordActivty target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails with the given description when the id is missing, so a layout
        // without this view breaks binding at once instead of leaving a null field.
        view = Utils.findRequiredView(source, R.id.kid_card_return, "field 'kidCardReturn' and method 'onViewClicked'");
        target.kidCardReturn = Utils.castView(view, R.id.kid_card_return, "field 'kidCardReturn'", TextView.class);
        kidCardReturnView = view;
        // Each debounced listener passes the clicked view on, so the single onViewClicked in the
        // activity can tell the four clickable views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.kidCardRe = Utils.findRequiredViewAsType(source, R.id.kid_card_re, "field 'kidCardRe'", RelativeLayout.class);
        target.kidPhotoTips = Utils.findRequiredViewAsType(source, R.id.kid_photo_tips, "field 'kidPhotoTips'", TextView.class);
        view = Utils.findRequiredView(source, R.id.kid_img_01, "field 'kidImg01' and method 'onViewClicked'");
        target.kidImg01 = Utils.castView(view, R.id.kid_img_01, "field 'kidImg01'", ImageView.class);
        kidImg01View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.kid_img_02, "field 'kidImg02' and method 'onViewClicked'");
        target.kidImg02 = Utils.castView(view, R.id.kid_img_02, "field 'kidImg02'", ImageView.class);
        kidImg02View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.kidCardLi = Utils.findRequiredViewAsType(source, R.id.kid_card_li, "field 'kidCardLi'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.kid_card_comfirm, "field 'kidCardComfirm' and method 'onViewClicked'");
        target.kidCardComfirm = Utils.castView(view, R.id.kid_card_comfirm, "field 'kidCardComfirm'", Button.class);
        kidCardComfirmView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        KidsRecordActivty target = this.target;
        // A second call finds target already null and throws instead of clearing the fields again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.kidCardReturn = null;
        target.kidCardRe = null;
        target.kidPhotoTips = null;
        target.kidImg01 = null;
        target.kidImg02 = null;
        target.kidCardLi = null;
        target.kidCardComfirm = null;

        // Listeners are removed before the references are dropped, so the views no longer hold the
        // anonymous listeners, which capture the activity.
        kidCardReturnView.setOnClickListener(null);
        kidCardReturnView = null;
        kidImg01View.setOnClickListener(null);
        kidImg01View = null;
        kidImg02View.setOnClickListener(null);
        kidImg02View = null;
        kidCardComfirmView.setOnClickListener(null);
        kidCardComfirmView = null;
    }

    /**
     * Kept only so unbind can reach the views that received click listeners; the other bound views
     * need nothing beyond nulling the activity field.
     */
    private View kidCardReturnView;
    private View kidImg01View;
    private View kidImg02View;
    private View kidCardComfirmView;
}
