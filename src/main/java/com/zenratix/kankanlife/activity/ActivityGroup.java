/*
 * Hosts the four-page main screen: a ViewPager of fragments driven by a TabLayout whose icons and
 * bar colours change with the selected tab. On creation it checks for updates and replays a stored
 * login, trying account and password first and then the wx_ keys. It acts on a push payload in the
 * launch intent only after that login answers, or at once when nothing is stored. The fragments
 * are built on the first onResume, after init has found the pager. Back presses go to the video
 * fragment first and then open an exit dialog; confirming it clears the user and finishes.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.getui.gs.sdk.GsManager;
import com.google.android.material.tabs.TabLayout;
import com.umeng.socialize.UMShareAPI;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.MainFragmentPagerAdapter;
import com.zenratix.kankanlife.animation.ZoomOutSlideTransformer;
import com.zenratix.kankanlife.app.AppStartUtil;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.app.UpdateUtils;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.UserLogin;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.fragment.HomeFragment;
import com.zenratix.kankanlife.fragment.LifeFragment;
import com.zenratix.kankanlife.fragment.MineFragment;
import com.zenratix.kankanlife.fragment.VideoFragment;
import com.zenratix.kankanlife.inter_face.SetPagerItem;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.SimpleBaseTask;
import com.zenratix.kankanlife.web.WXPayWebActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

import retrofit2.Call;

import rx.Observable;
import rx.Subscriber;

/*
 * 首页
 * */

public class ActivityGroup extends BasicActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {

    /**
     * Static, so other classes can read it; onNewIntent resets it to 0 and then fills it from the
     * "gold" extra.
     */
    public static int gold;
    /**
     * Bound by ButterKnife in onCreate, before init runs, so the tab listener and
     * setupWithViewPager always find it set.
     */
    @BindView(R.id.group_tab)
    TabLayout mGroupTab;
    /**
     * Assigned in automaticLogin and reused by both login callbacks to clear rejected credentials,
     * so those callbacks depend on automaticLogin having run first.
     */
    private SharedPreferences preferences;
    private ViewPager viewpager;


    private Fragment home_fragment;
    private Fragment life_fragment;
    private VideoFragment discover_fragment;
    private MineFragment mine_fragment;

    /**
     * Indexed by tab position 0 to 3, in the same order as fragmentList; its length bounds the
     * icon loop in onTabSelected.
     */
    private int[] iconSelect = new int[]{R.drawable.btn_tab_home_selected,//选中时图标
            R.drawable.btn_tab_discover_selected,//选中时图标
            R.drawable.btn_tab_news_selected,//选中时图标
            R.drawable.btn_tab_mine_selected};//选中时图标
    private int[] iconUnSelect = new int[]{R.drawable.btn_tab_home,
            R.drawable.btn_tab_discover,
            R.drawable.btn_tab_news,
            R.drawable.btn_tab_mine};
    /**
     * Only index 1 is read, as the icon for the selected video tab shown on the black bar.
     */
    private int[] iconUnSelectGray = new int[]{R.drawable.btn_tab_home_gray,
            R.drawable.btn_tab_discover_selected,
            R.drawable.btn_tab_news_gray,
            R.drawable.btn_tab_mine_gray};


    private ArrayList<Fragment> fragmentList;

    /**
     * Time the open log was sent; startLog subtracts the app start time from it.
     */
    private long currentTimeMillis;


    private UserService userService;
    private Call<UserLogin> call_login;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group);
        ButterKnife.bind(this);
        init();
    }


    /**
     * Reads the "object_gt" extra as JSON with "push_type" and "url". Type "0" opens the url in
     * WXPayWebActivity, "1" treats url as a fully qualified class name and starts it, and "2"
     * hands url to InvokeMethod.invokeHome; other types do nothing. A malformed payload, a missing
     * key or an unknown class is caught and only logged. For example,
     * {"push_type":"1","url":"com.zenratix.kankanlife.activity.AlreadySuccessActivity"} starts
     * that screen.
     */
    private void initPush() {
        String url_address = getIntent().getStringExtra("object_gt");
        if (url_address != null && !url_address.equals("")) {
            try {
                JSONObject jsonObject = new JSONObject(url_address);
                String push_type = jsonObject.getString("push_type");
                url_address = jsonObject.getString("url");
                if (push_type.equals("0")) {
                    Intent intent = new Intent(this, WXPayWebActivity.class);
                    intent.putExtra("titlebarName", "");
                    intent.putExtra("push_type", push_type);
                    intent.putExtra("url", url_address);
                    this.startActivity(intent);

                    KKAddSdk.eventId("push_type0");
                } else if (push_type.equals("1")) {
                    Class cls = Class.forName(url_address);
                    Intent intent = new Intent(this, cls);
                    this.startActivity(intent);
                } else if (push_type.equals("2")) {
                    InvokeMethod.invokeHome(this, url_address);
                    KKAddSdk.eventId("push_type2_" + url_address);
                }
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.info("error:" + e.getMessage());
            }
        }
    }

    /**
     * 自动登录
     */
    void automaticLogin() {
        // Account login wins over the wx_ login; each path calls initPush from its own response
        // callback.
        try {
            preferences = getSharedPreferences("kankanshebao_guide", MODE_PRIVATE);
            String account = preferences.getString("account", "");
            String password = preferences.getString("password", "");
            if (!account.equals("") && !password.equals("")) {
                login(account, password);
            } else {
                String uid = preferences.getString("wx_uid", "");
                if (!uid.equals("")) {
                    String screen_name = preferences.getString("wx_screen_name", "");
                    String iconurl = preferences.getString("wx_iconurl", "");
                    loginByWechat(uid, screen_name, iconurl);
                } else {
                    // With nothing stored no response will arrive, so the keys are written empty
                    // and initPush runs here directly.
                    SharedPreferences.Editor editor = preferences.edit();
                    editor.putString("account", "");
                    editor.putString("password", "");

                    editor.apply();
                    initPush();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        //判断UP_APP_LIST_TIME的时间，超过30天没有上传的话就去获取一下应用列表
        long oldtime = (long) SPUtil.getParam(this, "UP_APP_LIST_TIME", 0L);
        long newtime = System.currentTimeMillis();
        long mtime = newtime - oldtime;
        if (mtime >= 30 * 24 * 60 * 60 * 1000L) {//超过30天没有上传了
            KKAddSdk.getNeedList();
            SPUtil.setParam(this, "UP_APP_LIST_TIME", newtime);
        }
    }

    /**
     * 初始化碎片
     */
    void initFragments() {
        // Called from the first onResume, so viewpager must already have been set by init.
        home_fragment = new HomeFragment();
        life_fragment = new LifeFragment();
        discover_fragment = new VideoFragment();
        mine_fragment = new MineFragment();

        // List order is page order: 0 home, 1 video, 2 life, 3 mine. The icon arrays and the
        // switch below use the same positions.
        fragmentList = new ArrayList<>();
        fragmentList.add(home_fragment);
        fragmentList.add(discover_fragment);
        fragmentList.add(life_fragment);
        fragmentList.add(mine_fragment);

        viewpager.setAdapter(new MainFragmentPagerAdapter(getSupportFragmentManager(), fragmentList));

        // 设置默认fragment
        viewpager.setCurrentItem(0);
        // With four pages, a limit of 3 keeps every page alive, so switching tabs does not rebuild
        // fragments.
        viewpager.setOffscreenPageLimit(3);
        viewpager.setPageTransformer(true, new ZoomOutSlideTransformer());
        mGroupTab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Repaints every tab on each selection: the chosen tab gets its selected icon, or
                // the gray-bar icon at position 1, and every other tab gets its plain icon.
                for (int i = 0, length = iconSelect.length; i < length; i++) {
                    TabLayout.Tab tabAt = mGroupTab.getTabAt(i);
                    if (i == position) {
                        if (position == 1) {
                            tabAt.setIcon(iconUnSelectGray[i]);
                        } else {
                            tabAt.setIcon(iconSelect[i]);
                        }
                    } else {
                        tabAt.setIcon(iconUnSelect[i]);
                    }
                }
                switch (position) {
                    case 0:
                    case 2:
                        selectedPosition = position;
                        setTablayoutNormal();
                        break;
                    case 1:
                        selectedPosition = position;
                        setTablayoutGray();
                        break;
                    case 3:
                        // The mine tab needs a login. Without one, the previous tab is selected
                        // again, which fires this listener for it and restores its icons and
                        // colours. selectedPosition is never set to 3.
                        if (!OtherTools.isLoginSuccess(ActivityGroup.this)) {
                            mGroupTab.getTabAt(selectedPosition).select();
                        } else {
                            setTablayoutNormal();
                        }
                        break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
        // Links tabs to pages, so a swipe selects the matching tab and fires the listener above.
        mGroupTab.setupWithViewPager(viewpager);

    }

    private void setTablayoutGray() {
        mGroupTab.setTabTextColors(Color.parseColor("#aaaaaa"), Color.parseColor("#FFFFFF"));
        mGroupTab.setBackgroundColor(Color.parseColor("#000000"));
    }

    private void setTablayoutNormal() {
        mGroupTab.setTabTextColors(Color.parseColor("#4d4d4d"), Color.parseColor("#086cd6"));
        mGroupTab.setBackgroundColor(Color.parseColor("#FFFFFF"));
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The video fragment sees every key first while it is visible, and a true result from it
        // stops further handling.
        if (discover_fragment != null && discover_fragment.isVisibleToUser) {
            if (discover_fragment.onKeyDown(keyCode, event)) {
                return true;
            }
        }
        // Only the first back press of a held key opens the exit dialog; repeats and other keys
        // are returned unhandled.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            dialog_exit_current_account = new Dialog_Exit_Current_Account(this, this, MyApplication.res.getString(R.string.sure_exit_app), "");
            dialog_exit_current_account.show();
            return true;
        } else {
            return false;
        }
    }

    private Dialog_Exit_Current_Account dialog_exit_current_account;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes results to the share SDK so its login or share callbacks can finish.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);

    }

    /**
     * 微信登录
     */
    void loginByWechat(String uid, String screen_name, String iconurl) {
        // Signs uid, loginType, authName and accountName with Md5Util and lowercases the result.
        // If signing throws, an empty sign is sent.
        try {
            //昵称为空时使用默认名称
            if (screen_name == null || screen_name.length() == 0) {
                // An empty nickname is replaced before signing, so the signature and the request
                // use the same name.
                screen_name = "kanfaceInfo23255625";
            }
            String authName = "kkanface";
            //加密
            HashMap<String, String> map = new HashMap<>();
            map.put("uid", uid);
            map.put("loginType", "2");
            map.put("authName", authName);
            map.put("accountName", screen_name);
            String sign_string = "YOUR_SIGN_KEY";
            String sign = "";
            try {
                sign = Md5Util.getSignature(map, sign_string);
                sign = sign.toLowerCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The name is percent-encoded only after signing, so the signature covers the raw
            // name.
            screen_name = Uri.encode(screen_name, "UTF-8");
            Call<UserLogin> call = userService.wechatLogin("", "", uid, 2, authName, screen_name, sign, iconurl != null ? iconurl : "");
            new SimpleBaseTask<>(call).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        UserLogin userLogin = (UserLogin) result;
                        int status = userLogin.getStatus();
                        if (status == 0) {
                            User user = userLogin.getUserinfo();
                            // If the server returns no photo, the iconurl passed in is used
                            // instead.
                            user.setLoginType(1);
                            if (user.getPhoto() == null || user.getPhoto().length() == 0) {
                                // 登录成功但没有头像时，使用微信返回的头像地址
                                user.setPhoto(iconurl);
                            }
                            KKConfig.location_province_name = userLogin.getUserinfo().getProvinceName();
                            // Emits the user once and completes; it is delivered only if
                            // MineFragment has published an observer by now.
                            observable = Observable.create(new Observable.OnSubscribe<User>() {
                                @Override
                                public void call(Subscriber<? super User> subscriber) {
                                    subscriber.onNext(user);
                                    subscriber.onCompleted();
                                }
                            });
                            if (MineFragment.observer != null) {
                                observable.subscribe(MineFragment.observer);
                            }
                            initPush();

                        } else {
                            // On a non-zero status the stored wx_ keys are cleared, so the next
                            // start does not retry this login.
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("wx_uid", "");
                            editor.putString("wx_screen_name", "");
                            editor.putString("wx_iconurl", "");
                            editor.apply();
                            initPush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 登录
     *
     * @param account  账号
     * @param password 密码
     */
    void login(final String account, final String password) {
        try {
            // Status 0 means success; any other status clears the stored account and password so
            // the next automatic login skips them.
            call_login = userService.login(account, password, "", 1, "", "", "", "");
            new SimpleBaseTask<>(call_login).simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object result) {
                    try {
                        UserLogin userLogin = (UserLogin) result;
                        int status = userLogin.getStatus();
                        //登录成功
                        if (status == 0) {
                            User user = userLogin.getUserinfo();
                            user.setLoginType(1);
                            KKConfig.location_province_name = userLogin.getUserinfo().getProvinceName();
                            // Keeps the plain password on the User so it can be read later.
                            user.setCus_password(password);
                            observable = Observable.create(new Observable.OnSubscribe<User>() {
                                @Override
                                public void call(Subscriber<? super User> subscriber) {
                                    subscriber.onNext(user);
                                    subscriber.onCompleted();
                                }
                            });
                            if (MineFragment.observer != null) {
                                observable.subscribe(MineFragment.observer);
                            }
                            initPush();
                        } else {
                            SharedPreferences.Editor editor = preferences.edit();
                            editor.putString("account", "");
                            editor.putString("password", "");
                            editor.apply();
                            initPush();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, null);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Set by whichever login succeeds last; read by sure() when the app exits.
     */
    private Observable observable;


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化
     */
    void init() {
        // A failing update check is swallowed so that startup goes on.
        try {
            UpdateUtils.update(this);//检查更新
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Must be found here, in onCreate, because initFragments in onResume and the pager
        // callback below use it.
        viewpager = (ViewPager) findViewById(R.id.viewpager);
        userService = RetrofitManager.getInstance().create(UserService.class);
        automaticLogin();
        //GS统计 进入主页
        GsManager.getInstance().onEvent("App_home");

        // Lets other code switch the visible page by position through EventManager.
        EventManager.getPagerItem(new SetPagerItem() {
            @Override
            public void pagerItem(int position) {
                viewpager.setCurrentItem(position);
            }
        });

        startLog();
    }

    private void startLog() {
        CensusUtils.eventGs("App_home");
        //上传打开日志，附带从应用启动到此处的耗时
        currentTimeMillis = System.currentTimeMillis();
        // Sends the time from app start to here: a start time of 1000 ms and a now of 1800 ms
        // reports 800.
        KKAddSdk.appOpen(KKConfig.ADD_TAG, KKConfig.ADD_LOAD_SUCCESS, (currentTimeMillis - KKConfig.APP_OPEN_TIME));

        //上次未正常关闭时，上传记录的APP_LAST_CLOSE_TIME
        if (!KKConfig.APP_NORMAL_CLOSE) {
            // Runs only when the last session did not end through sure(); a stored time of 0 means
            // none was recorded, so nothing is sent.
            long time = (long) SPUtil.getParam(this, "APP_LAST_CLOSE_TIME", 0L);
            if (time > 0) {
                KKAddSdk.appClose(time);
            }
        }


    }


    public void startRotate() {
        //旋转动画
        Animation mRotate = AnimationUtils.loadAnimation(this, R.anim.version_image_rotate);
        mRotate.setInterpolator(new LinearInterpolator());
    }


    //退出应用对话框回调
    @Override
    public void cancle() {
    }

    //退出应用对话框回调
    @Override
    public void sure() {
        if (observable != null && !observable.subscribe().isUnsubscribed()) {
            observable.subscribe().unsubscribe();
        }
        // Marking a normal close makes the next startLog skip the unclean-close upload. Then the
        // close time is sent, the saved user is cleared and the activity finishes.
        KKConfig.APP_NORMAL_CLOSE = true;
        KKAddSdk.appClose(System.currentTimeMillis());
        SPUtil.setUserInfo(ActivityGroup.this, null);
        KKConfig.user = null;
        ActivityGroup.this.finish();
    }

    //退出应用对话框回调
    @Override
    public void sure(int position) {

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    /**
     * Last tab the user stayed on among 0 to 2; it is restored when the mine tab is refused.
     */
    private int selectedPosition = 0;

    @Override
    protected void onResume() {
        super.onResume();

        // initOne keeps the fragments and SDK setup to the first resume, not every return to the
        // screen.
        if (initOne) {
            initOne = false;
            initFragments();
            sdkInSunThread();
        }
    }

    private boolean initOne = true;

    private void sdkInSunThread() {
        AppStartUtil.sdkInSunThread();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Reset first, so an intent without "gold" leaves 0 instead of an old value.
        gold = 0;
        if (intent != null) {
            gold = intent.getIntExtra("gold", 0);
            String string = intent.getStringExtra("LuckDrawActivity");
            // Only the exact value "LuckDrawActivity" switches to page 1.
            if (string != null && string.equals("LuckDrawActivity")) {
                viewpager.setCurrentItem(1);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwards the result to every attached fragment, since the request may have come from any
        // of them.
        List<Fragment> fragments = getSupportFragmentManager().getFragments();
        if (fragments != null) {
            for (Fragment fragment : fragments) {
                if (fragment != null) {
                    fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
            }
        }
    }
}
