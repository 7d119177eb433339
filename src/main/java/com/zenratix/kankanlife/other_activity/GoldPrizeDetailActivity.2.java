package com.zenratix.kankanlife.other_activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Get_Prize;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.ScorePrizeBean;
import com.zenratix.kankanlife.entity.ValidateBindResult;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GoldPrizeDetailActivity extends BaseActivity {

    @BindView(R.id.prize_bangding_weixin_head)
    ImageView mPrizeBangdingWeixinHead;
    @BindView(R.id.prize_bangding_num)
    TextView mPrizeBangdingNum;
    private ScorePrizeBean.ResultBean bean;
    private String iconurl = "";
    private Dialog_Get_Prize mGet_prize;
    private ShareAction shareAction;
    private MyProgressDialog dialog;

    private void toPrizeGift(String firstPart, String secondPart, String postCode, String name, String city, String detail, String tips) {
        initShareAction(tips);
        Call<ValidateBindResult> truePrize;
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
        try {
            truePrize = news2Money.truePrize(KKConfig.user.getId(), KKConfig.user.getTelphone(), s, bean.getRecordId() + "", sign, AES.Encrypt_Exchange(postCode), AES.Encrypt_Exchange(name), AES.Encrypt_Exchange(city + detail), AES.Encrypt_Exchange(firstPart + "," + secondPart));
            new OkhttpPost<ValidateBindResult>(truePrize).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object response) {
                    ValidateBindResult validateBindResult = (ValidateBindResult) response;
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

    private void toWechatMini(String password) {
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cmb != null) {
            cmb.setText(DES.decrypt(password));
        }
        OtherTools.smallProgram(this, "YOUR_MINIPROGRAM_ORIGINAL_ID", "");
        OtherTools.shortToast("兑换码已经复制!");
    }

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
                        if (bean.getGiftId().equals("17") || bean.getGiftId().equals("21")) {
                            bean.setTicketNo(validateBindResult.getResult().getTicketNo());
                            if (OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm")) {
                                toWechatMini(bean.getTicketNo());
                            }
                        }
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
        news2Money.cashMoney(KKConfig.user.getId(), KKConfig.user.getTelphone(), s, bean.getRecordId(), bean.getUserorderno(), Integer.parseInt(bean.getGiftId()), 1, sign, 503, "kksb").enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("提现:" + result.toString());
                    int code = result.getCode();
                    if (code == 0) {
                        bean.setLotterStatus("已领取");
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
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                dialog.dismiss();
                OtherTools.shortToast("网络错误!");
            }
        });

    }

}
