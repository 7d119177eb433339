/*
 * Fetches the city's terms for payConfig.key, payConfig.canbaoId and the household type from the
 * launching bundle, then keeps a live total as the user picks months, toggles the card and fund
 * options and edits the fund base. showCity stores the city, the items and fund matching the
 * household type and the default month span, and every change ends in count(), which redraws all
 * amounts. Months are held as yyyyMM ints and stepped with addMonths. confirm() checks the fund
 * base against the fund's limits, sends the order and opens the pay page named in the reply.
 */
package com.zenratix.kankanlife.pay_security;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.SelfPayAdapter;
import com.zenratix.kankanlife.pay_security.bean.JiaoNaCityResult;
import com.zenratix.kankanlife.pay_security.bean.JiaoNaCityResult.DataBeanX.WxyjBean;
import com.zenratix.kankanlife.pay_security.bean.SbResult;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.List;

/**
 * Order form for the insured person payConfig.canbaoId: the months to pay, first insurance, a new
 * social-security card and the housing fund. It shows the cost from the city's terms and places
 * the order, whose pay page opens next; the order counts as paid only when that payment went
 * through.
 */
public class ConfirmSecurityActivity extends BaseActivity {

    @BindView(R.id.pay_return)
    TextView mPayReturn;
    @BindView(R.id.start_time)
    TextView mStartTime;
    @BindView(R.id.end_time)
    TextView mEndTime;
    @BindView(R.id.total_time)
    TextView mTotalTime;
    @BindView(R.id.canbao_city)
    TextView mCanbaoCity;
    @BindView(R.id.canbao_style)
    TextView mCanbaoStyle;
    @BindView(R.id.all_total_money)
    TextView mAllTotalMoney;
    @BindView(R.id.confirm_security_button)
    Button mConfirmSecurityButton;
    @BindView(R.id.first_canbao)
    Switch mFirstCanbao;
    @BindView(R.id.total_money)
    TextView mTotalMoney;
    @BindView(R.id.is_new_card)
    TextView mIsNewCard;
    @BindView(R.id.banli_money)
    TextView mBanliMoney;
    @BindView(R.id.is_pay_jijin)
    Switch mIsPayJijin;
    @BindView(R.id.is_first_jijin)
    Switch mIsFirstJijin;
    @BindView(R.id.is_pay_ji)
    EditText mIsPayJi;
    @BindView(R.id.gongzi_jishu)
    TextView mGongziJishu;
    @BindView(R.id.qiye_bili)
    TextView mQiyeBili;
    @BindView(R.id.geren_bili)
    TextView mGerenBili;
    @BindView(R.id.jijin_money)
    TextView mJijinMoney;
    @BindView(R.id.service_money)
    TextView mServiceMoney;
    @BindView(R.id.youhui_money)
    TextView mYouhuiMoney;
    @BindView(R.id.gongjijin_re)
    RelativeLayout mGongjijinRe;
    @BindView(R.id.sv_text4)
    TextView mSvText4;
    @BindView(R.id.sv_text5)
    TextView mSvText5;
    @BindView(R.id.line_05)
    ImageView mLine05;
    @BindView(R.id.sv_text6)
    TextView mSvText6;

    /**
     * Built once in onCreate and reused by confirm() for the order request.
     */
    private SecurityInterface securityInterface;
    /**
     * The "huKou_type" int of the "bundle" extra, and 0 when the bundle or the key is absent; it
     * picks which items and fund apply and is sent with both requests.
     */
    private int huKou_type;
    /**
     * Null until the city reply arrives; count() and every click except back wait on it.
     */
    private WxyjBean mCity;
    /**
     * Items of the last social-insurance entry whose hukou type matches and whose data is
     * non-null; with no match it stays empty and the monthly sum is 0.
     */
    private List<WxyjBean.ShebaosBean.DataBean> mItems = new ArrayList<>();
    /**
     * Last fund entry with the matching hukou type, or null; null makes every fund amount 0 and
     * skips the base range check.
     */
    private WxyjBean.FundsBean mFund;
    /**
     * Months as yyyyMM, e.g. 202401.
     */
    private int startMonth, endMonth;
    /**
     * Flipped by each tap on the new-card row; when true the card fee is added once to the total
     * and new_card is sent as 1.
     */
    private boolean newCard = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_security);
        ButterKnife.bind(this);
        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) huKou_type = bundle.getInt("huKou_type");
        // The fund section stays hidden until the fund switch is turned on.
        mGongjijinRe.setVisibility(View.GONE);
        mLine05.setVisibility(View.GONE);
        // Each edit of the fund base redraws the totals; count() returns at once while no city is
        // loaded.
        mIsPayJi.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                count();
            }
        });
        securityInterface = RequestManage.creat(this);
        new OkhttpPost<JiaoNaCityResult>(securityInterface.getCityInfo(payConfig.key, payConfig.canbaoId, huKou_type))
                .postRequest(new OkhttpPost.successResponse<JiaoNaCityResult>() {
                    @Override
                    public void success(JiaoNaCityResult result) {
                        // Only the first wxyj entry is used; a non-200 code, missing data or an
                        // empty list shows the server message instead.
                        if (result.getCode() == 200 && result.getData() != null && result.getData().getWxyj() != null
                                && result.getData().getWxyj().size() > 0) {
                            showCity(result.getData().getWxyj().get(0));
                        } else {
                            OtherTools.shortToast("错误信息:" + result.getMsg());
                        }
                    }
                }, true);
    }

    private void showCity(WxyjBean city) {
        mCity = city;
        mCanbaoCity.setText(city.getShebao_desc());
        mCanbaoStyle.setText(city.getShebao_type());
        if (city.getShebaos() != null)
            for (WxyjBean.ShebaosBean shebaos : city.getShebaos())
                if (shebaos.getHukou_type() == huKou_type && shebaos.getData() != null) mItems = shebaos.getData();
        if (city.getFunds() != null)
            for (WxyjBean.FundsBean fund : city.getFunds())
                if (fund.getHukou_type() == huKou_type) mFund = fund;
        // A city without a fund offer keeps the fund switch off.
        mIsPayJijin.setEnabled(city.isFund_buy() && mFund != null);
        if (mFund != null) {
            // Shown as min~max, for example 2000~10000; confirm() holds the entered base to this
            // range.
            mGongziJishu.setText(mFund.getMin() + "~" + mFund.getMax());
            mQiyeBili.setText(mFund.getE() + "%");
            mGerenBili.setText(mFund.getP() + "%");
            // This fires the text watcher, so count() runs here while startMonth and endMonth
            // still hold their old values, 0 on the first load; the count() at the end redraws
            // with the real span.
            mIsPayJi.setText(String.valueOf(mFund.getMin()));
        }
        mSvText4.setText(city.getShebao_note());
        mSvText5.setText(city.getFund_note());
        mSvText6.setText(city.getFund_desc());
        // The city's month is the earliest start offered, and the span defaults to the city's nums
        // months.
        startMonth = city.getMonth();
        // A nums of 0 or less still gives one month. For example month 202311 with nums 3 gives an
        // end of addMonths(202311, 2) = 202401.
        endMonth = addMonths(startMonth, Math.max(city.getNums(), 1) - 1);
        count();
    }

    /**
     * Steps a yyyyMM month through a running index year*12 + month - 1. For example 202311 plus 2:
     * 2023*12 + 10 + 2 = 24288, which is year 2024 and remainder 0, so 202401.
     */
    private static int addMonths(int month, int add) {
        int index = month / 100 * 12 + month % 100 - 1 + add;
        return index / 12 * 100 + index % 12 + 1;
    }

    /**
     * Inclusive month count, for example 202311 to 202401 is 1*12 + 1 - 11 + 1 = 3. It stays at
     * least 1 because showCity and chooseMonth never leave the end before the start.
     */
    private int months() {
        return (endMonth / 100 - startMonth / 100) * 12 + endMonth % 100 - startMonth % 100 + 1;
    }

    /**
     * Empty or non-numeric text counts as 0, which confirm() rejects whenever the fund minimum is
     * above 0.
     */
    private double fundBase() {
        try {
            return Double.parseDouble(mIsPayJi.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Social insurance, fund and service per month times the months, plus the card fee, less the
     * package discount.
     */
    private void count() {
        // Nothing can be priced before the city is loaded.
        if (mCity == null) return;
        int nums = months();
        mStartTime.setText(startMonth / 100 + "年" + startMonth % 100 + "月");
        mEndTime.setText(endMonth / 100 + "年" + endMonth % 100 + "月");
        mTotalTime.setText(nums + "个月");
        double monthly = 0;
        // The monthly social-insurance amount is the sum of each item's p.
        for (WxyjBean.ShebaosBean.DataBean item : mItems) monthly += item.getP();
        mTotalMoney.setText(String.format("¥ %.2f/月", monthly));
        // The fund counts only when its switch is on and a matching fund exists.
        boolean fund = mIsPayJijin.isChecked() && mFund != null;
        // Base times both rates in percent, for example base 3000 with e 12 and p 12 gives 3000 *
        // 24 / 100 = 720 a month; fundBase() is a double, so the division keeps the fraction.
        double jijin = fund ? fundBase() * (mFund.getE() + mFund.getP()) / 100 : 0;
        mJijinMoney.setText(String.format("¥ %.2f/月", jijin));
        // The service charge is per month, with the fund charge added only when the fund is
        // bought.
        double service = (mCity.getShebao_charge() + (fund ? mCity.getFund_charge() : 0)) * nums;
        mServiceMoney.setText(String.format("¥ %.2f", service));
        double banli = newCard ? mCity.getShebao_card_charge() : 0;
        mIsNewCard.setText(newCard ? "是" : "否");
        mBanliMoney.setText(String.format("¥ %.2f", banli));
        double youhui = mCity.isPack() ? mCity.getPackage_charge() : 0;
        mYouhuiMoney.setText(String.format("-¥ %.2f", youhui));
        // For example 800 a month of insurance, no fund, 3 months and a service charge of 30 a
        // month: 800 * 3 + 90 = 2490, before any card fee or package discount.
        double total = (monthly + jijin) * nums + service + banli - youhui;
        mAllTotalMoney.setText(String.format("¥ %.2f", total));
    }

    /**
     * Lists the choices in a BottomDialog; the picked position indexes the list built here, so
     * addMonths(from, position) maps it back to the same month.
     */
    private void chooseMonth(final boolean start) {
        // The start is one of the next 12 months; the end one of the 24 months from the start.
        final int from = start ? mCity.getMonth() : startMonth;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 0; i < (start ? 12 : 24); i++) {
            int m = addMonths(from, i);
            list.add(m / 100 + "年" + m % 100 + "月");
        }
        new BottomDialog(this, list, new BottomDialog.OnSelectClick() {
            @Override
            public void setOnClick(int position) {
                if (start) {
                    startMonth = addMonths(from, position);
                    // Moving the start past the end drags the end along, so start 202405 with end
                    // 202403 becomes a one-month span.
                    if (endMonth < startMonth) endMonth = startMonth;
                } else {
                    // End choices begin at the current start, so the end never falls before it.
                    endMonth = addMonths(from, position);
                }
                count();
            }
        }).show();
    }

    @OnClick({R.id.pay_return, R.id.start_time, R.id.end_time, R.id.confirm_security_button, R.id.first_canbao,
            R.id.total_money, R.id.is_new_card, R.id.is_pay_jijin, R.id.is_first_jijin})
    public void onViewClicked(View view) {
        // Back works even before the city reply arrives.
        if (view.getId() == R.id.pay_return) {
            finish();
            return;
        }
        if (mCity == null) {
            OtherTools.shortToast("参保信息加载中,请稍候!");
            return;
        }
        // The first-insurance and first-fund switches need nothing here; confirm() reads their
        // states.
        switch (view.getId()) {
            case R.id.start_time:
                chooseMonth(true);
                break;
            case R.id.end_time:
                chooseMonth(false);
                break;
            case R.id.total_money:
                // The breakdown lists the same mItems that count() sums.
                ListView listView = new ListView(this);
                listView.setAdapter(new SelfPayAdapter(this, mItems));
                new AlertDialog.Builder(this).setTitle("社保明细").setView(listView).setPositiveButton("确定", null).show();
                break;
            case R.id.is_new_card:
                newCard = !newCard;
                count();
                break;
            case R.id.is_pay_jijin:
                // The Switch has already toggled when the click reaches this handler, so
                // isChecked() gives the new state.
                boolean fund = mIsPayJijin.isChecked();
                mGongjijinRe.setVisibility(fund ? View.VISIBLE : View.GONE);
                mLine05.setVisibility(fund ? View.VISIBLE : View.GONE);
                count();
                break;
            case R.id.confirm_security_button:
                confirm();
                break;
        }
    }

    private void confirm() {
        boolean fund = mIsPayJijin.isChecked() && mFund != null;
        // Checked only when the fund is bought; a base outside min to max stops the order before
        // any request is sent.
        if (fund && (fundBase() < mFund.getMin() || fundBase() > mFund.getMax())) {
            OtherTools.shortToast("公积金基数应在" + mFund.getMin() + "~" + mFund.getMax() + "之间!");
            return;
        }
        // nums is months() and each flag goes as 0 or 1; fund_base is the trimmed text as typed,
        // or empty when no fund is bought.
        new OkhttpPost<SbResult>(securityInterface.createOrder(payConfig.key, payConfig.canbaoId, huKou_type,
                startMonth, months(), mFirstCanbao.isChecked() ? 1 : 0, newCard ? 1 : 0, fund ? 1 : 0,
                mIsFirstJijin.isChecked() ? 1 : 0, fund ? mIsPayJi.getText().toString().trim() : ""))
                .postRequest(new OkhttpPost.successResponse<SbResult>() {
                    @Override
                    public void success(SbResult result) {
                        if (result.getCode() == 200 && result.getData() != null) {
                            // The string form of data is used as the pay page url, with a fixed
                            // title for the pay screen.
                            OtherActivityUtil.toPayWebview(ConfirmSecurityActivity.this, "支付订单", result.getData().toString());
                        } else {
                            OtherTools.shortToast("错误信息:" + result.getMsg());
                        }
                    }
                }, true);
    }
}
