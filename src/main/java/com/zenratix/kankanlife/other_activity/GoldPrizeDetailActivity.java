/*
 * Shows the detail page of one redeemed prize, which arrives as the intent extra "bean", and runs
 * the claim flow chosen by that prize's gift id. onCreate binds the views, then initView reads the
 * bean, and only after that does initData draw the progress steps and ask the server whether a
 * WeChat account is already bound. The detail button routes by gift id: cash ids go through WeChat
 * authorization, bindWx and wechat2Cash; coin ids call changeGold; id 18 opens an insurance
 * dialog; listed goods ids collect an address for toPrizeGift, whose success offers a share that
 * can earn coins. Each request sends a timestamp plus an MD5 signature built by Md5Util over a
 * parameter map. Each success changes the shared bean and redraws it through initState.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.CustomToast;
import com.zenratix.kankanlife.custom.Dialog_BaoXian;
import com.zenratix.kankanlife.custom.Dialog_Get_Prize;
import com.zenratix.kankanlife.custom.Dialog_Goods_Address;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ScorePrizeBean;
import com.zenratix.kankanlife.entity.ScoreResultBean;
import com.zenratix.kankanlife.thirdclass.UMAuthListenerImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import android.content.ClipboardManager;
import android.content.Context;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.DES;

/**
 * Holds one prize record in bean for the activity's lifetime. The network callbacks change its
 * status, pay time or ticket number and then redraw from it, so the bean and the screen stay in
 * step.
 */
public class GoldPrizeDetailActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.card_help)
    TextView mCardHelp;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.prize_bangding)
    TextView mPrizeBangding;
    @BindView(R.id.prize_bangding_weixin_head)
    ImageView mPrizeBangdingWeixinHead;
    @BindView(R.id.prize_bangding_num)
    TextView mPrizeBangdingNum;
    @BindView(R.id.state_01)
    ImageView mState01;
    @BindView(R.id.line)
    ImageView mLine;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.time_01)
    TextView mTime01;
    @BindView(R.id.state_02)
    ImageView mState02;
    @BindView(R.id.line_01)
    ImageView mLine01;
    @BindView(R.id.text_02)
    TextView mText02;
    @BindView(R.id.time_02)
    TextView mTime02;
    @BindView(R.id.state_03)
    ImageView mState03;
    @BindView(R.id.line_02)
    ImageView mLine02;
    @BindView(R.id.text_03)
    TextView mText03;
    @BindView(R.id.time_03)
    TextView mTime03;
    @BindView(R.id.prize_detail_name)
    TextView mPrizeDetailName;
    @BindView(R.id.prize_danwei)
    TextView mPrizeDanwei;
    @BindView(R.id.prize_detail_num)
    TextView mPrizeDetailNum;
    @BindView(R.id.prize_number)
    TextView mPrizeNumber;
    @BindView(R.id.prize_style)
    TextView mPrizeStyle;
    @BindView(R.id.prize_time)
    TextView mPrizeTime;
    @BindView(R.id.lianjie_01)
    ImageView mLianjie01;
    @BindView(R.id.lianjie_02)
    ImageView mLianjie02;
    @BindView(R.id.daozhang_re)
    RelativeLayout mDaozhangRe;
    @BindView(R.id.detail_re)
    RelativeLayout mDetailRe;
    @BindView(R.id.prize_detail_button)
    Button mPrizeDetailButton;
    @BindView(R.id.prize_detail_duihuan_re)
    RelativeLayout mprize_detail_duihuan_re;
    @BindView(R.id.prize_detail_duihuan_number)
    TextView mprize_detail_duihuan_number;
    @BindView(R.id.tixingfahuo)
    TextView tixingfahuo;
    @BindView(R.id.re_01)
    RelativeLayout mRe01;
    /**
     * Progress dialog used only by wechat2Cash, which shows it before the request and dismisses it
     * in both callbacks.
     */
    private MyProgressDialog dialog;
    /**
     * Set in initView from the intent before initData reads it; the click handlers and callbacks
     * read gift and record ids from it.
     */
    private ScorePrizeBean.ResultBean bean;
    /**
     * Created only after a successful goods claim in toPrizeGift; the share listener dismisses it
     * on result, error or cancel, and checks for null first.
     */
    private Dialog_Get_Prize mGet_prize;
    private String decrypt;
    /**
     * The WeChat profile fields start empty and are filled by authListener; iconurl is also set by
     * validateBind, and an empty iconurl is how the click handlers tell that no bound account is
     * known.
     */
    private String openid = "";
    private String iconurl = "";
    private String screen_name = "";
    private String uid = "";
    private String accessToken = "";
    /**
     * Set to 1 when bindWx answers 1019. While it is non-zero, the binding row authorizes again,
     * and the detail button calls wechat2Cash directly even with an empty iconurl.
     */
    private int repeat = 0;
    /**
     * Assigned in initData; it must be set before any click reaches getPlatformInfo.
     */
    private UMShareAPI mShareAPI;
    /**
     * Receives the WeChat authorization result. With a non-empty openid it stores the profile,
     * signs and sends bindWx, and on code 0 shows the account and goes straight on to cash-out.
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.onComplete(platform, action, data);
            // Compares the enum's string form; results from any other platform are ignored without
            // a message.
            if (platform.toString().equals("WEIXIN")) {
                // A null map, a missing openid or an empty openid all end in the "授权失败"
                // (authorization failed) toast, and no request is sent.
                if (data != null && data.get("openid") != null && data.get("openid").length() != 0) {
                    openid = data.get("openid");
                    iconurl = data.get("iconurl");
                    screen_name = data.get("screen_name");
                    uid = data.get("uid");
                    accessToken = data.get("accessToken");
                    //生成签名sign
                    Map<String, String> map = new HashMap<>();
                    int userId = KKConfig.user.getId();
                    String signature = "";
                    map.put("userid", "" + userId);
                    map.put("telephone", KKConfig.user.getTelphone());
                    map.put("accounttype", "1");
                    map.put("fromModel", "1");
                    String encodedName = Uri.encode(screen_name);
                    map.put("screenname", screen_name);
                    map.put("iconurl", iconurl);
                    map.put("openid", openid);
                    map.put("token", accessToken);
                    // Read once so the timestamp that is signed is the same one sent to bindWx.
                    long timeStamp = System.currentTimeMillis();
                    map.put("requestTimeStamp", "" + timeStamp);
                    map.put("uid", uid);
                    try {
                        // If signing throws IOException, signature stays empty and the bind
                        // request is still sent.
                        signature = Md5Util.getSignature(map, "BIND_SIGN_KEY_PLACEHOLDER");
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    LogUtils.info(signature);
                    news2Money.bindWx(KKConfig.user.getId(), encodedName, iconurl, openid, uid, accessToken,
                            KKConfig.user.getTelphone(), 1, "1", timeStamp, signature, 503, "kksb")
                            .enqueue(new Callback<ResponseBody>() {
                                @Override
                                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                    // Needs a successful HTTP status and no error body; anything
                                    // else shows the network-error toast.
                                    if (response.isSuccessful() && response.errorBody() == null) {
                                        try {
                                            String body = response.body().string();
                                            JSONObject object = new JSONObject(body);
                                            LogUtils.info(object.toString());
                                            int code = object.getInt("code");
                                            // Code 0 means bound; 1020 asks the user to bind
                                            // again; 1019 means the WeChat account belongs to
                                            // another user and sets repeat; any other code shows
                                            // the network-error toast.
                                            if (code == 0) {
                                                OtherTools.shortToast("绑定成功!");
                                                mPrizeBangdingNum.setText(screen_name);
                                                // Clears every compound drawable around the text, so
                                                // only the nickname shows once bound.
                                                mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                                GlideUtil.loadNormal(GoldPrizeDetailActivity.this, iconurl,
                                                        mPrizeBangdingWeixinHead,
                                                        GlideUtil.cropCircleImage(GoldPrizeDetailActivity.this),
                                                        R.drawable.account_default_head);
                                                // Chains straight into the cash-out request, so
                                                // binding from the detail button needs no second
                                                // tap.
                                                wechat2Cash();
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
                } else {
                    OtherTools.shortToast("授权失败!");
                }
            }
        }
    };
    private ShareAction shareAction;
    /**
     * Handles the result of sharing the prize page. Success dismisses the share dialog and asks
     * the server to add score; error and cancel only dismiss the dialog.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp() {
        @Override
        public void onResult(SHARE_MEDIA platform) {
            super.onResult(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
            // One timestamp serves both as the signed "reqTimesTamp" and as the value sent to
            // increateScore.
            long timeStamp = System.currentTimeMillis();
            //生成签名sign
            Map<String, String> map = new HashMap<>();
            map.put("userId", KKConfig.user.getId() + "");
            map.put("telephone", KKConfig.user.getTelphone());
            map.put("scoreType", "1014");
            map.put("reqTimesTamp", timeStamp + "");
            map.put("fromModel", "1");
            String signature = "";
            try {
                signature = Md5Util.getSignature(map, "SCORE_SIGN_KEY_PLACEHOLDER");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The app version code goes with the request but is not part of the signed map.
            Call<ScoreResultBean> call = news2Money.increateScore(
                    KKConfig.user.getId(),
                    KKConfig.user.getTelphone(),
                    "1014", timeStamp,
                    signature, "1", "kksb",
                    OtherTools.getVersionCode(GoldPrizeDetailActivity.this));
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object t) {
                    ScoreResultBean bean = (ScoreResultBean) t;
                    int code = bean.getCode();
                    // Only code 1006 shows the 200-coin toast; every other code is just logged.
                    if (code == 1006) {
                        CustomToast.showToast(GoldPrizeDetailActivity.this, "\n恭喜\n获得了200金币!", R.drawable.cancle_toast);
                    } else {
                        LogUtils.info("" + code);
                    }
                }
            }, true);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            super.onError(platform, t);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            super.onCancel(platform);
            if (mGet_prize != null) {
                mGet_prize.dismiss();
            }
        }
    };

    /**
     * Order matters: ButterKnife.bind must run before initView writes to the bound views, and
     * initView must load bean before initData reads it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_prize_detail);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * Gets the share API, draws the bean's current state, then starts the asynchronous bind check.
     * The check's result may later fill the WeChat row.
     */
    private void initData() {
        //初始化
        mShareAPI = UMShareAPI.get(GoldPrizeDetailActivity.this);
        initState(bean);
        validateBind();
    }

    /**
     * Requires the "bean" extra. Without it bean is null and reading the gift id throws. The help
     * button appears only for gift ids 17 and 21.
     */
    private void initView() {
        mTitleName.setText("奖品详情");
        setWindows("#ff5733");
        // The progress text reads "提现中..." (cashing out) because only wechat2Cash shows this
        // dialog.
        dialog = new MyProgressDialog(GoldPrizeDetailActivity.this, "提现中...");
        bean = (ScorePrizeBean.ResultBean) getIntent().getSerializableExtra("bean");
        String giftId = bean.getGiftId();
        if (giftId.equals("17") || giftId.equals("21")) {
            mCardHelp.setVisibility(View.VISIBLE);
        }
    }


    /**
     * One handler serves five views and switches on the clicked view's id.
     */
    @OnClick({R.id.prize_bangding_num, R.id.prize_detail_button, R.id.card_help, R.id.card_return, R.id.prize_detail_duihuan_re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_help:
                String giftId = bean.getGiftId();
                Intent intent = new Intent(GoldPrizeDetailActivity.this, CommonWebActivity.class);
                intent.putExtra("titlebarName", "领取流程");
                // Only ids 17 and 21 get a url extra. The help view is made visible only for those
                // ids, so other ids do not normally reach this branch.
                if (giftId.equals("17") || giftId.equals("21")) {
                    intent.putExtra("url", "http://support.example/question/1cj.html");
                }
                startActivity(intent);
                break;
            case R.id.card_return:
                finish();
                break;
            case R.id.prize_bangding_num:
                // The binding row reacts only for cash ids 9, 10, 11 and 14. It authorizes again
                // only when no avatar is known or a previous bind returned 1019.
                if (bean.getGiftId().equals("9") || bean.getGiftId().equals("10") || bean.getGiftId().equals("11") || bean.getGiftId().equals("14")) {
                    if (iconurl.equals("") || repeat != 0) {
                        mShareAPI.getPlatformInfo(GoldPrizeDetailActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    }
                }
                break;
            case R.id.prize_detail_button:
                String giftId1 = bean.getGiftId();

                // Cash ids first need the WeChat package "com.tencent.mm" installed; otherwise a
                // toast is shown and no request is made.
                if (giftId1.equals("9") || giftId1.equals("10") || giftId1.equals("11") || giftId1.equals("14")) {
                    if (!OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm")) {
                        CustomToast.showToast(GoldPrizeDetailActivity.this, "\n您还没安装微信\n只支持微信提现呦!", R.drawable.cancle_toast);
                        return;
                    }
                    // Authorizes first when nothing is bound and no 1019 has been seen; otherwise
                    // it cashes out at once. Authorization success also ends in wechat2Cash.
                    if (iconurl.equals("") && repeat == 0) {
                        mShareAPI.getPlatformInfo(GoldPrizeDetailActivity.this, SHARE_MEDIA.WEIXIN, authListener);
                    } else {
                        wechat2Cash();
                    }
                } else if (giftId1.equals("12") || giftId1.equals("13") || giftId1.equals("17") || giftId1.equals("21") || giftId1.equals("22")) {
                    // Ids 12, 13, 17, 21 and 22 are claimed directly on the server with no user
                    // input.
                    changeGold();
                } else if (giftId1.equals("18")) {
                    /**
                     * 点击买保险
                     */
                    CensusUtils.eventGs("baoxian");
                    // Id 18 logs a click event and asks for confirmation; only "sure" opens
                    // BaoXianActivity. Both choices log their own event.
                    Dialog_BaoXian baoXian = new Dialog_BaoXian(this, new Dialog_BaoXian.BaoxianOnClick() {
                        @Override
                        public void sureBaoxian() {
                            CensusUtils.eventGs("sure_baoxian");
                            startActivity(new Intent(GoldPrizeDetailActivity.this, BaoXianActivity.class));
                        }

                        @Override
                        public void cancaleBaoxian() {
                            CensusUtils.eventGs("cancle_baoxian");
                        }
                    });
                    baoXian.setCanceledOnTouchOutside(false);
                    baoXian.show();
                } else if (giftId1.equals("24") || giftId1.equals("25") || giftId1.equals("27") ||
                        giftId1.equals("26") || giftId1.equals("28") ||  giftId1.equals("29") ||
                        giftId1.equals("30") || giftId1.equals("34") ||  giftId1.equals("35") ||
                        giftId1.equals("36") || giftId1.equals("41") ||  giftId1.equals("42") ||
                        giftId1.equals("44") || giftId1.equals("45") ||  giftId1.equals("48") ||
                        giftId1.equals("49") || giftId1.equals("50") ||  giftId1.equals("51") ||
                        giftId1.equals("52") || giftId1.equals("53") || giftId1.equals("54") ||
                        giftId1.equals("58") || giftId1.equals("59") || giftId1.equals("60") ||
                        giftId1.equals("61") || giftId1.equals("62") || giftId1.equals("63") ||
                        giftId1.equals("64") || giftId1.equals("65") || giftId1.equals("69") ||
                        giftId1.equals("70") || giftId1.equals("71") || giftId1.equals("72") ||
                        giftId1.equals("74") || giftId1.equals("75") || giftId1.equals("76") ||
                        giftId1.equals("78") || giftId1.equals("79") || giftId1.equals("80") ||
                        giftId1.equals("81") || giftId1.equals("82") || giftId1.equals("83") ||
                        giftId1.equals("84") || giftId1.equals("89") || giftId1.equals("87") ||
                        giftId1.equals("90") || giftId1.equals("91") || giftId1.equals("92") ||
                        giftId1.equals("93") || giftId1.equals("94") || giftId1.equals("95") ||
                        giftId1.equals("96") || giftId1.equals("98") || giftId1.equals("99") ||
                        giftId1.equals("100") || giftId1.equals("101") || giftId1.equals("103") ||
                        giftId1.equals("105") || giftId1.equals("106") || giftId1.equals("107") ||
                        giftId1.equals("109") || giftId1.equals("110") || giftId1.equals("111") ||
                        giftId1.equals("114") || giftId1.equals("115") || giftId1.equals("113") ||
                        giftId1.equals("118") || giftId1.equals("119") || giftId1.equals("120") ||
                        giftId1.equals("124") || giftId1.equals("125") || giftId1.equals("126") ||
                        giftId1.equals("123") || giftId1.equals("134") || giftId1.equals("135") ||
                        giftId1.equals("137") || giftId1.equals("133")|| giftId1.equals("139")||
                        giftId1.equals("140") || giftId1.equals("141") || giftId1.equals("143") ||
                        giftId1.equals("144") || giftId1.equals("145") || giftId1.equals("146") ||
                        giftId1.equals("147")
                        ) {
                    // The listed goods ids open an address form whose callback passes its fields
                    // to toPrizeGift. A gift id that matches none of the branches does nothing.
                    Dialog_Goods_Address dialog_goods_address = new Dialog_Goods_Address(GoldPrizeDetailActivity.this, giftId1, (sex, kuanshiNum, name, phone, exact, address, goodsName) -> toPrizeGift(sex, kuanshiNum, name, phone, exact, address, goodsName));
                    dialog_goods_address.setCanceledOnTouchOutside(false);
                    dialog_goods_address.show();//填写信息
                }
                break;
            // Copies the decrypted ticket and opens the mini program. It needs WeChat installed
            // and otherwise shows "请安装微信重试" (install WeChat and retry).
            case R.id.prize_detail_duihuan_re:
                if (!OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm")) {
                    OtherTools.shortToast("请安装微信重试!");
                    return;
                }
                toWechatMini(bean.getTicketNo());
                break;
        }
    }


    /**
     * Builds the share action first, so it exists before the success dialog's share buttons call
     * it. The signature covers only user id, phone, record id and timestamp; name, phone, address
     * and style go out separately through AES.Encrypt_Exchange.
     */
    private void toPrizeGift(String sex, String kuanshiNum, String name, String phone, String exact, String address, String goodsName) {
        initShareAction(goodsName);
        Call<ValidateBindResult> truePrize;
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userId", "" + KKConfig.user.getId());
        stringStringHashMap.put("telphone", KKConfig.user.getTelphone());
        stringStringHashMap.put("sysorderNo", bean.getRecordId() + "");
        // One timestamp serves both as the signed "requestTimeStamp" and as the value passed to
        // truePrize.
        long s = System.currentTimeMillis();
        stringStringHashMap.put("requestTimeStamp", s + "");
        String sign = "";
        try {
            sign = Md5Util.getSignature(stringStringHashMap, "YOUR_SIGN_KEY_1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        try {
            // The address is exact and address joined with no separator. Style is sex and
            // kuanshiNum joined by a comma, so "M" and "2" become "M,2" before encryption.
            truePrize = news2Money.truePrize(KKConfig.user.getId(), KKConfig.user.getTelphone(), s, bean.getRecordId() + "", sign, AES.Encrypt_Exchange(name), AES.Encrypt_Exchange(phone), AES.Encrypt_Exchange(exact + address), AES.Encrypt_Exchange(sex + "," + kuanshiNum));
            new OkhttpPost<ValidateBindResult>(truePrize).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object response) {
                    ValidateBindResult validateBindResult = (ValidateBindResult) response;
                    // Code 0 sets the status to "发放中", which initState shows as step 2, and then
                    // offers sharing to WeChat Moments or to a friend through the dialog's two
                    // callbacks.
                    if (validateBindResult.getCode() == 0) {
                        bean.setLotterStatus("发放中");
                        initState(bean);
                        mGet_prize = new Dialog_Get_Prize(GoldPrizeDetailActivity.this, new Dialog_Get_Prize.toWxFx() {
                            @Override
                            public void toWxPyq() {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                            }

                            @Override
                            public void toWxHy() {
                                shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                            }
                        });
                        mGet_prize.show();
                    } else {
                        OtherTools.shortToast("错误信息:" + validateBindResult.getDes());
                    }
                }
            }, true);

        } catch (Exception e) {
            LogUtils.info("实物兑换:" + e.getMessage());
            e.printStackTrace();
        }

    }

    /**
     * The argument is the stored ticket number. DES.decrypt's result goes to the clipboard before
     * the mini program opens. With no clipboard service the copy is skipped, but the mini program
     * still opens and the toast still shows.
     */
    private void toWechatMini(String password) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setText(DES.decrypt(password));
        }
        OtherTools.smallProgram(this, "YOUR_MINIPROGRAM_ORIGINAL_ID", "");
        OtherTools.shortToast("兑换码已经复制!");
    }

    /**
     * Signs the same four fields as toPrizeGift and sends the coin claim. On code 0 the status
     * becomes "已领取", which initState shows as step 3 and which hides the button.
     */
    private void changeGold() {
        HashMap<String, String> stringStringHashMap = new HashMap<>();
        stringStringHashMap.put("userId", "" + KKConfig.user.getId());
        stringStringHashMap.put("telphone", KKConfig.user.getTelphone());
        stringStringHashMap.put("sysorderNo", bean.getRecordId() + "");
        long s = System.currentTimeMillis();
        stringStringHashMap.put("requestTimeStamp", s + "");
        String sign = "";
        try {
            sign = Md5Util.getSignature(stringStringHashMap, "YOUR_SIGN_KEY_1");
        } catch (IOException e) {
            e.printStackTrace();
        }
        news2Money.changeGold(KKConfig.user.getId(), KKConfig.user.getTelphone(), s, bean.getRecordId() + "", sign).enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult validateBindResult = response.body();
                    LogUtils.info("金币:" + validateBindResult.toString());
                    if (validateBindResult.getCode() == 0) {
                        OtherTools.shortToast("领取成功!");
                        bean.setLotterStatus("已领取");
                        // For gift ids 17 and 21, the response's ticket number is saved into the
                        // bean. If WeChat is installed, it is copied and the mini program opens at
                        // once; otherwise the duihuan row can do this later.
                        if (bean.getGiftId().equals("17") || bean.getGiftId().equals("21")) {
                            bean.setTicketNo(validateBindResult.getResult().getTicketNo());
                            if (OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm")) {
                                toWechatMini(bean.getTicketNo());
                            }
                        }
                        // Redraws after the ticket number is stored, so the screen uses the
                        // updated bean.
                        initState(bean);
                    } else {
                        OtherTools.shortToast("领取失败!");
                    }
                } else {
                    OtherTools.shortToast("网络异常!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * Asks whether a WeChat account is already bound. On code 0, cash ids get the avatar and
     * nickname shown, and because iconurl is now set, the detail button skips authorization.
     */
    private void validateBind() {
        HashMap map2 = new HashMap();
        map2.put("userid", "" + KKConfig.user.getId());
        map2.put("telephone", KKConfig.user.getTelphone());
        map2.put("accounttype", "1");
        map2.put("fromModel", "1");
        long s = System.currentTimeMillis();
        map2.put("requestTimeStamp", s + "");
        String sign = "";
        try {
            // The signed map matches validateBind's user, phone, account type, source flag and
            // timestamp; the trailing 503 and "kksb" arguments are not signed.
            sign = Md5Util.getSignature(map2, "YOUR_SIGN_KEY_2");
        } catch (IOException e) {
            e.printStackTrace();
        }
        news2Money.validateBind(KKConfig.user.getId(), KKConfig.user.getTelphone(), 1, "1", s, sign, 503, "kksb").enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    int code = result.getCode();
                    if (code == 0) {
                        // Gift ids other than 9, 10, 11 and 14 ignore the bound profile.
                        switch (bean.getGiftId()) {
                            case "9":
                            case "10":
                            case "11":
                            case "14":
                                iconurl = result.getResult().getIconUrl();
                                GlideUtil.loadNormal(GoldPrizeDetailActivity.this, iconurl, mPrizeBangdingWeixinHead, GlideUtil.cropCircleImage(GoldPrizeDetailActivity.this), R.drawable.account_default_head);
                                mPrizeBangdingNum.setText(result.getResult().getScreenName());
                                mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                                break;
                        }
                    } else if (code != 1018) {
                        OtherTools.shortToast(result.getDes());
                    }
                    LogUtils.info(result.toString());
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        });
    }

    /**
     * Shows the progress dialog, then signs user, phone, timestamp, pay style "1", record id,
     * order number and gift id. Both callbacks dismiss the dialog, so it never stays open.
     */
    private void wechat2Cash() {
        dialog.show();
        HashMap map2 = new HashMap();
        map2.put("userid", "" + KKConfig.user.getId());
        map2.put("telephone", KKConfig.user.getTelphone());

        long s = System.currentTimeMillis();
        map2.put("requestTimeStamp", s + "");
        map2.put("paystyle", "1");
        map2.put("recordId", "" + bean.getRecordId());
        map2.put("userorderno", bean.getUserorderno());
        map2.put("giftId", bean.getGiftId());
        String sign = "";
        try {
            sign = Md5Util.getSignature(map2, "YOUR_SIGN_KEY_3");
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The gift id is parsed to an int; callers reach this only for ids 9, 10, 11 and 14, all
        // of which are numeric.
        news2Money.cashMoney(KKConfig.user.getId(), KKConfig.user.getTelphone(), s, (long) bean.getRecordId(), bean.getUserorderno(), Integer.parseInt(bean.getGiftId()), 1, sign, 503, "kksb").enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("提现:" + result.toString());
                    int code = result.getCode();
                    // Code 0 is success; 1018 is an unauthorized account; 1023 and 1024 are
                    // account problems; 1017 is a failed cash-out; any other code asks the user to
                    // contact support.
                    if (code == 0) {
                        bean.setLotterStatus("已领取");
                        // The pay time must be set before initState so step 3 can show it.
                        bean.setPayTime(result.getResult().getPayTime());
                        OtherTools.shortToast("提现成功!");
                        initState(bean);
                    } else if (code == 1018) {
                        OtherTools.shortToast("账户未授权!");
                    } else if (code == 1023 || code == 1024) {
                        OtherTools.shortToast("账户异常!");
                    } else if (code == 1017) {
                        OtherTools.shortToast("提现失败!");
                    } else {
                        OtherTools.shortToast("账户异常,请联系客服!");
                    }
                } else {
                    OtherTools.shortToast("网络异常,请稍后重试!");
                }
                // Runs after every branch of onResponse, including the failed-status branch.
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                dialog.dismiss();
                OtherTools.shortToast("网络错误!");
            }
        });

    }


    /**
     * Builds a web share with the gift name as title, the given text as description and the app
     * logo as thumbnail. The platform is set later by the dialog button, and umShareListener
     * receives the result.
     */
    private void initShareAction(String tips) {
        shareAction = new ShareAction(this);
        UMImage image = new UMImage(this, R.drawable.about_logo);
        UMWeb web = new UMWeb("http://web.app.example/lesson/share/src/award.html");
        web.setTitle(bean.getGiftName());
        web.setThumb(image);
        web.setDescription(tips);
        shareAction.withMedia(web).setCallback(umShareListener);
    }

    private void initState(ScorePrizeBean.ResultBean bean) {
        // The three steps light up in order: 兑换成功, 发放中, 已领取.
        String status = bean.getLotterStatus() == null ? "" : bean.getLotterStatus();
        // "已领取" or "已到账" gives 3 and "发放中" gives 2; any other text, including null (read as
        // empty), gives 1.
        int step = status.equals("已领取") || status.equals("已到账") ? 3 : status.equals("发放中") ? 2 : 1;
        mPrizeDetailName.setText(bean.getGiftName());
        mPrizeDetailNum.setText(String.valueOf(bean.getGiftNum()));
        mPrizeNumber.setText(bean.getUserorderno());
        mPrizeStyle.setText(status);
        mPrizeTime.setText(bean.getCreateTime());
        mTime01.setText(bean.getCreateTime());
        // Times for steps not yet reached are cleared, so an earlier draw cannot leave a stale
        // time behind.
        mTime02.setText(step >= 2 ? bean.getOrderRequestTime() : "");
        mTime03.setText(step >= 3 ? bean.getPayTime() : "");
        mState02.setSelected(step >= 2);
        mState03.setSelected(step >= 3);
        mLine01.setSelected(step >= 2);
        mLine02.setSelected(step >= 3);
        // The action button is hidden only at step 3, once the prize counts as received.
        mPrizeDetailButton.setVisibility(step >= 3 ? View.GONE : View.VISIBLE);
    }
}
