/*
 * Bottom-anchored dialog offering a camera or album choice for a photo. The caller registers a
 * PhotoCheck through checkPhoto, and a click on either option calls the matching callback and then
 * closes the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class IdPhotoDialog extends AbstractDialog {

    @BindView(R.id.id_photo_camera)
    TextView idPhotoCamera;
    @BindView(R.id.view_xian)
    View viewXian;
    @BindView(R.id.cartoon_album)
    TextView cartoonAlbum;
    private PhotoCheck photocheck;
    private final Context context;

    public IdPhotoDialog(Context context) {
        super(context, R.style.dialog_orders);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initView() {
        // Anchors the dialog at the bottom with match-parent width and wrap-content height.
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.idphotodialog);
    }

    @OnClick({R.id.id_photo_camera, R.id.cartoon_album})
    public void onViewClicked(View view) {
        // photocheck has no null check, so checkPhoto must be called before the dialog can be
        // clicked; the callback runs before dismiss.
        switch (view.getId()) {
            case R.id.id_photo_camera:
                photocheck.camera();
                dismiss();
                break;
            case R.id.cartoon_album:
                photocheck.album();
                dismiss();
                break;
        }
    }

    public interface PhotoCheck {
        void camera();

        void album();
    }

    /**
     * Replaces any earlier callback, so only the last one registered is called.
     */
    public void checkPhoto(PhotoCheck photocheck) {
        this.photocheck = photocheck;
    }
}
