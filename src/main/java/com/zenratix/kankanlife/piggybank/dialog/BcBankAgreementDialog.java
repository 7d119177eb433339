/*
 * Bottom sheet that loads and lists the agreements for either opening an account or buying a
 * product with one organisation. initView chooses the endpoint from the SmsEnumAction passed in:
 * the open-account action calls bcOpenAgreement, and the buy action calls bcPurchaseAgreement.
 * Both use the same body of orgId, the decrypted phone number and the product id.
 * RequestManager.requestBcPost runs the call, and a response with state 200 fills the RecyclerView
 * through BcAgreementAdapter.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.adapter.BcAgreementAdapter;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kankanlife.piggybank.bicai.BcOpenAgreementBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.DES;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class BcBankAgreementDialog extends AbstractDialog {
    @BindView(R.id.agreement_title)
    TextView mAgreementTitle;
    @BindView(R.id.bc_agreement_view)
    RecyclerView mBcAgreementView;

    private Context mContext;
    /**
     * Supplies the two agreement endpoints; the caller chooses the service instance.
     */
    private BiCaiInterface mBiCaiInterface;
    private String mOrgId;
    private User mUser;
    /**
     * Decides which endpoint initView calls; it is compared with equals, so a null action throws
     * in initView.
     */
    private SmsEnumAction mSmsEnumAction;
    /**
     * Sent as prdIndexId for both actions.
     */
    private String mProductId;

    public BcBankAgreementDialog(Context context, BiCaiInterface biCaiInterface, String orgId, User
            user, SmsEnumAction smsEnumAction, String productId) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mBiCaiInterface = biCaiInterface;
        mOrgId = orgId;
        mUser = user;
        mSmsEnumAction = smsEnumAction;
        mProductId = productId;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mBcAgreementView.setLayoutManager(new LinearLayoutManager(mContext));
        HashMap<String, Object> paramter = new HashMap<>();
        paramter.put("orgId", mOrgId);
        // The phone number is stored encrypted on User and is decrypted only for this request
        // body.
        paramter.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        paramter.put("prdIndexId", mProductId);
        // Agreements differ between opening an account and buying a product
        Call call = null;
        if (mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_Open_Account)) {
            call = mBiCaiInterface.bcOpenAgreement(BCUtils.getBody(mContext, paramter));
        } else if (mSmsEnumAction.equals(SmsEnumAction.BICAIBANK_Buy)) {
            call = mBiCaiInterface.bcPurchaseAgreement(BCUtils.getBody(mContext, paramter));
        }
        // Both endpoints' responses are cast to BcOpenAgreementBean, so the purchase response has
        // to share that shape.
        RequestManager.requestBcPost(call, null, new BCCallBackListener() {
            @Override
            public void callListener(Object response) {
                BcOpenAgreementBean agreementBean = (BcOpenAgreementBean) response;
                // Checks getState rather than a code field; any other state leaves the list empty.
                if (agreementBean.getState() == 200) {
                    List<BcOpenAgreementBean.ResultBean.AgreementListBean> agreementList = agreementBean.getResult().getAgreementList();
                    BcAgreementAdapter bcAgreementAdapter = new BcAgreementAdapter(mContext,
                            agreementList);
                    mBcAgreementView.setAdapter(bcAgreementAdapter);
                }
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bc_bank_agreement_dialog);
    }

}
