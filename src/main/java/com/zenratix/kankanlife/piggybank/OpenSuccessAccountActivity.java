/*
 * Shows the screen reached after an electronic account is opened, in one of two modes picked by
 * the serializable "bc_sms" extra. In the BICAIBANK_Open_Account mode it masks the card number
 * from the "bc_data" extra and fills the bank-name labels from BCUtils. In the other mode it masks
 * the "cardNo" extra, marks the account as opened, and posts an open notice when a stored
 * activeType is nonzero. onViewClicked repeats the same mode check to pick the next screen, using
 * the mBc_sms, mUser, mBankInterface and biCaiList state set up in onCreate.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.piggybank.bankinterface.BankInterface;
import com.zenratix.kankanlife.piggybank.bankinterface.CallBackListener;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCOpenConfirmBean;
import com.zenratix.kankanlife.piggybank.dialog.BcProductListDialog;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.PigBankEvent;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.SPUtil;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class OpenSuccessAccountActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.bank_first_text)
    TextView mBankFirstText;
    @BindView(R.id.bank_all_text)
    TextView mBankAllText;
    @BindView(R.id.bank_name_center)
    TextView mBankNameCenter;
    @BindView(R.id.success_card_no)
    TextView mSuccessCardNo;
    @BindView(R.id.open_success_image)
    ImageView mOpenSuccessImage;
    @BindView(R.id.open_success_text)
    TextView mOpenSuccessText;
    private User mUser;
    private String mCardNo;
    /**
     * Created only in the non-BICAI branch of onCreate, which is also the only branch of
     * onViewClicked that uses it.
     */
    private BankInterface mBankInterface;
    private AccountDetailBean mDetailBean;
    private SmsEnumAction mBc_sms;
    /**
     * Created only in the BICAI branch of onCreate and cleared and refilled on each click of the
     * success button.
     */
    private ArrayList<BCBankListBean.DataBean.PrdListBean> biCaiList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_open_success_account);
        ButterKnife.bind(this);
        GsManager.getInstance().onEvent("wallet_open_success");
        mUser = SPUtil.getUserInfo(this);
        mTitlebarName.setText("开户成功");
        Intent intent = getIntent();
        mBc_sms = (SmsEnumAction) intent.getSerializableExtra("bc_sms");
        // A null extra or any other enum value falls through to the default branch, so both
        // methods must use this same test to stay consistent.
        if (mBc_sms != null && mBc_sms.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
            BCOpenConfirmBean.DataBean bc_data = (BCOpenConfirmBean.DataBean) intent.getSerializableExtra("bc_data");
            String cardNo = bc_data.getBankElecAccountNum();
            // Keeps only the first and last four digits, e.g. "6222000011112222" becomes "6222
            // ****  ****  ****  2222".
            mSuccessCardNo.setText(cardNo.substring(0, 4) + "  ****  ****  ****  " + cardNo.substring(cardNo.length() - 4, cardNo.length()));
            // Takes only the first character of the configured bank name for this label, while the
            // next line shows the full name.
            mBankFirstText.setText(BCUtils.getBcBankName(this).substring(0, 1));
            mBankAllText.setText(BCUtils.getBcBankName(this));
            mOpenSuccessText.setText("本服务由" + BCUtils.getBcBankName(this) + "提供");
            mBankNameCenter.setText("您的" + BCUtils.getBcBankName(this) + "电子账户已开户成功");
            // Allocated here so the click handler can clear and refill it without a null check.
            biCaiList = new ArrayList<>();
        } else {
            mBankInterface = RequestManager.creat();
            mCardNo = intent.getStringExtra("cardNo");
            if (mCardNo != null) {
                mSuccessCardNo
                        .setText(mCardNo.substring(0, 4)
                                + "  ****  ****  ****  "
                                + mCardNo.substring(mCardNo.length() - 4,
                                mCardNo.length()));
            }
            PigBankEvent.setIsOpened(true);//标记已开户
            mOpenSuccessImage.setBackgroundResource(R.drawable.wudang_bank_bottom_logo);
            // A stored value of 0, which is also the default when nothing is saved, means no open
            // notice is posted.
            int activeType = (int) SPUtil.getParam(this, "activeType", 0);
            if (activeType != 0) {
                //有激活类型时上报开户通知
                SPUtil.setParam(this, "isNew", true);
                java.math.BigDecimal spending = java.math.BigDecimal.valueOf(0);
                // The status code packs the activation type with a trailing 1, e.g. activeType 3
                // gives 301.
                int status = activeType * 100 + 1;
                String provice = "";
                String sub = "";
                String city = "";
                // When no GPS info is available, the notice is still sent with empty province,
                // city and district strings.
                if (GpsUtil.getGpsInfo() != null) {
                    provice = GpsUtil.getGpsInfo().getProvice();
                    city = GpsUtil.getGpsInfo().getCity();
                    sub = GpsUtil.getGpsInfo().getSubLocality();
                }
                Call call = mBankInterface.saveNotice(status, mUser.getTelphone(), spending, provice, city, sub, "android");
                // The response body is ignored; only the request being sent matters here.
                new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object response) {
                    }
                }, false);
            }
        }
    }

    @OnClick({R.id.about_return, R.id.open_account_success_button})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.about_return) {
            startActivity(new Intent(OpenSuccessAccountActivity.this, PiggyBankActivity.class));
            finish();

        } else if (view.getId() == R.id.open_account_success_button) {
            if (mBc_sms != null && mBc_sms.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
                // The cache key is the user id followed by "product_list", so each user has a
                // separate cached list, e.g. id 42 reads "42product_list".
                String product_list = (String) SPUtil.getParam(this, mUser.getId() + "product_list", "");
                // With no cached list, the screen behaves like the return button but first resets
                // the account-check flag.
                if (product_list == null || product_list.equals("")) {
                    PigBankEvent.setCheckAccount(false);
                    startActivity(new Intent(OpenSuccessAccountActivity.this, PiggyBankActivity.class));
                    finish();
                } else {
                    BCBankListBean.DataBean prd_list_data = GsonUtil.parseJsonToBean(product_list, BCBankListBean.DataBean.class);
                    List<BCBankListBean.DataBean.PrdListBean> prdList = prd_list_data.getPrdList();
                    biCaiList.clear();
                    // Keeps only the products whose orgId, turned into a string, matches the org
                    // id from BCUtils.
                    for (int i = 0; i < prdList.size(); i++) {
                        BCBankListBean.DataBean.PrdListBean bean = prdList.get(i);
                        if (BCUtils.getOrgId(this).equals("" + bean.getOrgId())) {
                            biCaiList.add(bean);
                        }
                    }
                    // If filtering leaves no product, it falls back to the same exit as an empty
                    // cache.
                    if (biCaiList.size() > 0) {
                        new BcProductListDialog(this, biCaiList, mUser).show();
                    } else {
                        PigBankEvent.setCheckAccount(false);
                        startActivity(new Intent(OpenSuccessAccountActivity.this, PiggyBankActivity.class));
                        finish();
                    }
                }
            } else {
                //存储的产品详情
                if (ProductListUtil.getSaveWDProducDetail(OpenSuccessAccountActivity.this) == null) {
                    startActivity(new Intent(OpenSuccessAccountActivity.this, PiggyBankActivity.class));
                    finish();
                } else {
                    // The phone number stored on the user is DES-decrypted before being sent in
                    // the query.
                    Call userIdCall = mBankInterface.queryUserId("乌当银行", mUser.getId(), DES.decrypt(mUser.getTelphone()), "");
                    RequestManager.requestPost(userIdCall, null, new CallBackListener() {
                        @Override
                        public void callListener(String s) {
                            // The screen stays open until this callback runs; it then passes the
                            // parsed account detail and the purchase mask to InCreaseActivity and
                            // finishes.
                            mDetailBean = GsonUtil.parseJsonToBean(s, AccountDetailBean.class);
                            Intent intent1 = new Intent(OpenSuccessAccountActivity.this, InCreaseActivity.class);
                            intent1.putExtra("mask", SmsEnumAction.OpenBankD_ProPurchase);
                            intent1.putExtra("accountdetail", mDetailBean);
                            startActivity(intent1);
                            finish();
                        }
                    });

                }

            }
        }

    }

    /**
     * Back is consumed and sends the user to PiggyBankActivity, the same as the return button,
     * instead of going back through the account-opening screens.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(new Intent(OpenSuccessAccountActivity.this, PiggyBankActivity.class));
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
