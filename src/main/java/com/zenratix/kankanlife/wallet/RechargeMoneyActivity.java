/*
 * Collects an amount in yuan for either a recharge or a cash withdrawal and passes it on in fen to
 * CashPswActivity. The "money" entry of the "bundle" extra chooses the mode. init sets titles and
 * the card label for that mode and records it in moneyStyle. onClick validates the typed amount,
 * converts it with yuanToFen and forwards it together with the mode. init also creates a
 * WalletInterface from the shared RetrofitWallet instance.
 */
package com.zenratix.kankanlife.wallet;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;

import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

public class RechargeMoneyActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.title_re)
    RelativeLayout mTitleRe;
    @BindView(R.id.bank_icon)
    ImageView mBankIcon;
    @BindView(R.id.bank_icon_re)
    RelativeLayout mBankIconRe;
    @BindView(R.id.money_tips)
    TextView mMoneyTips;
    @BindView(R.id.renminbi)
    ImageView mRenminbi;
    @BindView(R.id.input_money)
    EditText mInputMoney;
    @BindView(R.id.input_money_re)
    RelativeLayout mInputMoneyRe;
    @BindView(R.id.cash_button)
    Button mCashButton;
    @BindView(R.id.future_tips)
    TextView mFutureTips;
    @BindView(R.id.bank_name_num)
    TextView mBankNameNum;
    private String mBankCard;   //银行卡号
    private WalletInterface mWalletInterface;
    /**
     * 0 when no mode was recognised, 1 for recharge, 2 for withdrawal; while it stays 0 the cash
     * button forwards nothing.
     */
    private int moneyStyle = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recharge_money);
        ButterKnife.bind(this);
        init();



    }

    private void init() {
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // Without the bundle no mode is set, the titles keep their layout defaults and the cash
        // button does nothing.
        if (bundle != null) {
            String money = bundle.getString("money", "");
            mBankCard = bundle.getString("mBankCard", "");
            if (money.equals("recharge")) {
                moneyStyle = 1;
                if (mBankCard != null && !mBankCard.equals("")) {
                    // The label joins the bank name from Config with the card's last four digits,
                    // e.g. "(7890)". An empty card number leaves the label unchanged.
                    String re = mBankCard.substring(mBankCard.length() - 4);
                    mBankNameNum.setText(Config.bankName + "(" + re + ")");
                }
                mTitleName.setText("充值");
                mMoneyTips.setText("充值金额(元)");
                mFutureTips.setText("");
            }
            if (money.equals("cash")) {
                moneyStyle = 2;
                mTitleName.setText("提现");
                mMoneyTips.setText("提现金额(元)");
                if (mBankCard != null && !mBankCard.equals("")) {
                    String re = mBankCard.substring(mBankCard.length() - 4);
                    mBankNameNum.setText(Config.bankName + "(" + re + ")");
                }
                // The expected arrival date is two days ahead: 48 * 3600 * 1000 = 172,800,000 ms,
                // which still fits in an int before it is added to the long time.
                long time = System.currentTimeMillis() + 48 * 3600 * 1000;
                // The date is shown only to the day, in the device's default time zone.
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String s = format.format(time);
                mFutureTips.setText("预计到账时间" + s);
            }
        }
        mWalletInterface = RetrofitWallet.getInstance().create(WalletInterface.class);
    }

    /**
     * 元转化成分
     */
    private String yuanToFen(String blance) {
        // Parses a dot as the decimal separator and formats in the default locale. For example,
        // "12.5" becomes "1250". On ParseException null is returned.
        NumberFormat nf = NumberFormat.getInstance();
        try {
            // Parsing stops at the first character it cannot use, so text such as "abc" raises
            // ParseException while text after a valid number is ignored.
            Number num = NumberFormat.getInstance(Locale.US).parse(blance);
            double result = num.doubleValue() * 100;
            // The product is a double and can carry binary error: 0.29 * 100 is
            // 28.999999999999996, which two fraction digits round to "29". With grouping off,
            // 1000000 fen prints as "1000000".
            nf.setGroupingUsed(false);
            nf.setMaximumFractionDigits(2);//设置保留几位小数
            blance = nf.format(result);
        } catch (ParseException e) {
            e.printStackTrace();
            return null;
        }

        return blance;
    }


    @OnClick({R.id.card_return, R.id.bank_icon_re, R.id.cash_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                finish();
                break;
            case R.id.bank_icon_re:
                // Taps on the bank icon area arrive here but have no action.
                break;
            case R.id.cash_button:
                String money_num = mInputMoney.getText().toString().trim();
                // Amounts with more than two decimals, such as "1.234", are rejected before
                // conversion. "1." splits into a single part and passes.
                if (money_num.contains(".")) {
                    String[] parts = money_num.split("\\.");
                    if (parts.length > 1 && parts[1].length() > 2) {
                        OtherTools.shortToast("输入的金钱只支持到分(小数点后两位)");
                        return;
                    }
                }
                // An empty field contains no dot, so it skips the decimals check and is caught
                // here.
                if (money_num.length() == 0) {
                    OtherTools.shortToast("输入的金钱不能为空!");
                    return;
                }
                String s = yuanToFen(money_num);
                if (s == null) {
                    OtherTools.shortToast("输入的金钱格式不正确");
                    return;
                }
                // Any amount that comes out as zero fen, such as "0" or "0.00", stops here.
                if (s.equals("0")) {
                    OtherTools.shortToast("您好,不能输入0元");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("money", s);
                    // Both modes open CashPswActivity with the fen amount under "money" and the
                    // mode under "moneyStyle". Mode 0 matches no case, so nothing happens.
                    switch (moneyStyle) {
                        case 1:
                            bundle.putInt("moneyStyle", moneyStyle);
                            nextActivity(CashPswActivity.class, false, bundle);
                            break;
                        case 2:
                            bundle.putInt("moneyStyle", moneyStyle);
                            nextActivity(CashPswActivity.class, false, bundle);
                            break;
                    }
                }
                break;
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
}
