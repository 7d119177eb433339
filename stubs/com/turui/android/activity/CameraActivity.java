// Stand-in for the Turui OCR camera screen: shows the custom layout and reads the card from the camera's frames (see
// InfoCollection). In TAKE mode the first frame is the picture taken: a card read returns RESULT_OK with the fields
// under "info", a picture without one returns RESULT_CANCELED without data; SCAN mode waits for a frame with a card.
package com.turui.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;

import com.turui.engine.EngineConfig;
import com.turui.engine.InfoCollection;

public class CameraActivity extends Activity implements Camera.PreviewCallback {
    public static Bitmap takeBitmap;
    public static Bitmap smallBitmap;
    protected EngineConfig.EngingModeType curMode = EngineConfig.EngingModeType.TAKE;
    private Camera camera;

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
        camera = Camera.open();
        camera.setPreviewCallback(this);
        camera.startPreview();
    }

    /** The frame's luma is the picture; the head image is its right third, where an ID card's front has its portrait. */
    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int[] pixels = new int[size.width * size.height];
        for (int i = 0; i < pixels.length; i++) {
            int y = data[i] & 0xff;
            pixels[i] = 0xff000000 | y << 16 | y << 8 | y;
        }
        Bitmap picture = Bitmap.createBitmap(pixels, size.width, size.height, Bitmap.Config.ARGB_8888);
        InfoCollection info = InfoCollection.read(picture);
        if (info == null && curMode == EngineConfig.EngingModeType.SCAN) {
            return;
        }
        if (info != null) {
            takeBitmap = picture;
            smallBitmap = Bitmap.createBitmap(picture, size.width * 2 / 3, 0, size.width - size.width * 2 / 3, size.height);
            setResult(RESULT_OK, new Intent().putExtra("info", info));
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        camera.setPreviewCallback(null);
        camera.release();
        super.onDestroy();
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
