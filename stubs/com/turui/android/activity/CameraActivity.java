// Stand-in for the Turui OCR camera screen: shows the custom layout and returns RESULT_CANCELED, as nothing is recognised.
package com.turui.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.turui.engine.EngineConfig;

public class CameraActivity extends Activity {
    public static Bitmap takeBitmap;
    public static Bitmap smallBitmap;
    protected EngineConfig.EngingModeType curMode = EngineConfig.EngingModeType.TAKE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EngineConfig config = (EngineConfig) getIntent().getSerializableExtra("EngineConfig");
        if (config != null) {
            curMode = config.getEngingModeType();
        }
        setResult(RESULT_CANCELED);
        if (getCustomContentView() != 0) {
            setContentView(getCustomContentView());
        }
        initBaseView();
    }

    protected void initBaseView() {
    }

    protected int getCustomContentView() {
        return 0;
    }

    protected void changeMode() {
        curMode = curMode == EngineConfig.EngingModeType.TAKE ? EngineConfig.EngingModeType.SCAN : EngineConfig.EngingModeType.TAKE;
    }

    protected void changeModePrepare() {
        changeMode();
    }
}
