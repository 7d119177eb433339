/*
 * Shows one photo on a black window. The path arrives as the "photoPath" string extra and is
 * loaded into the image view through GlideUtil.loadNormal.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GlideUtil;

public class PhotoPickerDetailActivity extends BaseActivity {
    private ImageView PhotoPickerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker_detail);
        setWindows("#000000");
        PhotoPickerDetail = findViewById(R.id.picker_detail_image);
        Intent intent = getIntent();
        // A missing extra yields null, which is passed to GlideUtil unchanged.
        String path = intent.getStringExtra("photoPath");
        GlideUtil.loadNormal(this, path, PhotoPickerDetail);
    }
}
