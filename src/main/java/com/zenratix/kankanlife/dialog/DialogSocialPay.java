/*
 * Shows a full-width bottom sheet with two four-column grids of payment entries, "hot" and "all",
 * both filled from the SocialPayBean.ResultBean passed in. Tapping an entry opens it, by its type,
 * either as a mini program or as a special URI. It then sends a hotPay request for the entry's
 * province and ignores the response. If a callback is set, the entry is then passed on and the
 * dialog dismissed.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.SocialSecuityPayAdapter;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.SocialPayBean;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;

public class DialogSocialPay extends AbstractDialog {
    @BindView(R.id.hot_view)
    RecyclerView mHotView;
    @BindView(R.id.more_view)
    RecyclerView mMoreView;
    private Context mContext;
    private onClick mOnClick;
    /**
     * resultBean and both of its lists must be non-null when initView runs, because initMoreView
     * uses them without checks; addAll throws on a null list.
     */
    private SocialPayBean.ResultBean mResultBean;
    /**
     * These list objects are given to the adapters and refilled in place, so the adapters see the
     * new rows without being replaced.
     */
    private List<SocialPayBean.ResultBean.PayBean> moreList = new ArrayList<>();
    private List<SocialPayBean.ResultBean.PayBean> hotList = new ArrayList<>();

    public DialogSocialPay(Context context, SocialPayBean.ResultBean resultBean, onClick mOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mOnClick = mOnClick;
        this.mResultBean = resultBean;
    }

    @Override
    protected void initView() {
        // The width is MATCH_PARENT, so the sheet spans the full width.
        initDialogView(mContext, Gravity.BOTTOM, false, 0, 0, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Each RecyclerView needs its own GridLayoutManager, because a layout manager can be
        // attached to only one RecyclerView at a time.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mHotView.setLayoutManager(gridLayoutManager);
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false);
        mMoreView.setLayoutManager(gridLayoutManager1);
        initMoreView();
    }

    private void initMoreView() {
        SocialSecuityPayAdapter mMoreRecyclerAdapter = new SocialSecuityPayAdapter(mContext, moreList);
        mMoreView.setAdapter(mMoreRecyclerAdapter);
        mMoreRecyclerAdapter.setOnItemClickListener(new SocialSecuityPayAdapter.OnItemClickListener() {
            @Override
            public void onClick(SocialPayBean.ResultBean.PayBean bean) {
                dealMiniProgram(bean);
            }
        });

        SocialSecuityPayAdapter mHotReceyclerAdapter = new SocialSecuityPayAdapter(mContext, hotList);
        mHotView.setAdapter(mHotReceyclerAdapter);
        mHotReceyclerAdapter.setOnItemClickListener(new SocialSecuityPayAdapter.OnItemClickListener() {
            @Override
            public void onClick(SocialPayBean.ResultBean.PayBean bean) {
                dealMiniProgram(bean);
            }
        });
        // The lists are filled after the adapters are attached, and notifyDataSetChanged makes
        // each grid show the new rows.
        moreList.clear();
        moreList.addAll(mResultBean.getAll());
        mMoreRecyclerAdapter.notifyDataSetChanged();

        hotList.clear();
        hotList.addAll(mResultBean.getHot());
        mHotReceyclerAdapter.notifyDataSetChanged();
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_social_pay);
    }

    /**
     * Closing dismisses without notifying the callback.
     */
    @OnClick(R.id.close)
    public void onClick() {
        dismiss();
    }

    /**
     * Replaces the callback given to the constructor. Passing null means a tap still opens the
     * entry but no longer dismisses the dialog.
     */
    public void setOnClick(onClick mOnClick) {
        this.mOnClick = mOnClick;
    }

    /**
     * Type 0 goes to OtherTools.smallProgram and type 1 to OtherActivityUtil.toSpecialUri. Any
     * other type opens nothing, but hotPay is still sent.
     */
    private void dealMiniProgram(SocialPayBean.ResultBean.PayBean payBean) {
        if (null != payBean) {
            int type = payBean.getType();
            //开始跳转小程序
            if (type == 0) {
                OtherTools.smallProgram(mContext, payBean.getUrl(), null);
            } else if (type == 1) {
                OtherActivityUtil.toSpecialUri(mContext, payBean.getUrl());
            }
            // Sent for every non-null entry, whatever its type. The empty success handler discards
            // the response.
            Call hotPay = RetrofitManager.getInstance2().create(News2Money.class).hotPay(payBean.getProvince());
            OkhttpPost hotPayPost = new OkhttpPost<>(hotPay);
            hotPayPost.postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object object) {

                }
            }, false);
        }
        // This check sits outside the null check above, so the callback can receive a null
        // payBean.
        if (null != mOnClick) {
            mOnClick.click(payBean);
            dismiss();
        }

    }

    /**
     * Receives the payment entry that was tapped.
     */
    public interface onClick {
        void click(SocialPayBean.ResultBean.PayBean payBean);
    }
}
