/*
 * Shows one savings product and runs its buy and account-opening flow, in one of two modes picked
 * by the "bicai" intent extra. When that extra is BICAIBANK_PRODUCT, a remote detail request fills
 * the views and a profile request supplies name, card id and mResultBean. Otherwise a serialized
 * product bean fills the views, with fixed rule texts and a fixed phone number. The buy click
 * either chains open-status and purchase checks, or uploads an authorization PDF. A returned video
 * is compressed, base64-encoded and uploaded for face verification, which can then open an
 * account. mDialog, mData and the profile fields are shared across these callbacks.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.getui.gs.sdk.GsManager;
import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.dialog.BC_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.ImageUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProductDetailsActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.circle_txt)
    TextView circleTxt;
    @BindView(R.id.access_txt)
    TextView accessTxt;
    @BindView(R.id.lilv_txt)
    TextView lilvTxt;
    @BindView(R.id.lilv)
    TextView lilv;
    @BindView(R.id.cicle_time)
    TextView cicleTime;
    @BindView(R.id.min_money)
    TextView minMoney;
    @BindView(R.id.max_cicle_time)
    TextView maxCicleTime;
    @BindView(R.id.circle)
    TextView circle;
    /**
     * Created at the end of initData in both modes, so it exists before any click. It is handed to
     * the request helpers, and VideoTask dismisses it directly.
     */
    private MyProgressDialog mDialog;
    private BankInterface mInterface;
    private ProductListBean.SUBPACKSBean mSUBPACKSBean;
    private Intent mIntent;
    /**
     * Read from the "isopened" extra in the local mode only, defaulting to false. False sends a
     * buy click through Task instead of straight to purchase.
     */
    private boolean mIsopened;
    /**
     * Written on the worker thread by Task.doInBackground and read in Task.onPostExecute. It stays
     * null when the asset cannot be read.
     */
    private String PDFBase64;
    /**
     * Set from the recorder's result uri and used as VideoTask's compression input.
     */
    private String videoPath;
    /**
     * Path of the compressed copy that VideoTask encodes to base64.
     */
    private String mCompressVideo;
    /**
     * Filled only by the initUserInfo response and null before it arrives. VideoTask sends it with
     * the upload.
     */
    private String mRealName;
    private String mUserCardId;
    private User mUser;
    private String mBcPhone;
    /**
     * Holds the profile result only when its real name is non-empty. It is passed to BcOpenAccount
     * after a face match and may still be null then.
     */
    private BCInfoShowBackBean.ResultBean mResultBean;
    private BCBankListBean.DataBean.PrdListBean mBicai_detail;
    /**
     * Stays null until the detail request returns code 200. The buy flow refuses to continue while
     * it is null.
     */
    private BCBankListDetailBean.DataBean mData;
    /**
     * Null when the activity was started without the "bicai" extra; several click branches test
     * only for null.
     */
    private SmsEnumAction mSmsEnumAction;
    private BC_Support_Bank_Dialog mBcSupportBankDialog;
    private Bottom_Support_Bank_Dialog mBottom_support_bank_dialog;
    @BindView(R.id.productsdetail_bank)
    TextView productsdetailBank;
    @BindView(R.id.productsdetail_buy)
    TextView productsdetailBuy;
    @BindView(R.id.detail_bank_icon)
    ImageView mDetailBankIcon;
    @BindView(R.id.detail_bank_name)
    TextView mDetailBankName;
    @BindView(R.id.list_bank_name_belong)
    TextView mListBankNameBelong;
    @BindView(R.id.this_bank_support)
    TextView mThisBankSupport;
    @BindView(R.id.detail_bank_phone)
    TextView mDetailBankPhone;
    @BindView(R.id.zhiqu_text_01)
    TextView mZhiquText01;
    @BindView(R.id.zhiqu_text_02)
    TextView mZhiquText02;
    @BindView(R.id.jixi_text_01)
    TextView mJixiText01;
    @BindView(R.id.jixi_text_02)
    TextView mJixiText02;
    /**
     * Product synopsis from the detail response, shown by the detail_more click in the remote
     * mode.
     */
    private String mSynopsis;

    /**
     * Compared against requestCode in onActivityResult to tell a recorded video from any other
     * result.
     */
    private final int videoRequestCode = 1000;
    private final int permissionCode = 101;
    /**
     * Taken from the cached open-account list in initData for the bank whose orgId matches this
     * product.
     */
    private boolean bcAccountOpen = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // mUser must be loaded before initData, which reads its id and encrypted phone.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.productdetail);
        ButterKnife.bind(this);
        titlebarName.setText("产品详情");
        mUser = SPUtil.getUserInfo(this);
        initData();
    }

    private void initData() {
        Intent intent = getIntent();
        // getSerializableExtra returns null when the extra is absent, which selects the local mode
        // below.
        mSmsEnumAction = (SmsEnumAction) intent.getSerializableExtra("bicai");
        if (mSmsEnumAction != null && mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
            mBicai_detail = (BCBankListBean.DataBean.PrdListBean) intent.getSerializableExtra("bicai_detail");
            // The cache key joins the user id with "bc_open_account". The empty default means no
            // cached list, so bcAccountOpen stays false.
            String param = (String) SPUtil.getParam(ProductDetailsActivity.this, mUser.getId() + "bc_open_account", "");
            if (!param.equals("")) {
                BCAlreadyOpenBean.ResultBean bcAlreadyOpenBean = GsonUtil.parseJsonToBean(param, BCAlreadyOpenBean.ResultBean.class);
                List<BCAlreadyOpenBean.ResultBean.BanksBean> banks = bcAlreadyOpenBean.getBanks();
                // Every entry is scanned with no break, so if several match, the last matching
                // bank decides the flag.
                for (int i = 0; i < banks.size(); i++) {
                    BCAlreadyOpenBean.ResultBean.BanksBean banksBean = banks.get(i);
                    // The product's orgId is turned into a string with + "" so it can be compared
                    // with the cached string id.
                    if (banksBean.getOrgId().equals(mBicai_detail.getOrgId() + "")) {
                        bcAccountOpen = banksBean.isIsOpenAccount();
                    }
                }
            }
            // Request body: product id plus the decrypted login phone, wrapped by BCUtils.getBody.
            HashMap<String, Object> map = new HashMap<>();
            map.put("productId", mBicai_detail.getPrdId() + "");
            map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
            Call<BCBankListDetailBean> detailBeanCall = RequestManager.creatBC().BCListDetail(BCUtils.getBody(ProductDetailsActivity.this, map));
            mBcSupportBankDialog = new BC_Support_Bank_Dialog(ProductDetailsActivity.this, mBicai_detail.getOrgId() + "", mUser);
            mDetailBankName.setText(mBicai_detail.getOrgName());
            mListBankNameBelong.setText("隶属于" + mBicai_detail.getOrgName());
            mThisBankSupport.setText("本产品由" + mBicai_detail.getOrgName() + "提供");
            Glide.with(ProductDetailsActivity.this).load(mBicai_detail.getLogoUrl()).into(mDetailBankIcon);
            // The response arrives asynchronously. The views stay on their layout defaults until
            // it does, and stay there for any code other than 200.
            new OkhttpPost<>(detailBeanCall).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object object) {
                    BCBankListDetailBean detailBeanBean = (BCBankListDetailBean) object;
                    if (detailBeanBean.getCode() == 200) {
                        mData = detailBeanBean.getData();
                        productsdetailBank.setText(mData.getOrgName());
                        circleTxt.setText(mData.getProductName());
                        // The rate is shown as returned with a percent sign appended; a rate of
                        // 3.5 becomes "3.5%".
                        lilv.setText(mData.getInterestRate() + "%");
                        cicleTime.setText(mData.getDeadlineLabel());
                        minMoney.setText(mData.getMinPurchaseAmountLabel());
                        maxCicleTime.setText("最高" + mData.getDeadlineLabel() + "期");
                        mSynopsis = mData.getSynopsis();
                        mBcPhone = mData.getOrgServicePhone();
                        mDetailBankPhone.setText("银行客服:" + mBcPhone);
                        String dealRule = mData.getDealRule();
                        // Both rule texts are skipped when null or when they equal the quoted text
                        // "null", quote marks included. The layout's own text then remains.
                        if (dealRule != null && !dealRule.equals("\"null\"")) {
                            mZhiquText01.setText(dealRule);
                        }
                        String rateRuleText = mData.getRateRuleText();
                        if (rateRuleText != null && !rateRuleText.equals("\"null\"")) {
                            mJixiText01.setText(rateRuleText);
                        }
                    } else {
                        OtherTools.shortToast(detailBeanBean.getMessage());
                    }
                }
            }, false);
            // Runs alongside the detail request, with no ordering between the two responses.
            initUserInfo();
        } else {
            // The local mode requires a "bean" extra whose NOTE is non-null, because NOTE is read
            // and compared below without a check.
            mSUBPACKSBean = (ProductListBean.SUBPACKSBean) intent.getSerializableExtra("bean");
            circleTxt.setText(mSUBPACKSBean.getNOTE());
            lilv.setText(ProductListUtil.dealValue(mSUBPACKSBean.getRATE()) + "%");
            // The term is shown in months; an STERM of 12 gives "12月" and "最高12月".
            cicleTime.setText(mSUBPACKSBean.getSTERM() + "月");
            minMoney.setText(mSUBPACKSBean.getMIN_AMT() + "元起购买");
            maxCicleTime.setText("最高" + mSUBPACKSBean.getSTERM() + "月");
            mInterface = RequestManager.creat();
            mIntent = getIntent();
            // mIntent is the same launch intent, kept so the buy click can forward its
            // "accountdetail" extra.
            mIsopened = mIntent.getBooleanExtra("isopened", false);
            mSUBPACKSBean.getRET_PRD_CODE();
            String note = mSUBPACKSBean.getNOTE();
            // Only these two product notes get fixed interest and withdrawal texts; any other note
            // keeps the layout defaults.
            if (note.equals("黔宝聚")) {
                mJixiText01.setText("本产品19点之前购买，次日起息，19点之后购买D+2日起息；");
                mJixiText02.setText("存入后按满期利率周期付息，付息周期为一年。第一个结息日期为起息日顺延一年（对月对日），以此类推。周期利息=本金*年利率。");
                mZhiquText01.setText("可全部提前支取，不支持部分提前支取；");
                mZhiquText02.setText("提前支取应得利息=本金*实际持有天数*挂牌活期利率/360；提前支取时到账金额=本金+提前支取应得利息-已付所有周期利息；挂牌活期利率为0.38%。");
            } else if (note.equals("黔宝源")) {
                mJixiText01.setText("本产品19点之前购买，次日起息，19点之后购买D+2日起息；");
                mJixiText02.setText("存入后按满期利率周期付息，付息周期为一个月。第一个结息日期为起息日顺延一个月（对月对日），以此类推。周期利息=本金*年利率/12。");
                mZhiquText01.setText("可全部提前支取，不支持部分提前支取；");
                mZhiquText02.setText("提前支取应得利息=本金*实际持有天数*挂牌活期利率/360；提前支取时到账金额=本金+提前支取应得利息-已付所有周期利息；挂牌活期利率为0.38%。");
            }
            // The fixed service number is rendered through Html.fromHtml so the number alone is
            // shown in blue.
            mDetailBankPhone.setText(Html.fromHtml("银行客服: <font color='#086cd6'>400-000-0000</font>"));
            mDetailBankIcon.setBackgroundResource(R.drawable.bank_wudang);
            mBottom_support_bank_dialog = new Bottom_Support_Bank_Dialog(this);
        }
        mDialog = new MyProgressDialog(this, "请稍后...");
    }

    /**
     * Fetches the user's stored real-name data for the bank id that BCUtils.getOrgId returns, not
     * this product's orgId. Results land in fields used later by the video upload and account
     * opening.
     */
    private void initUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orgId", BCUtils.getOrgId(ProductDetailsActivity.this));
        map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        Call<BCInfoShowBackBean> bcInfoShowBackBeanCall = RequestManager.creatBC().BCShowBack(BCUtils.getBody(ProductDetailsActivity.this, map));
        // No progress dialog is passed, so this request runs without visible progress.
        RequestManager.requestBcPost(bcInfoShowBackBeanCall, null, new BCCallBackListener() {
            @Override
            public void callListener(Object object) {
                BCInfoShowBackBean bcInfoShowBackBean = (BCInfoShowBackBean) object;
                // A non-200 state leaves the name, card id and mResultBean as they were, null at
                // first.
                if (bcInfoShowBackBean.getState() == 200) {
                    BCInfoShowBackBean.ResultBean resultBean = bcInfoShowBackBean.getResult();
                    mRealName = resultBean.getRealName();
                    mUserCardId = resultBean.getUserCardId();
                    if (mRealName != null && !mRealName.equals("")) {
                        mResultBean = resultBean;
                    }
                }
            }
        });
    }

    /**
     * Routes every clickable view. Mode is told apart by mSmsEnumAction: null takes the local
     * behaviour, and non-null takes the remote data.
     */
    @OnClick({R.id.about_return, R.id.productsdetail_buy, R.id.phone_text, R.id.detail_more, R.id.support_bank_dialog, R.id.detail_bank_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.detail_bank_phone:
            case R.id.phone_text:
                // A null action dials the fixed number; otherwise it dials mBcPhone, which stays
                // null until the detail response arrives.
                if (mSmsEnumAction == null) {
                    OtherActivityUtil.openTelphone(ProductDetailsActivity.this, "400-000-0000");
                } else {
                    OtherActivityUtil.openTelphone(ProductDetailsActivity.this, mBcPhone);
                }
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.detail_more:
                if (mSmsEnumAction == null) {
                    OtherActivityUtil.toNormalWebview(this, "产品档案", "http://nginx.example/agreement/gzwdjj.html");
                } else {
                    // Shows mSynopsis, which is null until the detail request succeeds.
                    OtherTools.showDialog(this, mSynopsis, "确定");
                }
                break;
            case R.id.productsdetail_buy:
                // The analytics event is sent on every buy click, before either mode's flow
                // starts.
                GsManager.getInstance().onEvent("wallet_safe_buy");
                // The remote buy first asks whether the user has an account at this product's
                // bank, sending flag true with the request.
                if (mSmsEnumAction != null && mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {
                    mDialog.show();
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("orgId", mBicai_detail.getOrgId());
                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    map.put("flag", true);
                    Call<BCCheckOpenBean> boCheckOpen = RequestManager.creatBC().BCCheckOpen(BCUtils.getBody(ProductDetailsActivity.this, map));
                    RequestManager.requestBcPost(boCheckOpen, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object object) {
                            BCCheckOpenBean boCheckOpenBean = (BCCheckOpenBean) object;
                            int code = boCheckOpenBean.getCode();
                            // On code 200, hasOpenBank decides the route: "1" runs a purchase
                            // check, "2" opens electronic-account creation and "3" shows a
                            // pending-review notice. Any other value does nothing.
                            if (code == 200) {
                                BCCheckOpenBean.DataBean data = boCheckOpenBean.getData();
                                String hasOpenBank = data.getHasOpenBank();
                                if (hasOpenBank.equals("1")) {    //已开户
                                    // Shown again for the nested purchase-check request, which is
                                    // handed the same dialog.
                                    mDialog.show();
                                    HashMap<String, Object> map = new HashMap<>();
                                    map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                                    map.put("prdIndexId", mBicai_detail.getPrdId());
                                    map.put("orgId", mBicai_detail.getOrgId());
                                    Call<BCCheckOpenBean> bcPurchaseCheckCall = RequestManager.creatBC().bcPurchaseCheck(BCUtils.getBody(ProductDetailsActivity.this, map));
                                    RequestManager.requestBcPost(bcPurchaseCheckCall, mDialog, new BCCallBackListener() {
                                        @Override
                                        public void callListener(Object object) {
                                            BCCheckOpenBean bcCheckOpenBean = (BCCheckOpenBean) object;
                                            // mData is checked first, so a successful purchase
                                            // check still stops when the product details never
                                            // loaded.
                                            if (mData == null) {
                                                OtherTools.shortToast("产品信息加载失败,请稍后再试");
                                            } else if (bcCheckOpenBean.getCode() == 200) {
                                                Intent intent = new Intent(ProductDetailsActivity.this, InCreaseActivity.class);
                                                intent.putExtra("mask", SmsEnumAction.BICAIBANK_Buy);
                                                // mData must be serializable to travel as an extra;
                                                // InCreaseActivity reads it under "bc_detail".
                                                intent.putExtra("bc_detail", mData);
                                                startActivity(intent);
                                            } else {
                                                OtherTools.shortToast("错误信息:" + bcCheckOpenBean.getMessage());
                                            }
                                        }
                                    });
                                } else if (hasOpenBank.equals("2")) {//-未开户
                                    Intent intent = new Intent(ProductDetailsActivity.this, EleAccountActivity.class);
                                    intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                                    startActivity(intent);
                                } else if (hasOpenBank.equals("3")) {//审核中
                                    OtherTools.showDialog(ProductDetailsActivity.this, "当前账户正在审核中,请耐心等待", "确定");
                                }
                            } else if (code == 204) {
                                BCCheckOpenBean.DataBean data = boCheckOpenBean.getData();
                                String code1 = data.getCode();
                                // A missing nested code falls back to showing the server message.
                                if (code1 != null) {
                                    if (code1.equals("0")) {
                                        String hasOpenBank = data.getHasOpenBank();//1-已开户；2-未开户;3-审核中；
                                        if (hasOpenBank.equals("1")) {
                                            OtherTools.shortToast("您已经开户了");
                                        } else if (hasOpenBank.equals("2")) {//-未开户
                                            Intent intent = new Intent(ProductDetailsActivity.this, EleAccountActivity.class);
                                            intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                                            startActivity(intent);
                                        } else if (hasOpenBank.equals("3")) {//审核中
                                            OtherTools.showDialog(ProductDetailsActivity.this, "当前账户正在审核中,请耐心等待", "确定");
                                        }
                                    } else if (code1.equals("Y10004") || code1.equals("Y10008")) {
                                        Intent intent = new Intent(ProductDetailsActivity.this, OpeningAccountActivity.class);
                                        intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                                        startActivity(intent);
                                    } else if (code1.equals("Y10009")) {
                                        BCUtils.showDialog(ProductDetailsActivity.this, "您的实名身份证已过期，请更新身份证!", new BCUtils.setOnSure() {
                                            @Override
                                            public void onSure() {
                                                Intent intent = new Intent(ProductDetailsActivity.this, OpeningAccountActivity.class);
                                                intent.putExtra("bicai", SmsEnumAction.BICAIBANK_updateIdCard);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        OtherTools.shortToast(boCheckOpenBean.getMessage());
                                    }
                                } else {
                                    OtherTools.shortToast(boCheckOpenBean.getMessage());
                                }
                            }
                        }
                    });
                } else {
                    // In the local mode, a user without an account first uploads the authorization
                    // PDF through Task. A user with one goes straight to purchase.
                    if (!mIsopened) {
                        Task task = new Task();
                        task.execute();
                    } else {
                        Intent intent = new Intent(this, InCreaseActivity.class);
                        intent.putExtra("mask", SmsEnumAction.OpenBankD_ProPurchase);
                        // The "accountdetail" extra is forwarded as received from the launch
                        // intent.
                        intent.putExtra("accountdetail", mIntent.getSerializableExtra("accountdetail"));
                        startActivity(intent);
                    }
                }
                break;
            case R.id.support_bank_dialog:
                // Each mode has its own supported-bank dialog, built in initData.
                if (mSmsEnumAction == null) {
                    mBottom_support_bank_dialog.show();
                } else {
                    mBcSupportBankDialog.show();
                }
                break;
        }
    }

    /**
     * Reads the bundled authorization PDF and base64-encodes it on a worker thread into PDFBase64,
     * then uploads it on the main thread. Once the request completes, the callback opens account
     * creation. onPostExecute always runs after doInBackground, so the field is written before it
     * is read.
     */
    class Task extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown on the main thread before the asset read. The same dialog goes to requestPost
            // for the upload.
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The upload goes ahead even when the asset read failed and PDFBase64 is null. The
            // callback only logs the response before opening account creation.
            Call<TestHe> authFile = mInterface.authFile(
                    PDFBase64, "" + mUser.getId(), "个人信息使用授权书V1.1", "");
            RequestManager.requestPost(authFile, mDialog, new CallBackListener() {
                @Override
                public void callListener(String responseData) {
                    LogUtils.info("pdf:" + responseData);
                    startActivity(new Intent(ProductDetailsActivity.this, OpeningAccountActivity.class));
                }
            });
        }

        @Override
        protected String doInBackground(String... strings) {
            InputStream is = null;
            try {
                is = ProductDetailsActivity.this.getResources().getAssets().open("个人信息使用授权书V1.1.pdf");
                PDFBase64 = Base64.pdfToBase64(is);
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The result travels through the PDFBase64 field, so the return value is unused.
            return null;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result for videoRequestCode starts compression, on the file behind the video
        // uri the recorder answers with; any other successful result clears videoPath.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case videoRequestCode:
                    // A missing result intent passes a null uri to getRealPathFromUri.
                    videoPath = ImageUtil.getRealPathFromUri(this, data == null ? null : data.getData());
                    VideoTask videoTask = new VideoTask();
                    videoTask.execute();
                    break;
                default:
                    videoPath = "";
                    break;
            }
        }
    }

    /**
     * Compresses the recorded video into the app's "kankan" external files directory and
     * base64-encodes it on a worker thread. It then uploads it with the user's profile fields for
     * face verification. Any exception in the background step yields null, which leads to the
     * failure toast.
     */
    class VideoTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... strings) {
            try {
                // compressVideo returns the path of the compressed output, which is then read back
                // for encoding.
                mCompressVideo = SiliCompressor.with(ProductDetailsActivity.this).compressVideo(videoPath,
                        MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath());
                String videoToBase64 = Base64.Mp4ToBase64(mCompressVideo);
                return videoToBase64;
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            if (s != null) {
                HashMap<String, Object> map = new HashMap<>();
                map.put("orgId", BCUtils.getOrgId(ProductDetailsActivity.this));
                map.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                // Uri.encode's second argument lists characters to leave unescaped. All of these
                // are already unreserved, so the base64 '+', '/' and '=' are still
                // percent-encoded.
                map.put("uploadFile", Uri.encode(s, "UTF-8"));
                // The upload file name is the current time in milliseconds with ".mp4" appended.
                map.put("fileName", System.currentTimeMillis() + ".mp4");
                // These come from initUserInfo and are null if that response has not arrived or
                // failed.
                map.put("realName", mRealName);
                map.put("userCardId", mUserCardId);
                map.put("flag", true);
                Call<ResponseBody> bcLiveName = RequestManager.creatBC().BCLiveName(BCUtils.getBody(ProductDetailsActivity.this, map));
                bcLiveName.enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // Only a successful HTTP response with no error body is parsed as JSON.
                        // Inside it, state 200 carries result.verification: "30" reports a face
                        // mismatch, and "20" opens the account with mResultBean. Other values do
                        // nothing.
                        if (response.errorBody() == null && response.isSuccessful()) {
                            try {
                                String string = response.body().string();
                                LogUtils.info(string);
                                JSONObject jsonObject = new JSONObject(string);
                                int state = jsonObject.getInt("state");
                                if (state == 200) {
                                    JSONObject result = jsonObject.getJSONObject("result");
                                    String verification = result.getString("verification");
                                    if (verification.equals("30")) {
                                        OtherTools.showDialog(ProductDetailsActivity.this, "人脸验证不匹配", "确定");
                                    } else if (verification.equals("20")) {
                                        BCUtils.BcOpenAccount(ProductDetailsActivity.this, mResultBean);
                                    }
                                } else {
                                    // A non-200 state shows the server's "describe" text.
                                    OtherTools.shortToast(jsonObject.getString("describe"));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                // The error body is read and its text discarded.
                                response.errorBody().string();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // Dismissed after both the success and error branches, so every response
                        // closes the dialog.
                        mDialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // A transport failure shows a network toast and closes the dialog.
                        OtherTools.shortToast("网络出小差了");
                        mDialog.dismiss();
                    }
                });
            } else {
                // Reached when compression or encoding failed and doInBackground returned null.
                OtherTools.shortToast("视频上传失败,请稍后再试!");
                mDialog.dismiss();
            }
        }
    }
}
