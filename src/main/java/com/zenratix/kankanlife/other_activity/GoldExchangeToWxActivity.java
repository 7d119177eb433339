/*
 * Runs a withdrawal screen where the user turns a gold balance into a cash payout to a bound
 * WeChat account. onCreate binds the views, loads the stored user, then reads the starting balance
 * from the intent and fires two requests: one checks whether WeChat is already bound and one
 * checks whether the one-time 1-yuan payout is still open. Tapping a tier tile sets the shared
 * goldNum/choose pair and highlights that tile. The bind button starts WeChat authorization, and
 * the exchange button sends a signed payout request. Both flows rely on iconUrl, isFirstCash and
 * allgold, which the network callbacks update.
 */
package com.zenratix.kankanlife.other_activity;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.GoldProfit2Wechat;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.fragment.HomeFragmentModelImp;
import com.zenratix.kankanlife.thirdclass.UMAuthListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldExchangeToWxActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.gold_one_tx)
    TextView mGoldOneTx;
    @BindView(R.id.my_gold)
    TextView mMyGold;
    @BindView(R.id.exchange_tip)
    TextView mExchangeTip;
    @BindView(R.id.wx_icon)
    ImageView mWxIcon;
    @BindView(R.id.bind_wx)
    TextView mBindWx;
    @BindView(R.id.image_one)
    ImageView mImageOne;
    @BindView(R.id.gold_one)
    RelativeLayout mGoldOne;
    @BindView(R.id.image_two)
    ImageView mImageTwo;
    @BindView(R.id.gold_two)
    RelativeLayout mGoldTwo;
    @BindView(R.id.image_five)
    ImageView mImageFive;
    @BindView(R.id.gold_five)
    RelativeLayout mGoldFive;
    @BindView(R.id.image_ten)
    ImageView mImageTen;
    @BindView(R.id.gold_ten)
    RelativeLayout mGoldTen;
    @BindView(R.id.image_fifteen)
    ImageView mImageFifteen;
    @BindView(R.id.gold_fifteen)
    RelativeLayout mGoldFifteen;
    @BindView(R.id.image_twenty)
    ImageView mImageTwenty;
    @BindView(R.id.gold_twenty)
    RelativeLayout mGoldTwenty;
    @BindView(R.id.gold_rg_01)
    LinearLayout mGoldRg01;
    @BindView(R.id.gold_rg_02)
    LinearLayout mGoldRg02;
    @BindView(R.id.exchange_record)
    Button mExchangeRecord;
    @BindView(R.id.money2wx_button)
    Button mMoney2WxButton;
    /**
     * image and relative are parallel lists filled in the same tier order, so index j in one
     * always pairs with index j in the other inside setCurruntView.
     */
    private ArrayList<ImageView> image;
    private ArrayList<RelativeLayout> relative;
    /**
     * Shown while a payout request is in flight, and dismissed by both payout callbacks.
     */
    private MyProgressDialog dialog;
    private UMShareAPI mShareAPI;
    private String accessToken;
    /**
     * An empty value means no WeChat account is known to be bound: the exchange button refuses to
     * pay out and the bind button starts authorization. It becomes non-empty only after
     * validateBind or a bind reply with code 0.
     */
    private String iconUrl = "";
    private String uid, screen_name, openid = "";
    private User mUser;
    private MyProgressDialog mRefresh;
    private final int aipayChannel = 2;//支付宝渠道
    private final int wechatChannel = 1;//1-微信渠道
    /**
     * The balance used for the client-side check against choose. It starts from the intent's
     * totalScore and is replaced by the server's totalMoney after each successful payout.
     */
    private double allgold = 0;//总余额变量
    /**
     * Set to 1 when the server answers a bind with code 1019, which lets the bind button start
     * authorization again even though iconUrl is set.
     */
    private int repeat = 0;//重复绑定标志
    /**
     * The tier code sent to cashtowall. Each tile click pairs it with a choose value, for example
     * 101104 with 10.
     */
    private Integer goldNum = 101101;//需要返回的编号值
    /**
     * The amount of the selected tier, compared with allgold before any request is sent. It must
     * stay in step with goldNum.
     */
    private double choose = 1;//存储当前选择的值用于客户端判断
    /**
     * Starts true and is corrected by validateCashRecord. While it is false, the 1-yuan tile
     * cannot be selected and 101101 is rejected at exchange time.
     */
    private boolean isFirstCash = true;//判断是否是首次提现

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_exchange);
        // Binding must happen before initView and initData, because both of them write into the
        // bound views.
        ButterKnife.bind(this);
        // initView has to run first because it loads mUser, and validateBind and
        // validateCashRecord in initData call mUser.getId() straight away.
        initView();
        initData();

    }

    private void initData() {
        mShareAPI = UMShareAPI.get(GoldExchangeToWxActivity.this);
        // If the bundle is missing, allgold stays 0, so every exchange attempt falls through to
        // the insufficient-wallet toast.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Defaults to "0" when the key is absent. A non-numeric value would make parseDouble
            // throw in onCreate.
            String totalScore = bundle.getString("totalScore", "0");
            mMyGold.setText(totalScore + "");
            allgold = Double.parseDouble(totalScore);
        }

        mRefresh = new MyProgressDialog(GoldExchangeToWxActivity.this, "刷新中...");
        //初始化
        image = new ArrayList<>();
        image.add(mImageOne);
        image.add(mImageTwo);
        image.add(mImageFive);
        image.add(mImageTen);
        image.add(mImageFifteen);
        image.add(mImageTwenty);
        relative = new ArrayList<>();
        relative.add(mGoldOne);
        relative.add(mGoldTwo);
        relative.add(mGoldFive);
        relative.add(mGoldTen);
        relative.add(mGoldFifteen);
        relative.add(mGoldTwenty);
        // The bind check and the first-cash check are both asynchronous, so either reply may
        // arrive first and each one updates only its own views and fields.
        validateBind();
        //查询是否还能首次提现1元
        Call<GoldProfit2Wechat> cash = news2Money.validateCashRecord(mUser.getId(), mUser.getTelphone());
        OkhttpPost<GoldProfit2Wechat> post = new OkhttpPost<>(cash);
        post.postRequest(new OkhttpPost.successResponse<GoldProfit2Wechat>() {
            @Override
            public void success(GoldProfit2Wechat map) {
                int code = map.getCode();
                // Code 1071 means the 1-yuan option is closed: its label is greyed out and the
                // selection moves to the second tier (101102, choose 3). Code 1070 keeps it open,
                // and any other code closes it without changing the selection.
                if (code == 1071) {
                    isFirstCash = false;
                    mGoldOneTx.setTextColor(Color.parseColor("#9c9c9c"));
                    setCurruntView(mImageTwo);
                    goldNum = 101102;
                    choose = 3;
                } else if (code == 1070) {
                    isFirstCash = true;
                } else {
                    isFirstCash = false;
                }
            }
        }, false);
    }

    private void initView() {
        //设置沉浸式
        setWindows("#fa9504");

        mTitleName.setText("提现中心");
        dialog = new MyProgressDialog(GoldExchangeToWxActivity.this, "请稍等...");
        mUser = SPUtil.getUserInfo(GoldExchangeToWxActivity.this);
    }

    /**
     * Receives the WeChat profile from UMShareAPI.getPlatformInfo and immediately forwards it to
     * the server's bind endpoint. The profile values are kept in fields, but the activity's
     * iconUrl is replaced only if the bind succeeds.
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.onComplete(platform, action, data);
            String string = platform.toString();
            // Compares against the SHARE_MEDIA enum's string form, so any platform other than
            // WEIXIN is ignored.
            if (string.equals("WEIXIN")) {
                //微信
                openid = data.get("openid");
                // This local shadows the iconUrl field, so a failed bind leaves the field empty
                // and the bind button stays active.
                final String iconUrl = data.get("iconurl");
                screen_name = data.get("screen_name");
                uid = data.get("uid");
                accessToken = data.get("accessToken");
                //发送网络请求
                Map<String, String> maps = new HashMap<>();
                int id = mUser.getId();
                maps.put("userid", id + "");
                maps.put("telephone", mUser.getTelphone());
                maps.put("accounttype", "1");
                maps.put("fromModel", "1");
                String encode = Uri.encode(screen_name);
                maps.put("screenname", screen_name);
                maps.put("iconurl", iconUrl);
                maps.put("openid", openid);
                maps.put("token", accessToken);
                long time = System.currentTimeMillis();
                maps.put("requestTimeStamp", time + "");
                maps.put("uid", uid);
                String sign = "";
                // If signing throws, sign stays empty and the request is still sent.
                try {
                    sign = Md5Util.getSignature(maps, "BIND_SIGN_KEY_PLACEHOLDER");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                Call<ResponseBody> bindWx = news2Money.bindWx(mUser.getId(), encode, iconUrl, openid, uid, accessToken, mUser.getTelphone(), 1, "1", time, sign, 505, "kksb");
                bindWx.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Both conditions are checked before reading the body. The body is read
                        // with string(), which can be consumed only once, and parsed as raw JSON
                        // so that the code field can be branched on.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            try {
                                String string1 = response.body().string();
                                JSONObject jsonObject = new JSONObject(string1);
                                LogUtils.info(jsonObject.toString());
                                int code = jsonObject.getInt("code");
                                // Code 0 copies the icon into the field, which makes the exchange
                                // button usable and stops further bind taps. Code 1019 sets repeat
                                // so the user can authorize again with a different WeChat account.
                                if (code == 0) {
                                    OtherTools.shortToast("绑定成功!");
                                    GoldExchangeToWxActivity.this.iconUrl = iconUrl;
                                    mBindWx.setText("已绑定微信  ");
                                    GlideUtil.loadNormal(GoldExchangeToWxActivity.this, iconUrl, mWxIcon, new CropCircleTransformation());
                                    mExchangeTip.setText(screen_name);
                                } else if (code == 1020) {
                                    OtherTools.shortToast("绑定失败,请重新绑定!");
                                } else if (code == 1019) {
                                    OtherTools.shortToast("该微信号已绑定过其他账号!");
                                    repeat = 1;
                                } else {
                                    OtherTools.shortToast("网络错误!");
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            OtherTools.shortToast("网络错误!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        OtherTools.shortToast("网络异常!");

                    }
                });
            }
        }
    };

    @OnClick({R.id.card_return, R.id.gold_one, R.id.gold_two, R.id.gold_five, R.id.gold_ten, R.id.gold_fifteen, R.id.gold_twenty, R.id.exchange_record, R.id.bind_wx, R.id.money2wx_button, R.id.to_jd_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return://返回键
                finish();
                break;
            case R.id.gold_one:
                // The 1-yuan tier is selectable only while the first cash-out is still available.
                // Otherwise the tap does nothing and the current selection remains.
                if (isFirstCash) {
                    setCurruntView(mImageOne);
                    goldNum = 101101;
                    choose = 1;
                }
                break;
            case R.id.gold_two:
                setCurruntView(mImageTwo);
                goldNum = 101102;
                choose = 3;
                break;
            case R.id.gold_five:
                setCurruntView(mImageFive);
                goldNum = 101103;
                choose = 5;
                break;
            case R.id.gold_ten:
                setCurruntView(mImageTen);
                goldNum = 101104;
                choose = 10;
                break;
            case R.id.gold_fifteen:
                // The fifteen tile is paired with choose 20 and the twenty tile with choose 50, so
                // the amount checked against the balance comes from choose, not from the view
                // name.
                setCurruntView(mImageFifteen);
                goldNum = 101105;
                choose = 20;
                break;
            case R.id.gold_twenty:
                setCurruntView(mImageTwenty);
                goldNum = 101106;
                choose = 50;
                break;
            case R.id.exchange_record://查看兑换记录
                OtherTools.shortToast("开放中...");
                break;
            case R.id.bind_wx://点击绑定
                // Authorization starts only when nothing is bound yet, or after a 1019 reply. Once
                // an account is bound and repeat is 0, taps are ignored.
                if (iconUrl.equals("") || repeat != 0) {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.money2wx_button://兑换
                // The checks run in this order: the first-cash rule, then balance, then binding.
                // For example, with allgold 4.5 and the five tile selected (choose 5), 4.5 >= 5 is
                // false, so the wallet toast appears and no request is made.
                if (goldNum == 101101 && !isFirstCash) {
                    OtherTools.shortToast("1元仅限首次提现!");
                    break;
                }
                if (allgold >= choose) {
                    if (iconUrl.equals("")) {
                        OtherTools.shortToast("请先绑定微信!");
                        break;
                    } else {
                        // The dialog is shown only after all local checks pass, so every path that
                        // shows it reaches a callback that dismisses it.
                        dialog.show();
                        int id = mUser.getId();
                        String phone = mUser.getTelphone();
                        // The signature covers userid, telephone, requestTimeStamp and paystyle.
                        // The same id, phone, time and channel values are then passed to
                        // cashtowall together with goldNum.
                        Map<String, String> map = new HashMap<>();
                        map.put("userid", id + "");
                        map.put("telephone", phone);
                        long time = System.currentTimeMillis();
                        map.put("requestTimeStamp", time + "");
                        map.put("paystyle", wechatChannel + "");

                        String sign = "";
                        try {
                            sign = Md5Util.getSignature(map, "CASH_SIGN_KEY_PLACEHOLDER");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Call<GoldProfit2Wechat> t = news2Money.cashtowall(id, phone, time, wechatChannel, goldNum, sign, 505, "kksb");
                        t.enqueue(new Callback<GoldProfit2Wechat>() {
                            @Override
                            public void onResponse(Call<GoldProfit2Wechat> call, Response<GoldProfit2Wechat> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    GoldProfit2Wechat r = response.body();
                                    int code = r.getCode();
                                    if (code == 0) {
                                        //转换成功
                                        //更新余额
                                        double totalMoney = r.getResult().getTotalMoney();
                                        mMyGold.setText(totalMoney + "");
                                        allgold = totalMoney;
                                        OtherTools.shortToast("提现成功!");
                                        // After a successful 1-yuan payout, the screen closes that
                                        // tier the same way the 1071 reply does: label greyed, and
                                        // selection moved to 101102 with choose 3.
                                        if (isFirstCash) {
                                            isFirstCash = false;
                                            mGoldOneTx.setTextColor(Color.parseColor("#9c9c9c"));
                                            setCurruntView(mImageTwo);
                                            goldNum = 101102;
                                            choose = 3;
                                        }
                                    } else if (code == 1029) {
                                        OtherTools.shortToast("提现失败!请检查微信账号是否实名!");
                                    } else if (code == 1030) {
                                        OtherTools.shortToast("提现失败!余额不足!");
                                    } else if (code == 1031) {
                                        OtherTools.shortToast("该账户当天提现额度已用完!");
                                    } else {
                                        OtherTools.shortToast("提现失败!");
                                    }
                                } else {
                                    OtherTools.shortToast("提现异常,请稍后再试!");
                                }
                                // The dismiss is placed after every branch, including
                                // non-successful responses, so the progress dialog cannot stay on
                                // screen.
                                dialog.dismiss();
                            }

                            @Override
                            public void onFailure(Call<GoldProfit2Wechat> call, Throwable t) {
                                OtherTools.shortToast("网络异常,请稍后再试!");
                                dialog.dismiss();
                            }
                        });
                    }
                } else {
                    OtherTools.shortToast("您的钱包不足当前提现额!");
                }
                break;
            case R.id.to_jd_url:
                // Delegates to HomeFragmentModelImp.chooseJd, built with this activity as its
                // context.
                HomeFragmentModelImp h = new HomeFragmentModelImp(GoldExchangeToWxActivity.this);
                h.chooseJd();
                break;
            default:
                break;
        }
    }

    /**
     * Loops over the parallel lists and compares each icon with the given view. The matching index
     * gets a visible check icon and the gold_checked background, and every other index is hidden
     * and set to gold_unchecked. For example, passing mImageFive makes index 2 checked and indices
     * 0, 1, 3, 4 and 5 unchecked.
     */
    private void setCurruntView(ImageView i) {
        for (int j = 0; j < image.size(); j++) {
            ImageView i1 = image.get(j);
            if (i1.equals(i)) {
                i1.setVisibility(View.VISIBLE);
                relative.get(j).setBackgroundResource(R.drawable.gold_checked);
            } else {
                i1.setVisibility(View.GONE);
                relative.get(j).setBackgroundResource(R.drawable.gold_unchecked);
            }
        }

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * Asks the server whether a WeChat account is already bound for this user and sets up the
     * bound state on the screen if it is. It is signed the same way as the bind call, with
     * accounttype set from wechatChannel (1).
     */
    private void validateBind() {
        Map<String, String> maps = new HashMap<>();
        int id = mUser.getId();
        maps.put("userid", id + "");
        maps.put("telephone", mUser.getTelphone());
        maps.put("accounttype", wechatChannel + "");
        maps.put("fromModel", "1");
        long time = System.currentTimeMillis();
        maps.put("requestTimeStamp", time + "");
        String getWxSignature = "";
        try {
            getWxSignature = Md5Util.getSignature(maps, "BIND_SIGN_KEY_PLACEHOLDER");
        } catch (IOException e) {
            e.printStackTrace();
        }

        Call<ValidateBindResult> validateBind = news2Money.validateBind(mUser.getId(), mUser.getTelphone(), wechatChannel, "1", time, getWxSignature, 505, "kksb");
        validateBind.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult r = response.body();
                    int code = r.getCode();
                    // Code 0 fills iconUrl from the server, which is what enables exchange and
                    // stops bind taps. Code 1018 means no account is bound and leaves the screen
                    // unchanged. Any other code shows the server's description text.
                    if (code == 0) {
                        ValidateBindResult.ResultBean result = r.getResult();
                        String screenName = result.getScreenName();
                        iconUrl = result.getIconUrl();
                        mBindWx.setText("已绑定微信  ");
                        GlideUtil.loadNormal(GoldExchangeToWxActivity.this, iconUrl, mWxIcon, new CropCircleTransformation());
                        mExchangeTip.setText(screenName);
                    } else if (code == 1018) {
                        //未绑定
                    } else {
                        OtherTools.shortToast(r.getDes());
                    }
                    // The result is logged for every successful HTTP response, whatever the code.
                    LogUtils.info(r.toString());
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable throwable) {
                OtherTools.shortToast("网络异常!");
            }
        });

    }
}
