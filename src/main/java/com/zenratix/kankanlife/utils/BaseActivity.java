/*
 * Common base for the app's screens. onCreate locks the screen to portrait, tints the status bar
 * and builds the News2Money service for subclasses. onResume may add a one-shot countdown badge,
 * driven by the static KKConfig.countDown and countDownTime fields. The badge is redrawn by a
 * Runnable posted on a main-thread Handler each second, and onDestroy removes it. Subclasses also
 * get helpers for starting the next activity, one reusable progress dialog and status bar styling,
 * plus a getResources override that pins font scale to the default.
 */
package com.zenratix.kankanlife.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.service.News2Money;

public abstract class BaseActivity extends AppCompatActivity {

    private MyProgressDialog mDialog;
    private String mDialogMessage;
    public static final int status_bar_color = 0xFF086CD6;
    /**
     * Guards countDownMission so the badge is added at most once per activity instance, even
     * though onResume runs many times.
     */
    private boolean one = true;
    private View mView;
    /**
     * Created in onResume on the main thread, so its runnables run on the main looper and may
     * update views; kept in fields so onDestroy can remove the pending tick.
     */
    private Handler mMHandler;
    private Runnable mRunnable;
    /**
     * Retrofit service built once per activity in onCreate; subclasses can use it after calling
     * super.onCreate.
     */
    protected News2Money news2Money;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarCompat.compat(this, status_bar_color);
        news2Money = RetrofitManager.getInstance2().create(News2Money.class);
    }

    /**
     * Starts the target, passing the bundle as a single extra under the key "bundle" only when it
     * is non-null; with finish true, this activity closes after the start request, so it leaves
     * the back stack.
     */
    protected void nextActivity(Class<? extends BaseActivity> activity, boolean finish, Bundle bundle) {
        Intent intent = new Intent(this, activity);
        if (bundle != null) {
            intent.putExtra("bundle", bundle);
        }
        startActivity(intent);

        if (finish) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        countDownMission();
    }


    private void countDownMission() {
        // KKConfig.countDown is consumed here: clearing it means only the first activity resumed
        // after it was set shows the badge.
        if (one && KKConfig.countDown != null) {
            one = false;
            KKConfig.countDown = null;
            LayoutInflater inflater = getLayoutInflater();
            mView = inflater.inflate(R.layout.count_down_layout, null);
            LinearLayout count_down_layout = mView.findViewById(R.id.count_down_layout);
            TextView text = mView.findViewById(R.id.count_down_text);
            // Pre-decrement counts one second as gone at once: countDownTime 10 shows 9 and leaves
            // 9 in the static field.
            text.setText("浏览" + (--KKConfig.countDownTime) + "秒\n领取奖励");
            count_down_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });

            // Tapping the badge closes this activity.
            mMHandler = new Handler();
            // 每秒递减一次倒计时，直到归零
            mRunnable = new Runnable() {
                @Override
                public void run() {
                    // From 9 the field goes 8, 7 … 0, one per second; the tick after the one that
                    // shows 0 shows the completion text and stops reposting.
                    if (KKConfig.countDownTime == 0) {
                        text.setText("浏览完成\n奖励已发放");
                    } else {
                        text.setText("浏览" + (--KKConfig.countDownTime) + "秒\n领取奖励");
                        mMHandler.postDelayed(this, 1000);
                    }
                }
            };
            FrameLayout.LayoutParams f = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Pins the badge bottom-right with pixel margins, layered over the existing content by
            // addContentView.
            f.gravity = Gravity.RIGHT | Gravity.BOTTOM;
            f.setMargins(0, 0, 60, 80);
            addContentView(mView, f);
            mMHandler.postDelayed(mRunnable, 1000);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // Stops the pending tick so it no longer updates views of a destroyed activity; the static
        // countDownTime keeps whatever value it reached.
        if (mMHandler != null && mRunnable != null) {
            mMHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }


    protected void showDialog(String message) {
        // Reuses the dialog when the message matches (TextUtils.equals treats two nulls as equal);
        // otherwise the old one is dismissed and replaced, so at most one dialog is tracked.
        if (mDialog == null || !TextUtils.equals(mDialogMessage, message)) {
            hideDialog();
            mDialog = new MyProgressDialog(this, message);
            mDialogMessage = message;
        }
        mDialog.show();
    }


    protected void hideDialog() {
        // Does nothing when no dialog exists or it is hidden; the object is kept for reuse by
        // showDialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    /**
     * 改变 Android M 以上的状态栏字体颜色等
     *
     * @param activity         Activity
     * @param dark             true: 深色的的集体和icon
     */
    protected void setAndroidNativeLightStatusBar(Activity activity, boolean dark) {
        // setSystemUiVisibility replaces all flags, so each branch sets its full combination: dark
        // asks for dark status bar icons, the other branch drops that and lays content behind the
        // status bar.
        View decor = activity.getWindow().getDecorView();
        if (dark) {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        } else {
            decor.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    protected void setWindows(String color) {
        // On Lollipop and later, content goes behind the status bar and the bar takes color, which
        // Color.parseColor must accept (such as "#RRGGBB") or it throws IllegalArgumentException.
        // On KitKat the status bar is only made translucent, and older versions are left
        // unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(color));
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                // ORs the flag in so the window's other flags are kept.
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }

    }

    /**
     * 字体缩放不为默认值时重置为默认配置
     *
     * @return Resources
     */
    @Override
    public Resources getResources() {
        Resources resources = super.getResources();
        // Runs on every getResources call; a font scale other than 1 resets the shared
        // configuration to defaults, so text sizes ignore the system font setting.
        if (resources.getConfiguration().fontScale != 1) {
            Configuration configuration = new Configuration();
            configuration.setToDefaults();//设置默认
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        if (newConfig.fontScale != 1) {
            // Called for its side effect of resetting font scale before the framework applies the
            // new configuration.
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    protected void setWindows() {
        // Same as setWindows(String) but leaves the status bar transparent on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = getWindow();
                window.getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }
}
