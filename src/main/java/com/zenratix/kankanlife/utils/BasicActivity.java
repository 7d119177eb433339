package com.zenratix.kankanlife.utils;

/**
 * Base of the tab host and the screens that draw their own status bar. It is BaseActivity (news2Money,
 * setWindows, setAndroidNativeLightStatusBar, the browse-task badge) plus an immersive bar.
 */
public abstract class BasicActivity extends BaseActivity {

    /**
     * 沉浸式: a transparent status bar over the content.
     */
    protected void setStatusBarCompat() {
        StatusBarCompat.compat(this, 0x00800000);
    }
}
