/*
 * Screen for changing the mobile number tied to a piggy-bank account's bound card. onCreate reads
 * the account passed by the caller, picks the sub-account whose CD_STAT is empty, and shows that
 * card's bank name and last four digits. A text watcher enables the submit button only while the
 * number field holds text. On submit the number must pass OtherTools.isChinaPhoneLegal; then the
 * number, the chosen sub-account's card fields and the holder's id and name go to SmsPiggyActivity
 * under the OpenBankD_UpdMobNo action.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.wallet.BankInfoBean;

import java.util.List;

public class ModifyPhoneActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.modify_phone_bank)
    TextView mModifyPhoneBank;
    @BindView(R.id.change_new_bank_number)
    EditText mChangeNewBankNumber;
    @BindView(R.id.button_change_phone)
    Button mButtonChangePhone;

    /**
     * Set from the launching intent in onCreate and read again on submit for CUSTID and NAME.
     */
    private AccountDetailBean mAccountdetail;
    /**
     * The sub-account picked in onCreate; it stays null when no entry has a null or empty CD_STAT.
     */
    private AccountDetailBean.SUBPACKSBean mSUBPACKSBean;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone);
        // Binding must follow setContentView, because the binding searches the window's decor view
        // for the ids.
        ButterKnife.bind(this);
        mTitlebarName.setText("修改预留手机号");

        // The caller must put an AccountDetailBean under "accountdetail"; its SUBPACKS list is
        // read straight away.
        mAccountdetail = (AccountDetailBean) getIntent().getSerializableExtra("accountdetail");
        List<AccountDetailBean.SUBPACKSBean> subpacks = mAccountdetail.getSUBPACKS();

        AccountDetailBean.SUBPACKSBean Bean;
        String CD_STAT;
        String SIGCARD;
        // The loop has no break, so when several sub-accounts have a null or empty CD_STAT, the
        // last one sets both the label and mSUBPACKSBean.
        for (int i = 0; i < subpacks.size(); i++) {
            Bean = subpacks.get(i);
            CD_STAT = Bean.getCD_STAT();
            if (CD_STAT == null || CD_STAT.equals("")) {
                this.mSUBPACKSBean = Bean;
                SIGCARD = Bean.getSIGCARD();
                BankInfoBean bankInfoBean = new BankInfoBean(SIGCARD);
                String bankName = bankInfoBean.getBankName();

                // SIGCARD needs at least four characters; for "6222021234567890" the label is the
                // bank name followed by "(尾号7890)".
                mModifyPhoneBank.setText(bankName + "(尾号" + SIGCARD.substring(SIGCARD.length() - 4, SIGCARD.length()) + ")");
            }
        }
        mChangeNewBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String verCode = editable.toString();
                // Only an empty string disables the button, so whitespace-only text enables it;
                // the click handler trims the text before checking it.
                if (verCode.equals("")) {
                    mButtonChangePhone.setEnabled(false);
                    mButtonChangePhone.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
                } else {
                    mButtonChangePhone.setEnabled(true);
                    mButtonChangePhone.setBackgroundResource(R.drawable.btn_click);
                }
            }
        });
    }

    @OnClick({R.id.about_return, R.id.button_change_phone})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.button_change_phone:
                String changeNewBankNumber = mChangeNewBankNumber.getText().toString().trim();
                // An invalid number just returns, with no message shown to the user.
                boolean chinaPhoneLegal = OtherTools.isChinaPhoneLegal(changeNewBankNumber);
                if (!chinaPhoneLegal) {
                    return;
                }

                Intent intent = new Intent(this, SmsPiggyActivity.class);
                intent.putExtra("mask", SmsEnumAction.OpenBankD_UpdMobNo);
                intent.putExtra("bankphone", changeNewBankNumber);
                // Needs a sub-account chosen in onCreate; if none matched, no screen opens.
                if (mSUBPACKSBean == null) {
                    return;
                }
                // CARDNBR is sent as accNo and SIGCARD as cardBind; both come from the sub-account
                // chosen in onCreate, not from user input.
                intent.putExtra("accNo", mSUBPACKSBean.getCARDNBR());
                intent.putExtra("cardBind", mSUBPACKSBean.getSIGCARD());
                intent.putExtra("idNo", mAccountdetail.getCUSTID());
                intent.putExtra("name", mAccountdetail.getNAME());
                startActivity(intent);
                break;
        }
    }
}
