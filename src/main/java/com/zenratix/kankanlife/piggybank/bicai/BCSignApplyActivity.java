/*
 * Shows the organization and first bound card of the account passed in, then hands that same
 * account to BCSmsActivity with the sign-apply action. The account object arrives as a
 * Serializable extra in onCreate. It stays in mBcBean until the apply button forwards it.
 */
package com.zenratix.kankanlife.piggybank.bicai;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.BaseActivity;

/**
 * Collection-channel signing of the bound card of the BICAI account "bc_bean", needed before money
 * can be moved in. Signing is confirmed by SMS in BCSmsActivity.
 */
public class BCSignApplyActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.sign_org_name)
    TextView mSignOrgName;
    @BindView(R.id.sign_bank_card)
    TextView mSignBankCard;

    private BCEleAccountBean.ResultBean mBcBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bc_sign_apply);
        ButterKnife.bind(this);
        mTitlebarName.setText("代收通道签约");
        // The "bc_bean" extra is required: without it, or with an empty card list, the lines below
        // throw while the activity is being created.
        mBcBean = (BCEleAccountBean.ResultBean) getIntent().getSerializableExtra("bc_bean");
        mSignOrgName.setText(mBcBean.getOrgName());
        BCEleAccountBean.ResultBean.CardListBean card = mBcBean.getCardList().get(0);
        // Example: a card with bank name "Bank A" and last four digits 1234 shows as Bank
        // A(尾号1234).
        mSignBankCard.setText(card.getBankName() + "(尾号" + card.getLastFourCardNo() + ")");
    }

    @OnClick({R.id.about_return, R.id.sign_apply_button})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.sign_apply_button:
                Intent intent = new Intent(this, BCSmsActivity.class);
                intent.putExtra("bc_sms", SmsEnumAction.BICAIBANK_SignApply);
                intent.putExtra("bc_bean", mBcBean);
                startActivity(intent);
                // This screen finishes right after starting the SMS step, so backing out of that
                // step does not return here.
                finish();
                break;
        }
    }
}
