/*
 * Implements the activity flows: reward popups that record a notice and analytics events and then
 * open a web page, a holiday popup shown at most once per day, and the wallet entry flow. toWallet
 * chains two network calls, the product list and then the account query. The account result
 * decides between running Task, which uploads the authorization PDF and then opens account
 * opening, and going straight to the purchase screen. The fields mBankInterface, mUserId, mDialog,
 * isOpened, mDetailBean and PDFBase64 are written by toWallet and read by its callbacks and by
 * Task, so toWallet must run before Task.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.AssetManager;
import android.os.AsyncTask;

import cn.hutool.core.date.DateUtil;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.custom.CattleDialog;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.InCreaseActivity;
import com.zenratix.kankanlife.piggybank.OpeningAccountActivity;
import com.zenratix.kankanlife.piggybank.PigConfig;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bean.BankErrorMsgBean;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.dialog.ActivityDialogShowResultEgg;
import com.zenratix.kankanlife.piggybank.dialog.ActivityDialogShowResultEggWechat;
import com.zenratix.kankanlife.piggybank.dialog.ActivityDialogShowResultMoney;
import com.zenratix.kankanlife.piggybank.dialog.ActivityDialogShowResultMoneyWechat;
import com.zenratix.kankanlife.piggybank.dialog.ActivityDialogSignSuccess;
import com.zenratix.kankanlife.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * Description:  活动的真正实现
 */
public class ActivityBusiness implements ActivityBusinessInterface {
    private Context mContext;
    //活动链接
    private String money = "http://nginx.example/appH5/active/popuMoney.html";
    //推广邀请
    private String larize = "http://nginx.example/appH5/active/popularize.html";
    /**
     * Read once in the constructor from stored preferences, so it reflects the user stored at
     * construction time; it may be null, which showDialog and showDialogResult check for.
     */
    private final User mUser;

    private BankInterface mBankInterface;
    /**
     * Set by the account query in toWallet and read right after it to choose between the purchase
     * screen and the account-opening flow.
     */
    private boolean isOpened;
    private MyProgressDialog mDialog;

    /**
     * Base64 text of the bundled authorization PDF. Task.doInBackground fills it and onPostExecute
     * sends it; it keeps its previous value if the asset cannot be read.
     */
    private String PDFBase64;
    private int mUserId;
    private AccountDetailBean mDetailBean;

    public ActivityBusiness(Context context) {
        mContext = context;
        mUser = SPUtil.getUserInfo(context);
    }

    @Override
    public void showDialog(int activeType, double money, String mSourceName, int deviceId, int activeDetailId, String mSourceContent) {
        // The notice is recorded only when a user is stored, but the popup below is shown either
        // way.
        if (mUser != null) {
            String provice = "";
            String city = "";
            String subLocality = "";
            // The location fields stay empty strings when no GPS info is available.
            if (GpsUtil.getGpsInfo() != null) {
                provice = GpsUtil.getGpsInfo().getProvice();
                city = GpsUtil.getGpsInfo().getCity();
                subLocality = GpsUtil.getGpsInfo().getSubLocality();
            }

            Call call = RequestManager.creat().RecordNotice(activeType, mUser.getTelphone(), provice, city, subLocality, "android");
            // The success callback ignores the result, so the popup does not wait on or depend on
            // this request.
            new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object o) {

                }
            }, false);
        }

        // Only types 1003 to 1006 show a popup, and any other value shows nothing. 1003 and 1004
        // chain a second dialog before opening the web page, while 1005 and 1006 open it straight
        // from the first dialog.
        switch (activeType) {
            case 1003:
                //奖励金额
                GsManager.getInstance().onEvent("CQG_C_POP1_show");
                new ActivityDialogShowResultMoney(mContext, money, mSourceName, new ActivityDialogShowResultMoney.setOnViewClick() {
                    @Override
                    public void onViewClick() {
                        GsManager.getInstance().onEvent("CQG_C_POP1_click");
                        GsManager.getInstance().onEvent("CQG_C_POP2_show");
                        ActivityDialogSignSuccess dialogSignSuccess = new ActivityDialogSignSuccess(mContext, new ActivityDialogSignSuccess.setOnViewClick() {
                            @Override
                            public void onViewClick() {
                                GsManager.getInstance().onEvent("CQG_C_POP2_click");
                                // ActivityBusiness.this.money is needed because the double
                                // parameter money shadows the link field. For example, activeType
                                // 1003 yields the money link followed by ?activeType=1003.
                                OtherActivityUtil.toNormalWebview(mContext, "活动详情", ActivityBusiness.this.money + "?activeType=" + activeType);
                            }
                        });
                        dialogSignSuccess.show();
                    }
                }).show();
                break;
            case 1004:
                //奖励金蛋
                GsManager.getInstance().onEvent("CQG_D_POP1_show");
                new ActivityDialogShowResultEgg(mContext, mSourceName, deviceId, activeDetailId, new ActivityDialogShowResultEgg.setOnViewClick() {
                    @Override
                    public void onViewClick() {
                        GsManager.getInstance().onEvent("CQG_D_POP1_click");
                        GsManager.getInstance().onEvent("CQG_D_POP2_show");
                        ActivityDialogSignSuccess dialogSignSuccess = new ActivityDialogSignSuccess(mContext, new ActivityDialogSignSuccess.setOnViewClick() {
                            @Override
                            public void onViewClick() {
                                GsManager.getInstance().onEvent("CQG_D_POP2_click");
                                // larize is not shadowed by a parameter, so it needs no qualifier.
                                OtherActivityUtil.toNormalWebview(mContext, "活动详情", larize + "?activeType=" + activeType);
                            }
                        });
                        dialogSignSuccess.show();
                    }
                }).show();
                break;
            case 1005:
                //微信奖励金额
                GsManager.getInstance().onEvent("CQG_C1_POP1_show");
                new ActivityDialogShowResultMoneyWechat(mContext, money, mSourceContent, new ActivityDialogShowResultMoneyWechat.setOnViewClick() {
                    @Override
                    public void onViewClick() {
                        GsManager.getInstance().onEvent("CQG_C1_POP1_click");
                        OtherActivityUtil.toNormalWebview(mContext, "活动详情", ActivityBusiness.this.money + "?activeType=" + activeType);
                    }
                }).show();
                break;
            case 1006:
                //微信奖励金蛋数量
                GsManager.getInstance().onEvent("CQG_D1_POP1_show");
                new ActivityDialogShowResultEggWechat(mContext, mSourceContent, deviceId, activeDetailId, new ActivityDialogShowResultEggWechat.setOnViewClick() {
                    @Override
                    public void onViewClick() {
                        GsManager.getInstance().onEvent("CQG_D1_POP1_click");
                        OtherActivityUtil.toNormalWebview(mContext, "活动详情", larize + "?activeType=" + activeType);
                    }
                }).show();
                break;
        }

    }

    @Override
    public void showDialogResult(int status, double money, String mSourceName, int deviceId, int activeDetailId) {

        // Status 1001 shows the money result and 1002 the egg result; any other status shows
        // nothing.
        if (status == 1001) {

            GsManager.getInstance().onEvent("CQG_A_POP2_show");
//            签到奖励显示金额
            new ActivityDialogShowResultMoney(mContext, money, mSourceName, new ActivityDialogShowResultMoney.setOnViewClick() {
                @Override
                public void onViewClick() {
                    GsManager.getInstance().onEvent("CQG_A_POP2_click");

                    // With no stored user, the link carries userId=0.
                    int userId = (mUser == null ? 0 : mUser.getId());
                    OtherActivityUtil.toNormalWebview(mContext, "活动详情", ActivityBusiness.this.money + "?userId=" + userId);

                }
            }).show();
        } else if (status == 1002) {

            GsManager.getInstance().onEvent("CQG_B_POP2_show");
//                        签到奖励金蛋
            new ActivityDialogShowResultEgg(mContext, mSourceName, deviceId, activeDetailId, new ActivityDialogShowResultEgg.setOnViewClick() {
                @Override
                public void onViewClick() {
                    GsManager.getInstance().onEvent("CQG_B_POP2_click");
                    int userId = (mUser == null ? 0 : mUser.getId());
                    OtherActivityUtil.toNormalWebview(mContext, "活动详情", larize + "?userId=" + userId);
                }
            }).show();

        }

    }

    @Override
    public void toWallet(int userId, Activity activity) {
        // The cast requires mContext to be an Activity. The progress dialog stays up until the
        // error branch or the opened branch dismisses it, or until Task passes it to the upload
        // request.
        mDialog = new MyProgressDialog((Activity) mContext, "请稍候...");
        mDialog.show();
        mUserId = userId;
        mBankInterface = RequestManager.creat();

        // 产品列表
        Call call = mBankInterface.productList(PigConfig.token);
        // Step one fetches the product list, and the account query starts only after it returns.
        RequestManager.requestPost(call, null, new CallBackListener() {
            @Override
            public void callListener(String response) {
                ProductListBean mProductListBean = GsonUtil.parseJsonToBean(response, ProductListBean.class);
                // Only the first product is used; its detail and code are stored for later
                // screens.
                ProductListBean.SUBPACKSBean bean = mProductListBean.getSUBPACKS().get(0);
                ProductListUtil.saveWDProducDetail(mContext, bean);
                // 产品编号
                String productCode = bean.getRET_PRD_CODE();
                ProductListUtil.saveWDProductCode(mContext, productCode);
                // 产品列表实体类转json，保存起来，查询产品详情使用
                SPUtil.setParam(mContext, "product_list", GsonUtil.getBeanToJson(mProductListBean));
                // Step two queries the account using the given userId and the decrypted phone
                // number of the stored user.
                Call call = mBankInterface.queryUserId("乌当银行", mUserId, DES.decrypt(mUser.getTelphone()), "");
                new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object o) {
                        // loginError separates the error branch from state 201, because both leave
                        // isOpened false.
                        boolean loginError = false;
                        TestHe he = (TestHe) o;
                        int state = he.getState();
                        LogUtils.info("查询:" + he.toString());
                        if (state == 200) {
                            String info = (String) he.getResult();
                            // The result is Base64-encoded JSON of the account detail.
                            byte[] data = Base64.decode(info);
                            String mAccountDetail = new String(data);
                            mDetailBean = GsonUtil.parseJsonToBean(mAccountDetail, AccountDetailBean.class);
                            List<AccountDetailBean.SUBPACKSBean> subpacks = mDetailBean.getSUBPACKS();
                            // Any entry with a null or empty CD_STAT marks the account as opened.
                            // For example, statuses ["X", ""] set isOpened to true.
                            for (int i = 0; i < subpacks.size(); i++) {
                                String cd_stat = subpacks.get(i).getCD_STAT();
                                if (cd_stat == null || cd_stat.equals("")) {
                                    isOpened = true;
                                }
                            }
                        } else if (state == 201) {
                            // State 201 is treated as not opened, which leads to the opening flow
                            // through Task.
                            isOpened = false;
                        } else {
                            String errorMsg = he.getDescript();
                            String errorCode;
                            try {
                                // The descript field carries a JSON error. RETCODE is preferred,
                                // code is the fallback when RETCODE is null or empty, and text
                                // that fails to parse falls back to the fixed code CE999999.
                                BankErrorMsgBean errorMsgBean = GsonUtil.parseJsonToBean(errorMsg, BankErrorMsgBean.class);
                                errorCode = errorMsgBean.RETCODE;
                                if (errorCode == null || errorCode.equals("")) {
                                    errorCode = errorMsgBean.code;
                                }
                            } catch (Exception e) {
                                errorCode = "CE999999";
                            }
                            OtherTools.longToast("错误信息:" + ProductListUtil.showErrorMsg(errorCode));
                            // Clears the wallet amount, hides the progress dialog and closes the
                            // calling activity if it is still alive.
                            PigBankEvent.setWuDangMoney(null);
                            mDialog.dismiss();
                            if (activity != null) {
                                if (!activity.isFinishing()) activity.finish();
                            }
                            loginError = true;
                        }
                        // Not opened with no error runs Task to upload the authorization PDF and
                        // then open account opening. Opened goes to the purchase screen with the
                        // account detail. The error branch has already cleaned up, so it does
                        // neither.
                        if (!isOpened && !loginError) {
                            new Task().execute();
                        } else if (isOpened) {
                            mDialog.dismiss();
                            Intent intent = new Intent(mContext, InCreaseActivity.class);
                            intent.putExtra("mask", SmsEnumAction.OpenBankD_ProPurchase);
                            intent.putExtra("accountdetail", mDetailBean);
                            mContext.startActivity(intent);
                            if (activity != null) {
                                if (!activity.isFinishing()) activity.finish();
                            }
                        }
                    }
                }, false);
            }
        });
    }

    /**
     * 706 元宵节活动，每天只弹出一次
     */
    @Override
    public void showActivity706() {
        // Calendar days are compared as formatted date strings. Two times on the same day, such as
        // 09:00 and 21:00, count as the same, and the popup is skipped.
        String current = DateUtil.formatDate(new Date());
        // The time is stored as a long in milliseconds; when none is stored, the default is
        // compared like any stored time.
        long lastTime = (long) SPUtil.getParam(mContext, "706_time", 10000000L);
        boolean isSame = current.equals(DateUtil.formatDate(new Date(lastTime)));
        if (!isSame) {
            CattleDialog dialog = new CattleDialog(mContext, new CattleDialog.OnClickBtnListener() {
                @Override
                public void click() {
                    // The web page opens only for a logged-in user; otherwise this listener opens
                    // nothing.
                    if (OtherTools.isLoginSuccess(mContext)) {
                        OtherActivityUtil.toNormalWebview(mContext, "赢小狗吸尘器过牛年", "http://nginx.example/appH5/newYearActive/pages/index.html");
                    }
                }
            });
            dialog.show();
            LogUtils.info("元宵节活动!!!!!!!!!!");

            // The time is saved when the popup is shown, not when it is clicked, so it appears at
            // most once per day whether or not it is tapped.
            SPUtil.setParam(mContext, "706_time", System.currentTimeMillis());
        }


    }

    @Override
    public void showShoppingView(ActivityBusinessBean bussinessBean) {
    }

    /**
     * 读取个人信息使用授权书并上传，然后进入开户页面
     */
    class Task extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * Runs on the main thread after doInBackground. It uploads PDFBase64 with the user id,
         * passing mDialog to requestPost, and opens the account-opening page when the upload
         * callback fires.
         */
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            Call call = mBankInterface.authFile(PDFBase64, mUserId + "", "个人信息使用授权书V1.1", "");
            RequestManager.requestPost(call, mDialog, new CallBackListener() {
                @Override
                public void callListener(String response) {
                    LogUtils.info("pdf:" + response);
                    mContext.startActivity(new Intent(mContext, OpeningAccountActivity.class));
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {

            // 授权协议pdf数据
            AssetManager am = mContext.getResources().getAssets();
            try {
                // Reads the PDF bundled in assets. On IOException the trace is printed, PDFBase64
                // keeps its previous value, and the upload still runs.
                InputStream is = am.open("个人信息使用授权书V1.1.pdf");
                PDFBase64 = Base64.pdfToBase64(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The return value is unused; the result travels through the PDFBase64 field.
            return null;
        }
    }

}
