/*
 * Collects a bank card number and a reserved phone number and passes both to a
 * setBankNumberAndPhone callback once they pass validation. While the user types, a watcher
 * rebuilds the card field into four-digit groups separated by spaces and moves the cursor to
 * match. The confirm click checks the phone first, then the card, and dismisses only when a
 * callback is present.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.util.ProductListUtil;
import com.zenratix.kankanlife.utils.BankCardUtils;
import com.zenratix.kankanlife.utils.OtherTools;

public class Bottom_New_Bank_Dialog extends AbstractDialog {
    @BindView(R.id.new_bank_number)
    EditText mNewBankNumber;
    @BindView(R.id.new_bank_phone)
    EditText mNewBankPhone;
    private Context context;
    private setBankNumberAndPhone mSetBankNumberAndPhone;

    public Bottom_New_Bank_Dialog(Context context, setBankNumberAndPhone mSetBankNumberAndPhone) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.mSetBankNumberAndPhone = mSetBankNumberAndPhone;

    }


    @Override
    protected void initView() {

        initDialogView(context, Gravity.BOTTOM, false, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ProductListUtil.setEditText(mNewBankNumber, "请输入银行卡号");
        ProductListUtil.setEditText(mNewBankPhone, "请输入预留手机号");

        // Groups the card number in blocks of four digits separated by spaces
        mNewBankNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // An empty field needs no grouping, for example after the last character is
                // deleted.
                if (s == null || s.length() == 0) return;
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < s.length(); i++) {
                    // Indices 4, 9, 14, 19 and 24 are separator positions, so characters there are
                    // kept as they are, while spaces elsewhere are dropped. After each append, a
                    // length of 5, 10, 15, 20 or 25 ending in a non-space means a separator is
                    // missing, so one is inserted before the last character. Typing "12345" gives
                    // "1234" after four characters; the '5' at index 4 makes "12345", which
                    // becomes "1234 5".
                    if (i != 4 && i != 9 && i != 14 && i != 19 && i != 24) {
                        if (s.charAt(i) != ' ') {
                            sb.append(s.charAt(i));
                            if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25)
                                    && sb.charAt(sb.length() - 1) != ' ') {
                                sb.insert(sb.length() - 1, ' ');
                            }
                        }
                    } else {
                        sb.append(s.charAt(i));
                        if ((sb.length() == 5 || sb.length() == 10 || sb.length() == 15 || sb.length() == 20 || sb.length() == 25)
                                && sb.charAt(sb.length() - 1) != ' ') {
                            sb.insert(sb.length() - 1, ' ');
                        }
                    }
                }
                // This check also ends the re-entry that setText causes: the second pass over
                // "1234 5" rebuilds the same string, so nothing is set again.
                if (!sb.toString().equals(s.toString())) {
                    // The cursor starts one past the edit point and shifts when a separator sits
                    // there. Typing the fifth digit has start 4 and before 0, and index 4 now
                    // holds a space, so the cursor goes from 5 to 6, just after the digit.
                    int index = start + 1;
                    if (start < sb.length() && sb.charAt(start) == ' ') {
                        if (before == 0) {
                            index++;
                        } else {
                            index--;
                        }
                    } else {
                        // A one-character deletion away from a separator puts the cursor back at
                        // start.
                        if (before == 1) {
                            index--;
                        }
                    }

                    mNewBankNumber.setText(sb.toString());
                    mNewBankNumber.setSelection(Math.min(index, sb.length()));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_new_bank_dialog);
    }

    @OnClick(R.id.new_bank_button)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.new_bank_button:
                String phonenumber = mNewBankPhone.getText().toString();
                // An invalid phone returns without any message from this method, and the card
                // number is not checked.
                if (!OtherTools.isChinaPhoneLegal(phonenumber)) return;
                String banknumber = mNewBankNumber.getText().toString();
                // The card number is passed on as shown in the field, grouping spaces included.
                if (BankCardUtils.checkBankCard(banknumber)) {
                    if (mSetBankNumberAndPhone != null) {
                        mSetBankNumberAndPhone.setValue(banknumber, phonenumber);
                        dismiss();
                    }
                } else {
                    OtherTools.shortToast("请检查您的卡号是否正确!");
                }

                break;
        }
    }


    public interface setBankNumberAndPhone {
        public void setValue(String banknumber, String phonenumber);
    }
}
