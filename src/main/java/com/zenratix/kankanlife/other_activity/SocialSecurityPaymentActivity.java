/*
 * Runs the social-security payment screen. It fills an extra button, a bottom list and a top
 * banner from three remote menu lookups, turns the banner on a timer, and lets the user pick a
 * region whose payment channel it then opens. The region label comes from a saved pick or, if none
 * is saved, from a GPS lookup after a location permission request. The pay list comes from a
 * same-day preference cache or a network call and sets mResult and mDialogSocialPay; until it
 * arrives, deal() does nothing and the region dialog cannot open.
 */
package com.zenratix.kankanlife.other_activity;

import android.Manifest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.SocialPayAdapter;
import com.zenratix.kankanlife.adapter.SocialPayViewPagerAdapter;
import com.zenratix.kankanlife.app.AppPermissionRequest;
import com.zenratix.kankanlife.app.PermissionResult;
import com.zenratix.kankanlife.dialog.DialogSocialPay;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.SocialPayBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.TimeUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

/**
 * 缴纳社保
 */
public class SocialSecurityPaymentActivity extends BasicActivity {
    @BindView(R.id.social_recy)
    RecyclerView mSocialRecy;
    @BindView(R.id.pay_viewpager)
    ViewPager mPayViewpager;
    @BindView(R.id.pay_location)
    TextView mPayLocation;
    @BindView(R.id.button_extra)
    Button mButtonExtra;
    /**
     * Runs on the thread that created the activity. The background banner loop therefore changes
     * pages through this handler instead of touching the ViewPager itself. Message 0 advances the
     * pager by one page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                mPayViewpager.setCurrentItem(mPayViewpager.getCurrentItem() + 1);
            }
        }
    };
    /**
     * Backs the top banner adapter. It is refilled in place, so the adapter's reference to the
     * list stays valid.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Backs the bottom list adapter and is refilled in place when the SocialPayBottom menu
     * arrives.
     */
    private List<HomeQhbBean.ResultBean> mBootom = new ArrayList<>();
    /**
     * Written on the main thread in onDestroy and read by the banner loop on another thread.
     * Because it is volatile, the loop sees that write and ends.
     */
    private volatile boolean mBannerStop;
    /**
     * Stops a second banner loop from starting if the top menu callback fires again.
     */
    private boolean mBannerStarted;
    private DialogSocialPay mDialogSocialPay;
    /**
     * The pay list, loaded from the cache or the network. It stays null until loaded, and deal()
     * returns early while it is.
     */
    private SocialPayBean.ResultBean mResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_social_security_payment);
        ButterKnife.bind(this);
        mSocialRecy.setLayoutManager(new LinearLayoutManager(this));
        SocialPayAdapter adapter = new SocialPayAdapter(this, mBootom);
        mSocialRecy.setAdapter(adapter);
        adapter.setOnItemClickListener(new SocialPayAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // A non-null bean comes from the remote menu. The entry named 缴纳记录 runs the same
                // regional lookup as the centre button, and any other entry goes to SuccessNative.
                // A null bean falls through to the fixed actions chosen by position.
                if (resultBean != null) {
                    if (resultBean.getMenuName().equals("缴纳记录")) {
                        deal();
                    } else {
                        new SuccessNative(SocialSecurityPaymentActivity.this).getNative(resultBean);
                    }
                    return;
                }
                switch (position) {
                    case 0:
                        deal();
                        break;
                    case 1:
                        // Tries WeChat first and then Alipay. If neither app is installed, the tap
                        // does nothing.
                        if (OtherTools.isInstallWechat(SocialSecurityPaymentActivity.this)) {
                            OtherTools.smallProgram(SocialSecurityPaymentActivity.this, "YOUR_WECHAT_MINI_PROGRAM_ID", "");
                        } else if (OtherTools.isInstallAlipay(SocialSecurityPaymentActivity.this)) {
                            String alipayUrl = "alipays://platformapi/startapp?appId=YOUR_ALIPAY_APP_ID";
                            OtherActivityUtil.toSpecialUri(SocialSecurityPaymentActivity.this, alipayUrl);
                        }
                        break;
                    case 2:
                        InvokeMethod.invokeHome(SocialSecurityPaymentActivity.this, "payElectricity");
                        break;
                }
            }
        });
        //缴纳扩展按钮
        AppShow.getInstance().dealMenu("SocialPayButton", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                // The button is shown only for state 200 with at least one entry, using the first
                // entry's name and action. Otherwise it stays as the layout set it.
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> list = bean.getResult();
                    if (list != null && list.size() > 0) {
                        HomeQhbBean.ResultBean resultBean = list.get(0);
                        String menuName = resultBean.getMenuName();
                        mButtonExtra.setText(menuName);
                        mButtonExtra.setVisibility(View.VISIBLE);
                        mButtonExtra.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(SocialSecurityPaymentActivity.this).getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });
        //列表扩展按钮
        AppShow.getInstance().dealMenu("SocialPayBottom", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> list = bean.getResult();
                    if (list != null && list.size() > 0) {
                        // A non-empty remote list replaces the current contents entirely; an empty
                        // or null result keeps what is already there.
                        mBootom.clear();
                        mBootom.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        final SocialPayViewPagerAdapter pagerAdapter = new SocialPayViewPagerAdapter(this, mList);
        mPayViewpager.setAdapter(pagerAdapter);
        AppShow.getInstance().dealMenu("SocialPayTop", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> list = bean.getResult();
                    // Unlike the bottom list, the banner is cleared even when a state-200 result
                    // carries a null list, which leaves the banner empty.
                    mList.clear();
                    if (list != null) {
                        mList.addAll(list);
                    }
                    pagerAdapter.notifyDataSetChanged();
                    // Only one loop is started, and it exits once the activity is destroyed. It
                    // posts a page advance every 4900 ms.
                    if (mList.size() >= 1 && !mBannerStarted) {
                        mBannerStarted = true;
                        ThreadUtil.runOnSubThread(new Runnable() {
                            @Override
                            public void run() {
                                while (!mBannerStop) {
                                    //轮播图切换
                                    SystemClock.sleep(4900);
                                    // The loop sleeps before each post, so the first page change
                                    // comes 4900 ms after the loop starts.
                                    handler.sendEmptyMessage(0);
                                }
                            }
                        });
                    }
                }
            }
        });
        pagerAdapter.setBannerOnClick(new SocialPayViewPagerAdapter.bannerOnClick() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                if (bean != null) {
                    new SuccessNative(SocialSecurityPaymentActivity.this).getNative(bean);
                    return;
                }
                // With no remote bean, position 0 does nothing and position 1 calls the home
                // action freaEggActivity.
                switch (position) {
                    case 0:
                        break;
                    case 1:
                        InvokeMethod.invokeHome(SocialSecurityPaymentActivity.this, "freaEggActivity");
                        break;
                }
            }
        });
        // The saved location is the JSON of a PayBean written by saveClick, and only its province
        // is shown. An empty value triggers the permission request; if permission is denied, the
        // label is left as it was.
        String location = (String) SPUtil.getUserParam(this, getLocalClassName() + "_location", "");
        if (location == null || location.equals("")) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    startLocation();
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            SocialPayBean.ResultBean.PayBean payBean = GsonUtil.parseJsonToBean(location, SocialPayBean.ResultBean.PayBean.class);
            String province = payBean.getProvince();
            mPayLocation.setText(province);
        }
        // These are the two keys that the success branch below writes. A non-empty result is
        // parsed as the whole SocialPayBean, so reopening the screen with a cache hit skips the
        // network call.
        String today = SPUtil.getTodayNew(this, getLocalClassName() + "_time", getLocalClassName() + "_more");
        if (!today.equals("")) {
            SocialPayBean socialPayBean = GsonUtil.parseJsonToBean(today, SocialPayBean.class);
            mResult = socialPayBean.getResult();
            mDialogSocialPay = new DialogSocialPay(this, mResult, new DialogSocialPay.onClick() {
                @Override
                public void click(SocialPayBean.ResultBean.PayBean payBean) {
                    saveClick(payBean);
                }
            });
        } else {
            // The request reports whether Alipay is installed as 1 or 0, together with the app
            // version code and the platform string.
            int alipay = OtherTools.isInstallAlipay(this) ? 1 : 0;
            Call<SocialPayBean> call = RetrofitManager.getInstance2().create(News2Money.class).socialPay(OtherTools.getVersionCode(this), "android", alipay);
            new OkhttpPost<SocialPayBean>(call).postRequest(new OkhttpPost.successResponse<SocialPayBean>() {
                @Override
                public void success(SocialPayBean socialPayBean) {
                    // Only status 0 is used. Any other status leaves mResult and the dialog null,
                    // so deal() and the location taps do nothing for the rest of this screen.
                    if (socialPayBean.getStatus() == 0) {
                        mResult = socialPayBean.getResult();
                        mDialogSocialPay = new DialogSocialPay(SocialSecurityPaymentActivity.this, mResult, new DialogSocialPay.onClick() {
                            @Override
                            public void click(SocialPayBean.ResultBean.PayBean payBean) {
                                saveClick(payBean);
                            }
                        });
                        // The cache is written only after a successful response, so a failed load
                        // is tried again on the next onCreate.
                        SPUtil.setUserParam(SocialSecurityPaymentActivity.this, getLocalClassName() + "_time", TimeUtil.getDate());
                        SPUtil.setUserParam(SocialSecurityPaymentActivity.this, getLocalClassName() + "_more", GsonUtil.getBeanToJson(socialPayBean));
                    }
                }
            }, false);

        }
    }

    @Override
    protected void onDestroy() {
        // The stop flag ends the banner loop after its current sleep. Removing pending messages
        // drops any page change already queued for the pager being destroyed.
        mBannerStop = true;
        handler.removeMessages(0);
        super.onDestroy();
    }

    /**
     * Called when the user picks a region in the dialog. It shows that region's province and saves
     * the whole PayBean as JSON under the key onCreate reads, so later visits skip the GPS lookup.
     */
    private void saveClick(SocialPayBean.ResultBean.PayBean payBean) {
        mPayLocation.setText(payBean.getProvince());
        SPUtil.setUserParam(SocialSecurityPaymentActivity.this, getLocalClassName() + "_location", GsonUtil.getBeanToJson(payBean));
    }

    /**
     * Shows the province, the name deal() compares, and does not persist it. A null fix means no
     * location was obtained, and the label is left unchanged.
     */
    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String lal, String province, String city, String address) {
                if (lal != null) {
                    mPayLocation.setText(province);
                }
            }
        });
    }

    /**
     * Eight views share this handler, and the three location views all open the same region
     * dialog.
     */
    @OnClick({R.id.connect_service, R.id.about_return, R.id.button_center, R.id.pay_location_image, R.id.pay_liucheng, R.id.pay_location, R.id.pay_location_re, R.id.pay_share})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.connect_service:
                InvokeMethod.invokeHome(SocialSecurityPaymentActivity.this, "weChatService");
                break;
            case R.id.button_center:
                deal();
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.pay_liucheng:
                String url = "https://h5.example/appH5/openDy/course.html";
                OtherActivityUtil.toWXPayWebview(SocialSecurityPaymentActivity.this, "缴纳流程", url);
                break;
            // Shares a fixed page, logo, title and text to WeChat through the share wrapper, which
            // reports back through a new UMShareListenerImp.
            case R.id.pay_share:
                String url1 = "https://h5.example/appH5/openDy/index.html";
                String title = "新农合、社保、医保在线缴纳";
                String content = "看看生活-让缴费更简单（足不出户缴纳新农合、社保、医保";
                new UMShareActionImp(this, url1, R.drawable.about_logo, title, content, SHARE_MEDIA.WEIXIN, new UMShareListenerImp()).toShare();
                break;
            case R.id.pay_location:
            case R.id.pay_location_re:
            case R.id.pay_location_image:
                // the dialog exists only once the pay list has been loaded
                if (mDialogSocialPay != null) {
                    mDialogSocialPay.show();
                }
                break;
        }
    }

    /**
     * Compares the region label with every province in mResult and launches each entry whose
     * province equals the label or is contained in it. The loop does not stop at the first match.
     * For example, a label of "Guangdong Province" matches an entry whose province is "Guangdong".
     */
    private void deal() {
        boolean flat = false;
        String city = mPayLocation.getText().toString();
        if (mResult == null) {
            return;
        }
        List<SocialPayBean.ResultBean.PayBean> pay = mResult.getAll();
        for (int i = 0; i < pay.size(); i++) {
            SocialPayBean.ResultBean.PayBean payBean = pay.get(i);
            String province = payBean.getProvince();
            if (city.equals(province) || city.contains(province)) {
                flat = true;
                // Type 0 passes the entry's url to OtherTools.smallProgram, type 1 opens it as a
                // special URI, and type 2 loads it in the web view with an empty title. Any other
                // type still counts as a match but launches nothing.
                int type = payBean.getType();
                if (type == 0) {
                    OtherTools.smallProgram(SocialSecurityPaymentActivity.this, payBean.getUrl(), null);
                } else if (type == 1) {
                    OtherActivityUtil.toSpecialUri(SocialSecurityPaymentActivity.this, payBean.getUrl());
                } else if (type == 2) {
                    OtherActivityUtil.toWXPayWebview(SocialSecurityPaymentActivity.this, "", payBean.getUrl());
                }
            }

        }
        // The toast also appears when mResult has no entries. It does not appear when mResult is
        // null, because that case returns earlier without any feedback.
        if (!flat) {
            OtherTools.shortToast("当前地区暂不支持!");
        }
    }
}
