// Stand-in for lib_zxing's CaptureFragment (com.uuzuche.lib_zxing.activity): no camera here, it shows its layout and decodes bitmaps it is given.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.zxing.Result;

/**
 * Unlike lib_zxing, whose CaptureFragment runs a camera preview and scans its frames, this stub
 * opens no camera: without a layout argument it shows a text, and results come only from
 * decodeBitmap.
 */
public class CaptureFragment extends Fragment {
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private int scanWidth;
    private int scanHeight;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setScanWidth(int scanWidth) {
        this.scanWidth = scanWidth;
    }

    public void setScanHeight(int scanHeight) {
        this.scanHeight = scanHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        int layoutId = args == null ? 0 : args.getInt(CodeUtils.LAYOUT_ID, 0);
        if (layoutId != 0) {
            return inflater.inflate(layoutId, container, false);
        }
        TextView view = new TextView(inflater.getContext());
        view.setGravity(Gravity.CENTER);
        view.setMinimumWidth(scanWidth);
        view.setMinimumHeight(scanHeight);
        view.setText("相机不可用");
        return view;
    }

    /** Decodes a QR code in the bitmap and reports the outcome to the callback. */
    public void decodeBitmap(Bitmap bitmap) {
        Result result = bitmap == null ? null : CodeUtils.decode(bitmap);
        if (analyzeCallback == null) {
            return;
        }
        if (result != null) {
            analyzeCallback.onAnalyzeSuccess(bitmap, result);
        } else {
            analyzeCallback.onAnalyzeFailed();
        }
    }
}
