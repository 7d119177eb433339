/*
 * Bottom sheet that fetches the banks supported for one organisation and lists them. It passes the
 * bank the user taps back through a setBankName callback. initView decrypts the user's stored
 * phone number and sends it with orgId through RequestManager. On a response with code 200 it
 * caches the list in BCUtils.supportBankList and binds the same list to the RecyclerView.
 * mSupportBankRecl must be bound before initView runs, and rows appear only after a successful
 * response.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.adapter.BCSupportBankListAdpter;
import com.zenratix.kankanlife.piggybank.bicai.BCSupportBankBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OkhttpPost;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;

public class BC_Support_Bank_Dialog extends AbstractDialog {
    /**
     * Null when the three-argument constructor is used; then tapping a bank neither reports it nor
     * closes the dialog.
     */
    private setBankName mSetBankName;
    private String orgId;
    private User mUser;
    private Context context;
    @BindView(R.id.support_bank_recl)
    RecyclerView mSupportBankRecl;

    public BC_Support_Bank_Dialog(Context context, String orgId, User mUser) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.orgId = orgId;
        this.mUser = mUser;
    }

    public BC_Support_Bank_Dialog(Context context, String orgId, User mUser, setBankName setBankName) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.orgId = orgId;
        this.mUser = mUser;
        this.mSetBankName = setBankName;
    }

    @Override
    protected void initView() {
        // Anchored to the bottom at full screen width and content height.
        initDialogView(context, Gravity.BOTTOM, true, 1f, 0.75f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        mSupportBankRecl.setLayoutManager(new LinearLayoutManager(context));
        HashMap<String, Object> paramter = new HashMap<>();
        // The phone number is held DES-encrypted on User, so it is decrypted before going into the
        // request body.
        paramter.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
        paramter.put("orgId", orgId);
        Call call = RequestManager.creatBC().BCSupportBank(BCUtils.getBody(context, paramter));
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                BCSupportBankBean bcSupportBankBean = (BCSupportBankBean) response;
                // Any other code is ignored, so the list stays empty and the dialog stays open.
                if (bcSupportBankBean.getCode() == 200) {
                    // Cached for later lookups of the supported banks
                    List supportBankList = BCUtils.supportBankList = bcSupportBankBean.getData().getSupportBankList();
                    BCSupportBankListAdpter adpter = new BCSupportBankListAdpter(context, supportBankList);
                    mSupportBankRecl.setAdapter(adpter);
                    adpter.setItemClickListener(new BCSupportBankListAdpter.OnitemClickListener() {
                        @Override
                        public void itemClick(String param) {
                            // The tapped item's string is forwarded before dismiss, so the
                            // callback runs while the dialog is still showing.
                            if (mSetBankName != null) {
                                mSetBankName.bankName(param);
                                dismiss();
                            }
                        }
                    });
                }
            }
        }, false);

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_support_bank_dialog);

    }

    /**
     * Receives the string the adapter reports for the tapped bank item.
     */
    public interface setBankName {
        void bankName(String param);
    }
}
