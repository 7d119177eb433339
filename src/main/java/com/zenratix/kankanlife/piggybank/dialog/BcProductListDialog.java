/*
 * Shows a centered dialog listing products from a caller-supplied list, and turns a tap on one
 * into either a sold-out notice or a detail request. The constructor only stores the context, list
 * and user; initView builds the RecyclerView adapter over that same list, so adapter positions
 * index straight into biCaiList. A detail response with code 200 opens InCreaseActivity with the
 * returned data, while any other code shows the server's message as a toast.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.piggybank.InCreaseActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.adapter.BiCaiProductsListAdpter;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListBean;
import com.zenratix.kankanlife.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kankanlife.piggybank.util.BCUtils;
import com.zenratix.kankanlife.piggybank.util.SmsEnumAction;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.ArrayList;
import java.util.HashMap;

public class BcProductListDialog extends AbstractDialog {
    @BindView(R.id.bc_choose_product)
    RecyclerView mBcChooseProduct;
    private Context mContext;
    /**
     * Read again by position on each click, so it has to hold the same items, in the same order,
     * as the adapter shows.
     */
    private ArrayList<BCBankListBean.DataBean.PrdListBean> biCaiList;
    /**
     * Source of the telephone number sent with every detail request.
     */
    private User mUser;

    public BcProductListDialog(Context context, ArrayList<BCBankListBean.DataBean.PrdListBean> biCaiList, User mUser) {
        super(context, R.style.dialog_orders);
        mContext = context;
        this.biCaiList = biCaiList;
        this.mUser = mUser;
    }


    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER_VERTICAL, true, 0.9f, 0.65f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        mBcChooseProduct.setLayoutManager(new LinearLayoutManager(mContext));
        BiCaiProductsListAdpter adpter = new BiCaiProductsListAdpter(mContext, biCaiList);
        mBcChooseProduct.setAdapter(adpter);

        adpter.setItemClickListener(new BiCaiProductsListAdpter.OnitemClickListener() {
            @Override
            public void itemClick(int position) {
                BCBankListBean.DataBean.PrdListBean prdListBean = biCaiList.get(position);
                // An enable value of "2" stops here with a notice and sends no request;
                // getEnable() must not be null, since equals is called on it.
                if (prdListBean.getEnable().equals("2")) {
                    OtherTools.showDialog(mContext, "当前产品已售罄,请选择其他产品", "确定");
                } else {
                    HashMap params = new HashMap<>();
                    // Appending "" turns the product id into a string whatever its type.
                    params.put("productId", prdListBean.getPrdId() + "");
                    params.put("loginPhoneNum", DES.decrypt(mUser.getTelphone()));
                    RequestManager.requestBcPost(RequestManager.creatBC().BCListDetail(BCUtils.getBody(mContext, params)), null, new BCCallBackListener() {
                        @Override
                        public void callListener(Object object) {
                            // The cast assumes this callback only ever receives the
                            // BCBankListDetailBean of the detail call.
                            BCBankListDetailBean detailBean = (BCBankListDetailBean) object;
                            // Only code 200 counts as success; any other code, such as 500, goes
                            // to the toast with the server's message.
                            if (detailBean.getCode() == 200) {
                                Intent intent = new Intent(mContext, InCreaseActivity.class);
                                intent.putExtra("mask", SmsEnumAction.BICAIBANK_Buy);
                                // The keys mask and bc_detail must match the names the started
                                // activity reads.
                                intent.putExtra("bc_detail", detailBean.getData());
                                mContext.startActivity(intent);
                            } else {
                                OtherTools.shortToast(detailBean.getMessage());
                            }
                        }
                    });
                }
            }
        });
    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bc_product_choose_list_dialog);
    }


}
