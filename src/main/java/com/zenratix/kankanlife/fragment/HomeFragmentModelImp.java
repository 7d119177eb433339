/*
 * Implements HomeFragmentModel on one Context kept from the constructor. It covers the home
 * text-news panels, the helper notice time, banner taps, the splash for the next start, the
 * shopping-account dialog and several login-gated entries. Network calls go through OkhttpPost or
 * Retrofit and act only in their success callbacks. Some of those callbacks change views, so they
 * must run where views may be touched. In the real-name chain, realName calls getEssCardToken only
 * on state 200 and reports through EventManager.setEssCardLisener, which getEssCardList also sets
 * from the bound-card count.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.QHBActivity;
import com.zenratix.kankanlife.allowance.MyWebView;
import com.zenratix.kankanlife.custom.GoldCenterWechatDialog;
import com.zenratix.kankanlife.custom.MyListView;
import com.zenratix.kankanlife.entity.EssCardListBean;
import com.zenratix.kankanlife.entity.NewNewsBean;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.entity.SplashBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import retrofit2.Call;

/**
 * Work behind the home page and a few screens that share it: the text news and the KK helper
 * notice, the red-packet, JD and free-insurance entries, the shopping WeChat, the real-name check,
 * the electronic social-security card and the app's own splash for the next start.
 */
public class HomeFragmentModelImp implements HomeFragmentModel {

    /**
     * Supplies every Intent, new TextView, dialog and preference write made in this class.
     */
    private final Context mContext;
    /**
     * The service WeChat account that shopping prizes are claimed through.
     */
    private static final String SHOPPING_WECHAT = "examplesupport";

    public HomeFragmentModelImp(Context context) {
        mContext = context;
    }

    @Override
    public void saveShoppingWechat() {
        // Passes the fixed account name to OtherTools.foucsWechat. The dialog button in
        // showShoppingWechat runs this same method.
        OtherTools.foucsWechat(mContext, SHOPPING_WECHAT);
    }

    @Override
    public void showShoppingWechat() {
        // The dialog gets an empty text argument, and its button calls saveShoppingWechat, so a
        // tap there has the same effect as calling that method directly.
        new GoldCenterWechatDialog(mContext, "", new GoldCenterWechatDialog.OnClickBtnListener() {
            @Override
            public void click() {
                saveShoppingWechat();
            }
        }).show();
    }

    @Override
    public void getHbActivity() {
        // Starts QHBActivity only after a true login check. ClickEvent.homeThree3 reaches this
        // screen through here.
        if (OtherTools.isLoginSuccess(mContext)) {
            mContext.startActivity(new Intent(mContext, QHBActivity.class));
        }
    }

    /**
     * Default panel: the text news shows, the notice does not.
     */
    @Override
    public void dealTextNews(final TextView tvFirstTextLeft, final TextView tvFirstTextRight, RelativeLayout rlText, MyListView oneLine, RelativeLayout indexText) {
        // Visibility is set before the request, so the panel shows at once and the titles fill in
        // when the reply arrives.
        rlText.setVisibility(View.VISIBLE);
        oneLine.setVisibility(View.VISIBLE);
        indexText.setVisibility(View.GONE);
        loadTextNews(new TextNewsBack() {
            @Override
            public void back(List<NewNewsBean.News_listEntity> list) {
                // The first item fills the left view and a second item, if present, fills the
                // right view. Items beyond two are ignored: with three items, left shows item 0
                // and right shows item 1.
                showNews(tvFirstTextLeft, list.get(0));
                if (list.size() > 1) {
                    showNews(tvFirstTextRight, list.get(1));
                }
            }
        });
    }

    /**
     * Same as the TextView form, but every news item goes into the two flippers in turn.
     */
    @Override
    public void dealTextNews(final ViewFlipper tvFirstTextLeft, final ViewFlipper tvFirstTextRight, RelativeLayout rlText, MyListView oneLine, RelativeLayout indexText) {
        rlText.setVisibility(View.VISIBLE);
        oneLine.setVisibility(View.VISIBLE);
        indexText.setVisibility(View.GONE);
        loadTextNews(new TextNewsBack() {
            @Override
            public void back(List<NewNewsBean.News_listEntity> list) {
                // Items alternate between the flippers by index parity: with five items, indexes
                // 0, 2 and 4 go left, and 1 and 3 go right.
                for (int i = 0; i < list.size(); i++) {
                    TextView textView = new TextView(mContext);
                    textView.setTextColor(0xFF666666);
                    textView.setTextSize(16);
                    textView.setSingleLine();
                    textView.setEllipsize(TextUtils.TruncateAt.END);
                    textView.setBackgroundResource(R.drawable.text_click_selector);
                    showNews(textView, list.get(i));
                    (i % 2 == 0 ? tvFirstTextLeft : tvFirstTextRight).addView(textView);
                }
                // Flipping starts only after every view has been added. With a single item the
                // right flipper has no children and shows nothing.
                tvFirstTextLeft.startFlipping();
                tvFirstTextRight.startFlipping();
            }
        });
    }

    /**
     * Notice panel of the KK helper: shown with the notice time, "HH:mm" for today, else "MM-dd".
     */
    @Override
    public void kkHelper(TextView kkText, long time, RelativeLayout kkIcon, RelativeLayout rlText, MyListView oneLine) {
        // Calendar days are compared as yyyyMMdd strings in the device's default time zone. A
        // notice from earlier today shows a time such as 09:30; one from any other day shows month
        // and day.
        String today = new SimpleDateFormat("yyyyMMdd").format(new Date());
        boolean isToday = today.equals(new SimpleDateFormat("yyyyMMdd").format(new Date(time)));
        kkText.setText(new SimpleDateFormat(isToday ? "HH:mm" : "MM-dd").format(new Date(time)));
        // This only makes the icon, the panel and the line visible; nothing here hides the text
        // news.
        kkIcon.setVisibility(View.VISIBLE);
        rlText.setVisibility(View.VISIBLE);
        oneLine.setVisibility(View.VISIBLE);
    }

    @Override
    public void centerBannerClick(News bannerLink) {
        // A null banner, or one with an empty target address, is ignored, so tapping a banner
        // without a link does nothing.
        if (bannerLink != null && !TextUtils.isEmpty(bannerLink.getTargetUrl())) {
            OtherActivityUtil.toWXPayWebview(mContext, bannerLink.getTitle(), bannerLink.getTargetUrl());
        }
    }

    /**
     * Fetches the app's own splash and keeps it for WellcomeActivity, which shows it on the next
     * cold start.
     */
    @Override
    public void getSplashAndAdIndex() {
        // The request body sends a fixed app name and system type, plus the version code from
        // OtherTools. uid is added only when KKConfig.user is set, so a start without a user sends
        // no uid.
        HashMap<String, Object> params = new HashMap<>();
        params.put("appName", "kksb");
        params.put("version", OtherTools.getVersionCode(mContext));
        params.put("systemType", "Android");
        if (KKConfig.user != null) {
            params.put("uid", KKConfig.user.getId());
        }
        Call<SplashBean> call = RetrofitManager.getInstance2().create(News2Money.class).startApp(OtherTools.getRequestBody(params));
        new OkhttpPost<SplashBean>(call).postRequest(new OkhttpPost.successResponse<SplashBean>() {
            @Override
            public void success(SplashBean bean) {
                if (bean != null) {
                    // The splash is stored as JSON under self_splash_bean and replaces any earlier
                    // one. A null reply leaves the stored value as it was.
                    SPUtil.setParam(mContext, "self_splash_bean", GsonUtil.getBeanToJson(bean));
                }
            }
        }, false);
    }

    /**
     * JD 小金库; the login check is in getJdUrl.
     */
    @Override
    public void chooseJd() {
        // Uses the one-argument ForeignAccessImp constructor, while ClickEvent also passes
        // KKConfig.user to it.
        new ForeignAccessImp(mContext).getJdUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String url) {
                OtherActivityUtil.toJdWebview(mContext, "小金库", url);
            }
        });
    }

    /**
     * Free insurance ("0元领"): opened through the union login with the insurance code.
     */
    @Override
    public void chooseInsurance(int insurance) {
        if (OtherTools.isLoginSuccess(mContext)) {
            // The tap is recorded before the union login, so it is counted even if the page then
            // fails to open. The same insurance code also ends the forward address.
            recordInsurance(insurance);
            new SuccessNative(mContext).unionLogin(KKConfig.user, "0元领", "https://web.example:444/common/forward/" + insurance);
        }
    }

    @Override
    public void recordInsurance(int insurance) {
        // The event name is "insurance_" followed by the code; code 7 gives insurance_7.
        CensusUtils.eventGs("insurance_" + insurance);
    }

    /**
     * Asks whether the user's phone is real-name verified and hands the whole answer on as JSON.
     */
    @Override
    public void checkRealName(final ForeignToken foreignToken) {
        User user = KKConfig.user;
        // Without a user nothing is sent and foreignToken is never called, so callers must not
        // wait for it.
        if (user == null) {
            return;
        }
        // The stored phone number is DES-encrypted, so it is decrypted before it goes into both
        // the signature and the request.
        String tel = DES.decrypt(user.getTelphone());
        String timestamp = System.currentTimeMillis() + "";
        // The nonce is a random integer from 0 to 999999, sent as text. For example, Math.random()
        // returning 0.4271 gives 427100.
        String nonce = (int) (Math.random() * 1000000) + "";
        Map<String, String> params = new HashMap<>();
        params.put("tel", tel);
        params.put("timestamp", timestamp);
        params.put("nonce", nonce);
        String sign = "";
        try {
            // The signature covers the tel, timestamp and nonce in the map, so those same three
            // values must reach checkRealName unchanged.
            sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
        } catch (Exception e) {
            e.printStackTrace();
        }
        Call<TestHe> call = RequestManager.creat().checkRealName(tel, timestamp, nonce, sign);
        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe testHe) {
                if (testHe != null) {
                    // The whole reply is serialized back to JSON and handed to the caller as one
                    // string. A null reply calls nothing.
                    foreignToken.getForeignToken(GsonUtil.getBeanToJson(testHe));
                }
            }
        }, false);
    }

    /**
     * Real-name step of the electronic social-security card (id and name come AES-encrypted); on
     * success the card page opens.
     */
    @Override
    public void realName(final String cradNo, final String realName) {
        Call<TestHe> call = RequestManager.creat().realName(cradNo, realName);
        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe testHe) {
                // State 200 means success. The listener is set to true before the token request,
                // so EventManager reports success even if getEssCardToken fails later.
                if (testHe != null && testHe.getState() == 200) {
                    EventManager.setEssCardLisener(true);
                    getEssCardToken(cradNo, realName);
                } else {
                    EventManager.setEssCardLisener(false);
                    // A null reply gets a generic network message; a reply with any other state
                    // shows the server's descript text.
                    OtherTools.shortToast(testHe != null ? testHe.getDescript() : "网络异常,请稍后再试!");
                }
            }
        }, true);
    }

    @Override
    public void getEssCardToken(String cradNo, String realName) {
        Call<TestHe> call = RequestManager.creat().essToken(cradNo, realName);
        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe testHe) {
                // The page opens only when the state is 200 and a result is present, and the
                // result's toString becomes the page address. A reply with any other state shows
                // its descript text, and a null reply shows nothing.
                if (testHe != null && testHe.getState() == 200 && testHe.getResult() != null) {
                    OtherActivityUtil.toWXPayWebview(mContext, "电子社保卡", testHe.getResult().toString());
                } else if (testHe != null) {
                    OtherTools.shortToast(testHe.getDescript());
                }
            }
        }, true);
    }

    /**
     * Reports through EventManager whether the user has bound any card.
     */
    @Override
    public void getEssCardList() {
        // Without a user nothing is sent, and the listener keeps whatever value it had before.
        if (KKConfig.user == null) {
            return;
        }
        Call<EssCardListBean> call = RequestManager.creat().essBindList(DES.decrypt(KKConfig.user.getTelphone()));
        new OkhttpPost<EssCardListBean>(call).postRequest(new OkhttpPost.successResponse<EssCardListBean>() {
            @Override
            public void success(EssCardListBean bean) {
                // Any non-empty list counts as bound. A null reply, a null result or an empty list
                // all report false.
                EventManager.setEssCardLisener(bean != null && bean.getResult() != null && bean.getResult().size() > 0);
            }
        }, false);
    }

    /**
     * Nothing in the tree calls this.
     */
    @Override
    public void signEssCard(String appId, String bizNo, String agreementNo) {
    }

    /**
     * Nothing in the tree calls this.
     */
    @Override
    public void signAliEssCard() {
    }

    private void showNews(TextView textView, final NewNewsBean.News_listEntity news) {
        // Each title is prefixed with a bullet and two spaces. The click listener holds this news
        // item, so each view opens its own news_url in MyWebView.
        textView.setText("•  " + news.getTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, MyWebView.class);
                intent.putExtra("title", "新闻");
                intent.putExtra("url", news.getNews_url());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Hot news, the same list the home notice panel uses. back() only runs with at least one item.
     */
    private void loadTextNews(final TextNewsBack newsBack) {
        HashMap<String, Object> params = new HashMap<>();
        // Only hot news is requested, and the reply's list holds untyped elements.
        params.put("news_type", "hot");
        Call<NewNewsBean> call = RetrofitManager.getInstance2().create(InformationService.class).getNewNewsHome(OtherTools.getRequestBody(params));
        new OkhttpPost<NewNewsBean>(call).postRequest(new OkhttpPost.successResponse<NewNewsBean>() {
            @Override
            public void success(NewNewsBean newNewsBean) {
                // This endpoint reports success with status 0.
                if (newNewsBean == null || newNewsBean.getStatus() != 0 || newNewsBean.getNews_list() == null) {
                    return;
                }
                CopyOnWriteArrayList<Object> array = newNewsBean.getNews_list();
                List<NewNewsBean.News_listEntity> list = new ArrayList<>();
                for (Object o : array) {
                    // Each element is turned back into JSON from a Map and then parsed as a
                    // News_listEntity. An element that is not a Map throws ClassCastException at
                    // the cast.
                    list.add(GsonUtil.parseJsonToBean(GsonUtil.parseMapToJson((Map) o), NewNewsBean.News_listEntity.class));
                }
                if (list.size() > 0) {
                    newsBack.back(list);
                }
            }
        }, false);
    }

    /**
     * Callback for loadTextNews. It runs on the OkhttpPost success path, and only with a non-empty
     * list.
     */
    private interface TextNewsBack {
        void back(List<NewNewsBean.News_listEntity> list);
    }
}
