/*
 * Checks a replacement card number typed by the user and, if it passes, launches SmsPiggyActivity
 * with everything needed to rebind the account's card. onCreate reads two serialized extras and
 * shows the bound card's bank, card type and last four digits. The bank picker dialog stores its
 * choice in mBankName, and the change button checks the input against that choice and the bound
 * card before building the intent. The activity is not finished after the launch, so it stays on
 * the back stack.
 */
package com.zenratix.kankanlife.piggybank;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.bean.AccountDetailBean;
import com.zenratix.kankanlife.piggybank.dialog.Bottom_Support_Bank_Dialog;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.wallet.BankInfoBean;

/**
 * Replaces the bank card bound to the electronic account "card_phone" of "accountdetail". A new
 * card number of a supported bank goes on to SmsPiggyActivity, which confirms it by SMS.
 */
public class ModifyBindCardActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.already_bind_card_logo)
    ImageView mAlreadyBindCardLogo;
    @BindView(R.id.already_bind_card_name)
    TextView mAlreadyBindCardName;
    @BindView(R.id.already_bind_card_detail)
    TextView mAlreadyBindCardDetail;
    @BindView(R.id.change_new_bank_number)
    EditText mChangeNewBankNumber;
    @BindView(R.id.support_bank_list)
    TextView mSupportBankList;
    @BindView(R.id.button_change_card)
    Button mButtonChangeCard;

    /**
     * Account holder record; supplies the customer id and name passed on to the SMS step.
     */
    private AccountDetailBean mAccountdetail;
    /**
     * Bound-card record; its SIGCARD is the current card and is passed on together with MO_PHONE
     * and CARDNBR.
     */
    private AccountDetailBean.SUBPACKSBean mSubpacksBean;
    /**
     * Empty until a bank is picked in the dialog; the change button refuses to go on while it is
     * still empty.
     */
    private String mBankName = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_bind_card);
        ButterKnife.bind(this);
        mTitlebarName.setText("更换绑定银行卡");
        mAccountdetail = (AccountDetailBean) getIntent().getSerializableExtra("accountdetail");
        // Both extras must be present: mSubpacksBean is dereferenced on the next line, and
        // mAccountdetail when the change button is pressed.
        mSubpacksBean = (AccountDetailBean.SUBPACKSBean) getIntent().getSerializableExtra("card_phone");
        String sigcard = mSubpacksBean.getSIGCARD();
        BankInfoBean bankInfoBean = new BankInfoBean(sigcard);
        mAlreadyBindCardName.setText(bankInfoBean.getBankName());
        // Shows the last four characters, so SIGCARD needs at least four; e.g. 6222021234567890
        // shows "尾号7890" after the card type.
        mAlreadyBindCardDetail.setText(bankInfoBean.getCardType() + " 尾号" + sigcard.substring(sigcard.length() - 4));
    }

    @OnClick({R.id.about_return, R.id.support_bank_list, R.id.button_change_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.support_bank_list:
                // The callback keeps the picked bank name for the submit check and shows it in the
                // picker field.
                new Bottom_Support_Bank_Dialog(this, new Bottom_Support_Bank_Dialog.setBankName() {
                    @Override
                    public void bankName(String bankname) {
                        mBankName = bankname;
                        mSupportBankList.setText(bankname);
                    }
                }).show();
                break;
            case R.id.button_change_card:
                // Spaces are removed first, so "6222 0212 3456 7890" counts as 16 characters.
                String newCard = mChangeNewBankNumber.getText().toString().replace(" ", "");
                // Only the length is checked, 16 to 19 inclusive; the characters themselves are
                // not checked.
                if (newCard.length() < 16 || newCard.length() > 19) {
                    OtherTools.shortToast("请输入正确的银行卡号!");
                    return;
                }
                // Checks run in order (length, bank, same card), and the first one that fails
                // shows a toast and stops.
                if (mBankName.equals("")) {
                    OtherTools.shortToast("请选择新卡的发卡银行!");
                    return;
                }
                // Compared after space removal, so the current number typed with spaces is still
                // rejected.
                if (newCard.equals(mSubpacksBean.getSIGCARD())) {
                    OtherTools.shortToast("新卡与当前绑定的银行卡相同!");
                    return;
                }
                Intent intent = new Intent(this, SmsPiggyActivity.class);
                // mask selects the card-update action; the old and new cards go as cardBind and
                // newCardBind.
                intent.putExtra("mask", SmsEnumAction.OpenBankD_UpdBindCard);
                intent.putExtra("bankphone", mSubpacksBean.getMO_PHONE());
                intent.putExtra("accNo", mSubpacksBean.getCARDNBR());
                intent.putExtra("cardBind", mSubpacksBean.getSIGCARD());
                intent.putExtra("idNo", mAccountdetail.getCUSTID());
                intent.putExtra("name", mAccountdetail.getNAME());
                intent.putExtra("newCardBind", newCard);
                startActivity(intent);
                break;
        }
    }
}
