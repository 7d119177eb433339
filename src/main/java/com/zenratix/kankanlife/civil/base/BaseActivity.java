/*
 * Base for screens that locks them to portrait and tints the status bar through StatusBarCompat
 * when created, and offers nextActivity for moving on to another such screen.
 */
package com.zenratix.kankanlife.civil.base;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratix.kankanlife.utils.StatusBarCompat;

public class BaseActivity extends AppCompatActivity {

    // 状态栏颜色 0xFF086CD6
    private static final int COLOR_PRIMARY_DARK = -16225066;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.compat(this,COLOR_PRIMARY_DARK);
    }

    /**
     * Starts cls with an explicit Intent; when isfinish is true this screen finishes right after,
     * so pressing back does not return to it.
     */
    protected void nextActivity(Class<? extends BaseActivity> cls,boolean isfinish){
        startActivity(new Intent(this,cls));
        if (isfinish){
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
