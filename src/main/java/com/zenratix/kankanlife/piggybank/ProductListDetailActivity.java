/*
 * Shows one product the user already holds and lets the user redeem it or buy it again, along one
 * of two paths chosen by the "bicai" intent extra. When that extra equals
 * SmsEnumAction.BICAIBANK_PRODUCT, onCreate fills the screen from serialized hold-info beans and a
 * dynamic field map shown in a RecyclerView. On that path the redeem and rebuy actions send
 * BiCaiInterface checks that decide whether to open BCSmsActivity, EleAccountActivity,
 * OpeningAccountActivity or InCreaseActivity. Otherwise onCreate reads an AlreadyBuyBean, sends an
 * order query through BankInterface to fill the interest and date fields, and prepares an interest
 * query for the dividend-record button. The fields set in onCreate are shared with the click
 * handlers, so onCreate must run first, and each handler re-checks mBicai to take the same path.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.piggybank.adapter.BcHolderInfoDetailAdapter;
import com.zenratix.kankanlife.piggybank.adapter.ProductDetailListAdapter;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AlreadyBuyBean;
import com.zenratix.kankanlife.piggybank.bean.ProductDetailListBean;
import com.zenratix.kankanlife.piggybank.bean.ProductListBean;
import com.zenratix.kankanlife.piggybank.bean.QueryBuyOrSellBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kankanlife.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kankanlife.piggybank.bicai.BCQueryHoldInfoBean;
import com.zenratix.kankanlife.piggybank.bicai.BCSmsActivity;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import retrofit2.Call;

/**
 * 当前用户持有产品的详情页面
 */
public class ProductListDetailActivity extends BaseActivity {
    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, which is why
     * binding comes before any setText.
     */
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.property_bankname)
    TextView mPropertyBankname;
    @BindView(R.id.bank_belong_text)
    TextView mBankBelongText;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.amount_money)
    TextView mAmountMoney;
    @BindView(R.id.lin_01)
    LinearLayout mLin01;
    @BindView(R.id.yufu_lixi_text)
    TextView mYufuLixiText;
    @BindView(R.id.jixi_kaishi)
    TextView mJixiKaishi;
    @BindView(R.id.daoqi_riqi)
    TextView mDaoqiRiqi;
    @BindView(R.id.xiayi_jiexiri_text)
    TextView mXiayiJiexiriText;
    @BindView(R.id.meizhouqi_lixi_text)
    TextView mMeizhouqiLixiText;
    @BindView(R.id.line_meizhouqi)
    ImageView mLineMeizhouqi;
    @BindView(R.id.yufu_lixi)
    TextView mYufuLixi;
    @BindView(R.id.daoqi_lixi)
    TextView mDaoqiLixi;
    @BindView(R.id.shifu_lixi)
    TextView mShifuLixi;
    @BindView(R.id.xiayi_jiexiri)
    TextView mXiayiJiexiri;
    @BindView(R.id.meizhouqi_lixi)
    TextView mMeizhouqiLixi;
    @BindView(R.id.shouyi_money)
    TextView mShouyiMoney;
    @BindView(R.id.shuhui_button)
    Button mShuhuiButton;
    @BindView(R.id.bc_re_view)
    RecyclerView mBcReView;
    /**
     * Set only on the non-BICAIBANK_PRODUCT path, from the "bean" extra; the redeem and rebuy
     * handlers read it on that path only.
     */
    private AlreadyBuyBean.ResultBean mBean;

    private ArrayList<ProductDetailListBean.SUBPACKSBean> mBeanArrayList = new ArrayList<>();
    private ProductDetailListAdapter mAdapter;
    /**
     * Interest query prepared in onCreate on the non-BICAIBANK_PRODUCT path but sent only when the
     * help button is tapped; it stays null on the other path.
     */
    private Call<TestHe> mCall;
    private BankInterface mBankInterface;
    /**
     * Held amount from the "account" int extra, read as a count of hundredths: onCreate formats it
     * as units plus two decimals, and redemption passes the raw integer on.
     */
    private int mDoubleExtra;
    private Dialog_Exit_Current_Account mAccount;
    private Intent mIntent;
    /**
     * Entry mode from the "bicai" extra; onCreate and each action compare it to BICAIBANK_PRODUCT,
     * so it decides which of the two field sets is filled and used.
     */
    private SmsEnumAction mBicai;
    private User mUser;
    /**
     * Created only on the BICAIBANK_PRODUCT path, together with mBc_bean, mRetListBean and
     * mBiCaiInterface; every use of these fields sits inside a branch where mBicai matches.
     */
    private MyProgressDialog mDialog;
    private BCEleAccountBean.ResultBean mBc_bean;
    private BCQueryHoldInfoBean.ResultBean.RetListBean mRetListBean;
    private BiCaiInterface mBiCaiInterface;
    /**
     * Row data for BcHolderInfoDetailAdapter: the values of the dynamic field map, kept in the
     * map's insertion order, with the keys dropped.
     */
    private ArrayList<Object> mObjectArrayList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_list_detail);
        ButterKnife.bind(this);
        mTitlebarName.setText("持有详情");
        mHelp.setText("派息记录");
        ScreenUtil.customScreenWidth(this, mHelp, 0.25f);

        // The stored user supplies the DES-encrypted telephone that each BICAIBANK request
        // decrypts into loginPhoneNum.
        mUser = SPUtil.getUserInfo(this);

        mIntent = getIntent();

        CensusUtils.eventGs("wallet_already_buy");

        SmsEnumAction bicai = (SmsEnumAction) mIntent.getSerializableExtra("bicai");
        mBicai = bicai;
        // The null check comes first because the extra can be absent; any value other than
        // BICAIBANK_PRODUCT, including null, takes the else path.
        if (bicai != null && bicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {//碧财银行产品详情

            mRetListBean = (BCQueryHoldInfoBean.ResultBean.RetListBean) mIntent.getSerializableExtra("bc_already_buy");
            mBc_bean = (BCEleAccountBean.ResultBean) mIntent.getSerializableExtra("bc_bean");

            mBiCaiInterface = RequestManager.creatBC();

            // The expected-earnings text arrives already formatted in "bc_yuji" and is shown
            // unchanged.
            String yuji = mIntent.getStringExtra("bc_yuji");

            mShouyiMoney.setText(yuji);

            mPropertyBankname.setText(mRetListBean.getOrgName());
            mBankBelongText.setText(mRetListBean.getPrdName());

            mJixiKaishi.setText(mRetListBean.getBuyDate());

            mDaoqiRiqi.setText(mRetListBean.getExpireDate());
            Object dynamicList = mRetListBean.getDynamicList();

            // All steps up to the adapter share one try. If the JSON parse or the "amount" lookup
            // throws, the amount stays blank and the view visibility is not changed. If the map
            // cast throws, the views are already switched but the list gets no adapter. The bank
            // name and dates set above remain in every case.
            try {

                // The dynamic list's toString() must form a JSON object with an "amount" object
                // holding a "fieldValue" string; that value becomes the held amount, which
                // redemption later parses as a double.
                JSONObject js = new JSONObject(dynamicList.toString());
                JSONObject amount = js.getJSONObject("amount");
                String fieldValue = amount.getString("fieldValue");

                mAmountMoney.setText(fieldValue);

                // The fixed interest layout is hidden and the generic list shown instead, since
                // this path has only the dynamic fields to display.
                mLin01.setVisibility(View.GONE);
                mBcReView.setVisibility(View.VISIBLE);
                LinkedHashMap<String, Object> mHashMap = (LinkedHashMap<String, Object>) dynamicList;

                for (Map.Entry<String, Object> entry : mHashMap.entrySet()) {
                    mObjectArrayList.add(entry.getValue());
                }

                mBcReView.setLayoutManager(new LinearLayoutManager(this));
                BcHolderInfoDetailAdapter bcHolderInfoDetailAdapter = new BcHolderInfoDetailAdapter(this, mObjectArrayList);
                mBcReView.setAdapter(bcHolderInfoDetailAdapter);

            } catch (Exception e) {

                e.printStackTrace();

            }

            // Created after the try, so it exists even when parsing fails; both BICAIBANK actions
            // call show on it.
            mDialog = new MyProgressDialog(this, "请稍候...");

        } else {

            mBankInterface = RequestManager.creat();
            mBean = (AlreadyBuyBean.ResultBean) mIntent.getSerializableExtra("bean");

            String cardno = mIntent.getStringExtra("cardno");

            // Defaults to 0 when the extra is missing.
            mDoubleExtra = mIntent.getIntExtra("account", 0);

            mPropertyBankname.setText(mBean.getBank());
            mBankBelongText.setText(ProductListUtil.getProductName(mBean.getProduct()));
            // Integer division and remainder split hundredths into whole and fractional parts,
            // padding a one-digit remainder with "0". For example, 12345 gives "123" + "." + "45",
            // and 1205 gives "12" + "." + "0" + "5" = "12.05", before dealValue formats the text.
            mAmountMoney.setText(ProductListUtil.dealValue((mDoubleExtra / 100) + "." + ((mDoubleExtra % 100) < 10 ? "0" : "") + (mDoubleExtra % 100)));

            // Built here but executed only from the help click, so no dividend request goes out
            // until the user asks for it.
            mCall = mBankInterface.interestQuery(cardno, mBean.getId() + "", "");

            // Sent at once; the null dialog argument means no progress indicator appears while it
            // runs.
            Call<TestHe> queryOrSellCall = mBankInterface.orderQuery(cardno, mBean.getId() + "", "");

            RequestManager.requestPost(queryOrSellCall, null, new CallBackListener() {

                @Override
                public void callListener(String str) {

                    QueryBuyOrSellBean queryBean = GsonUtil.parseJsonToBean(str, QueryBuyOrSellBean.class);


                    LogUtils.info("当前产品查询:" + queryBean.toString());
                    String end_int = queryBean.getEND_INT();
                    // Every money value from this response goes through ProductListUtil.dealValue
                    // before display, the same as the held amount.
                    mDaoqiLixi.setText(ProductListUtil.dealValue(end_int));
                    String enddate = queryBean.getENDDATE();
                    // Dates arrive as compact digit strings. The first eight characters are read
                    // as year, month and day and joined with dashes, so "YYYYMMDD" becomes
                    // "YYYY-MM-DD", and anything past the eighth character is dropped. A shorter
                    // string is shown as received. The same rule repeats for the start date and
                    // the next interest date.
                    if (enddate.length() >= 8) {
                        mDaoqiRiqi.setText(enddate.substring(0, 4) + "-" + enddate.substring(4, 6) + "-" + enddate.substring(6, 8));

                    } else {
                        mDaoqiRiqi.setText(enddate);

                    }

                    String beg_int = queryBean.getBEG_INT();
                    if (beg_int.length() >= 8) {
                        mJixiKaishi.setText(beg_int.substring(0, 4) + "-" + beg_int.substring(4, 6) + "-" + beg_int.substring(6, 8));

                    } else {
                        mJixiKaishi.setText(beg_int);

                    }
                    mShifuLixi.setText(ProductListUtil.dealValue(queryBean.getINT_TOT()));

                    String net_intdate = queryBean.getNET_INTDATE();
                    if (net_intdate.length() >= 8) {
                        mXiayiJiexiri.setText(net_intdate.substring(0, 4) + "-" + net_intdate.substring(4, 6) + "-" + net_intdate.substring(6, 8));

                    } else {
                        mXiayiJiexiri.setText(net_intdate);

                    }
                    mMeizhouqiLixi.setText(ProductListUtil.dealValue(queryBean.getPER_INTAMT()));
                    mYufuLixi.setText(ProductListUtil.dealValue(queryBean.getPRE_INT()));
                    mShouyiMoney.setText(ProductListUtil.dealValue(queryBean.getCURR_INT()));

                }
            });

        }

        // The confirmation dialog built here serves both paths, and only its no-argument sure()
        // does anything. The trailing strings are the early-withdrawal warning and two button
        // captions.
        mAccount = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure(int money) {

            }

            @Override
            public void sure() {
                CensusUtils.eventGs("wallet_sure_sell");

                // Redemption re-checks mBicai because the same dialog exists on both paths; the
                // BICAIBANK branch asks the server for a redemption check before any SMS step.
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {

                    mDialog.show();

                    // The check carries the org from mBc_bean plus the product index, request
                    // serial and buy and expiry dates from mRetListBean, all read from the intent
                    // in onCreate.
                    HashMap<String, Object> parmar = new HashMap<>();
                    parmar.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    parmar.put("orgId", mBc_bean.getOrgId());
                    parmar.put("prdIndexId", mRetListBean.getPrdIndexId());
                    parmar.put("reqSerial", mRetListBean.getReqSerial());
                    parmar.put("buyDate", mRetListBean.getBuyDate());
                    parmar.put("expireDate", mRetListBean.getExpireDate());

                    Call<BCCheckOpenBean> bcCheckOpenBeanCall = mBiCaiInterface.bcRedemptionCheck(BCUtils.getBody(ProductListDetailActivity.this, parmar));

                    RequestManager.requestBcPost(bcCheckOpenBeanCall, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object obj) {

                            BCCheckOpenBean bcCheckOpenBean = (BCCheckOpenBean) obj;
                            // Only code 200 continues to the SMS page; any other code toasts the
                            // server's message and stays here.
                            if (bcCheckOpenBean.getCode() == 200) {

                                //验证成功,跳转短信验证页面

                                Intent intent = new Intent(ProductListDetailActivity.this, BCSmsActivity.class);
                                // The amount is read back from the TextView filled from the
                                // dynamic "amount" field. If that text is empty or not numeric, a
                                // toast reports it and no SMS page opens.
                                String s = mAmountMoney.getText().toString();
                                double aDouble;
                                try {
                                    aDouble = Double.parseDouble(s);
                                } catch (NumberFormatException e) {
                                    OtherTools.shortToast("持有金额有误,请稍后重试");
                                    return;
                                }

                                intent.putExtra("bc_bean", mBc_bean);
                                intent.putExtra("bc_sms", SmsEnumAction.BICAIBANK_Sell);
                                // The parsed value is sent as text through double concatenation,
                                // so "1000" goes out as "1000.0".
                                intent.putExtra("bc_money", aDouble + "");
                                intent.putExtra("prdIndexId", mRetListBean.getPrdIndexId());
                                intent.putExtra("reqSerial", mRetListBean.getReqSerial());
                                startActivity(intent);

                            } else {
                                OtherTools.shortToast(bcCheckOpenBean.getMessage());
                            }

                        }
                    });

                } else {
                    // This path has no server check and opens SmsPiggyActivity directly, passing
                    // mDoubleExtra as its raw integer string rather than the formatted amount on
                    // screen.
                    Intent intent = new Intent(ProductListDetailActivity.this, SmsPiggyActivity.class);
                    intent.putExtra("money", mDoubleExtra + "");
                    intent.putExtra("mask", SmsEnumAction.OpenBankD_ProRedem);
                    intent.putExtra("banknumber", mBean.getAccountNo() + "");

                    String tel = mBean.getTel();
                    // A telephone value longer than 11 characters is treated as Base64 and
                    // decoded, while 11 or fewer is passed as stored; the ID number and name are
                    // always Base64-decoded.
                    if (tel.length() > 11) {
                        intent.putExtra("bankphone", new String(Base64.decode(tel)));
                    } else {
                        intent.putExtra("bankphone", tel);
                    }

                    intent.putExtra("idno", new String(Base64.decode(mBean.getIdcard())));
                    intent.putExtra("name", new String(Base64.decode(mBean.getName())));
                    // The account number goes out under both "banknumber" and "cardno".
                    intent.putExtra("cardno", mBean.getAccountNo() + "");
                    intent.putExtra("id", mBean.getId());
                    startActivity(intent);
                }
            }

            @Override
            public void cancle() {

            }
        }, "提前支取将按照活期利率计息", "继续支取", "取消");

    }


    /**
     * again_buy_button has no bound field but still receives clicks through this annotation.
     */
    @OnClick({R.id.about_return, R.id.help, R.id.again_buy_button, R.id.shuhui_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return://返回
                finish();
                break;
            case R.id.help://派息记录
                // On the BICAIBANK path mCall is never created, so the dividend-record button does
                // nothing there.
                if (mCall == null) {
                    break;
                }
                RequestManager.requestPost(mCall, null, new CallBackListener() {

                    @Override
                    public void callListener(String str) {

                        ProductDetailListBean productDetailListBean = GsonUtil.parseJsonToBean(str, ProductDetailListBean.class);


                        LogUtils.info("产品派息查询:" + productDetailListBean.toString());
                        List<ProductDetailListBean.SUBPACKSBean> subpacks = productDetailListBean.getSUBPACKS();
                        // A non-empty SUBPACKS list returns early; only a null or empty list
                        // reaches the "no records" dialog.
                        if (subpacks != null && subpacks.size() != 0) {
                            return;
                        }
                        OtherTools.showDialog(ProductListDetailActivity.this, "当前没有记录", "确定");
                    }
                });
                break;

            case R.id.again_buy_button:
                //再次购买
                CensusUtils.eventGs("wallet_again_buy");

                // On the BICAIBANK path, rebuy first asks whether the user has opened an account.
                // Only for an opened account does it fetch the product detail before opening the
                // purchase page.
                if (mBicai != null && mBicai.equals(SmsEnumAction.BICAIBANK_PRODUCT)) {

                    mDialog.show();

                    final HashMap<String, Object> parmar = new HashMap<>();

                    parmar.put("orgId", mBc_bean.getOrgId());
                    parmar.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    parmar.put("flag", true);

                    // mDialog is passed to this request, and each case that finishes here
                    // also dismisses mDialog itself.
                    Call<BCCheckOpenBean> bcCheckOpenBeanCall = RequestManager.creatBC().BCCheckOpen(BCUtils.getBody(this, parmar));

                    RequestManager.requestBcPost(bcCheckOpenBeanCall, mDialog, new BCCallBackListener() {
                        @Override
                        public void callListener(Object obj) {

                            BCCheckOpenBean bcCheckOpenBean = (BCCheckOpenBean) obj;
                            // Code 200 is handled through data.hasOpenBank. Code 204 checks
                            // data.code first and reads hasOpenBank only when that code is "0".
                            // Every other code just dismisses the dialog, with no message.
                            switch (bcCheckOpenBean.getCode()) {
                                case 200://操作成功,查询是否开户

                                    BCCheckOpenBean.DataBean data = bcCheckOpenBean.getData();
                                    String s = data.getHasOpenBank();
                                    // Per the inline notes, "1" (opened) leads to the
                                    // product-detail request, "2" to EleAccountActivity for
                                    // opening, and "3" to an under-review notice. Any other value
                                    // falls through to the dismiss after these branches with no
                                    // message.
                                    if (s.equals("1")) {//已经开户成功

                                        HashMap<String, Object> parmar = new HashMap<>();

                                        parmar.put("productId", mRetListBean.getPrdIndexId());
                                        parmar.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                                        parmar.put("flag", true);

                                        // The detail request uses the product index from
                                        // mRetListBean as productId and receives the same mDialog.
                                        Call<BCBankListDetailBean> bcBankListDetailBeanCall = mBiCaiInterface.BCListDetail(BCUtils.getBody(ProductListDetailActivity.this, parmar));

                                        RequestManager.requestBcPost(bcBankListDetailBeanCall, mDialog, new BCCallBackListener() {
                                            @Override
                                            public void callListener(Object obj) {

                                                BCBankListDetailBean bcBankProductBean = (BCBankListDetailBean) obj;

                                                if (bcBankProductBean.getCode() == 200) {

                                                    // An enable value of "2" blocks purchase with a
                                                    // sold-out notice; any other value opens
                                                    // InCreaseActivity with the detail data.
                                                    if (bcBankProductBean.getData().getEnable().equals("2")) {//该产品已售罄

                                                        OtherTools.showDialog(ProductListDetailActivity.this, "当前产品已售罄,请选择其他产品", "确定");
                                                        return;
                                                    }

                                                    Intent intent = new Intent(ProductListDetailActivity.this, InCreaseActivity.class);
                                                    intent.putExtra("mask", SmsEnumAction.BICAIBANK_Buy);
                                                    intent.putExtra("bc_detail", bcBankProductBean.getData());
                                                    startActivity(intent);

                                                } else {
                                                    String message = bcBankProductBean.getMessage();
                                                    // A failure whose message is exactly "产品不存在" is
                                                    // shown as the sold-out notice; other failure
                                                    // messages are toasted as received.
                                                    if (message.equals("产品不存在")) {
                                                        OtherTools.showDialog(ProductListDetailActivity.this, "该产品已售罄,请选择其他产品", "确定");
                                                    } else {
                                                        OtherTools.shortToast(message);
                                                    }
                                                }

                                            }
                                        });

                                    } else if (s.equals("2")) {//未开户,去开户页面开户

                                        Intent intent = new Intent(ProductListDetailActivity.this, EleAccountActivity.class);
                                        intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                                        startActivity(intent);
                                        mDialog.dismiss();

                                    } else if (s.equals("3")) {//正在审核中

                                        OtherTools.showDialog(ProductListDetailActivity.this, "当前账户正在审核中,请耐心等待", "确定");
                                        mDialog.dismiss();
                                    }

                                    // Runs after whichever status branch matched, so "2" and "3"
                                    // call dismiss twice. For "1" it runs right after the nested
                                    // detail request is sent, and that request was given the same
                                    // dialog.
                                    mDialog.dismiss();

                                    break;
                                case 204://根据data里的code和开户标识"hasOpenBank"处理
                                    BCCheckOpenBean.DataBean data1 = bcCheckOpenBean.getData();
                                    String code = data1.getCode();
                                    // A null data code toasts the top-level message. For "0", the
                                    // hasOpenBank values map as for code 200, except that "1" only
                                    // toasts and sends no detail request.
                                    if (code != null) {
                                        if (code.equals("0")) {
                                            String s1 = data1.getHasOpenBank();
                                            if (s1.equals("1")) {
                                                OtherTools.shortToast("您已经开户了");
                                            } else if (s1.equals("2")) {
                                                Intent intent = new Intent(ProductListDetailActivity.this, EleAccountActivity.class);
                                                intent.putExtra("business", SmsEnumAction.BICAIBANK_Open_Account);
                                                startActivity(intent);
                                            } else if (s1.equals("3")) {
                                                OtherTools.showDialog(ProductListDetailActivity.this, "当前账户正在审核中,请耐心等待", "确定");
                                            }

                                        } else {

                                            // Codes Y10004 and Y10008 open OpeningAccountActivity
                                            // in BICAIBANK_PRODUCT mode, and Y10009 asks for
                                            // confirmation before opening it in
                                            // BICAIBANK_updateIdCard mode. Any other code toasts
                                            // the server message.
                                            if (code.equals("Y10004") || code.equals("Y10008")) {//前往开户页面
                                                Intent intent = new Intent(ProductListDetailActivity.this, OpeningAccountActivity.class);
                                                intent.putExtra("bicai", SmsEnumAction.BICAIBANK_PRODUCT);
                                                startActivity(intent);
                                            } else if (code.equals("Y10009")) {//更新实名证

                                                com.zenratix.kankanlife.piggybank.util.BCUtils.showDialog(ProductListDetailActivity.this,"您的实名身份证已过期，请更新身份证!", new com.zenratix.kankanlife.piggybank.util.BCUtils.setOnSure() {
                                                    @Override
                                                    public void onSure() {

                                                        Intent intent = new Intent(ProductListDetailActivity.this, OpeningAccountActivity.class);
                                                        intent.putExtra("bicai", SmsEnumAction.BICAIBANK_updateIdCard);
                                                        startActivity(intent);

                                                    }
                                                });

                                            } else {
                                                OtherTools.shortToast(bcCheckOpenBean.getMessage());
                                            }
                                        }
                                    } else {
                                        OtherTools.shortToast(bcCheckOpenBean.getMessage());
                                    }

                                    mDialog.dismiss();

                                    break;
                                default:
                                    mDialog.dismiss();
                                    break;
                            }

                        }
                    });

                } else {
                    // On this path the held product is checked against a cached product list,
                    // whose JSON is read from SPUtil under "product_list", before buying.
                    String product = mBean.getProduct();

                    String product_list = (String) SPUtil.getParam(this, "product_list", "");
                    // A missing or empty cache, one that fails to parse, and one without SUBPACKS
                    // all give the same stop-sale dialog, so purchase is refused whenever the list
                    // can't be checked.
                    if (product_list == null || product_list.equals("")) {
                        OtherTools.showDialog(this, "当前产品停止发售!", "确定");
                        return;
                    }

                    ProductListBean productListBean = GsonUtil.parseJsonToBean(product_list, ProductListBean.class);

                    if (productListBean == null) {
                        OtherTools.showDialog(this, "当前产品停止发售!", "确定");
                        return;
                    }

                    List<ProductListBean.SUBPACKSBean> subpacksBeans = productListBean.getSUBPACKS();

                    if (subpacksBeans == null) {
                        OtherTools.showDialog(this, "当前产品停止发售!", "确定");
                        return;
                    }

                    // Only entries whose RET_PRD_CODE equals the held product are checked:
                    // PRSTATUS "1" shows the stop-sale dialog and "2" the sold-out dialog. Any
                    // other status, or no matching entry at all, lets the loop finish and the
                    // purchase go ahead; a match with status "0", for example, proceeds.
                    for (int i = 0; i < subpacksBeans.size(); i++) {

                        ProductListBean.SUBPACKSBean subpacksBean = subpacksBeans.get(i);
                        if (subpacksBean.getRET_PRD_CODE().equals(product)) {
                            String prstatus = subpacksBean.getPRSTATUS();
                            if (prstatus.equals("1")) {
                                OtherTools.showDialog(this, "当前产品停止发售!", "确定");
                                return;
                            } else if (prstatus.equals("2")) {
                                OtherTools.showDialog(this, "当前产品已售罄!", "确定");
                                return;
                            }

                        }

                    }

                    // The product code and its looked-up detail are saved through ProductListUtil
                    // before InCreaseActivity starts.
                    ProductListUtil.saveWDProductCode(this, product);

                    ProductListBean.SUBPACKSBean productInfo = ProductListUtil.getProductInfo(this, product);
                    ProductListUtil.saveWDProducDetail(this, productInfo);

                    Intent intent = new Intent(this, InCreaseActivity.class);
                    intent.putExtra("mask", SmsEnumAction.OpenBankD_ProPurchase);
                    // The incoming "accountDetail" extra is forwarded under the key
                    // "accountdetail"; the two keys differ in case.
                    intent.putExtra("accountdetail", mIntent.getSerializableExtra("accountDetail"));

                    startActivity(intent);
                }

                break;
            case R.id.shuhui_button://赎回
                CensusUtils.eventGs("wallet_start_sell");

                // Redeem only shows the confirmation dialog; the requests start from its sure()
                // callback, which onCreate builds.
                mAccount.show();
                break;
        }
    }
}
