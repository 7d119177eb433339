/*
 * Shows a four-column grid of gas brands in a full-width drop-down popup and, on confirm, reports
 * the checked brands' types as one comma-separated string. The same list object is handed to
 * OilBrandPopupwindowAdapter and kept in mResultBeans, so onClick reads the isChecked flags on the
 * very beans the grid displays. Both buttons dismiss the popup through CustomPopupWindow; only the
 * confirm button notifies the listener registered with setOnClick.
 */
package com.zenratix.kankanlife.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilBrandPopupwindowAdapter;
import com.zenratix.kankanlife.entity.OilBrandBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:品牌弹框
 */
public class OilBrandPopupWindow implements View.OnClickListener {

    private final PopupWindow mPopupWindow;

    private Context mContext;
    private List<OilBrandBean.ResultBean> mResultBeans;

    public OilBrandPopupWindow(Activity activity, List<OilBrandBean.ResultBean> resultBeans) {
        // Inflated with a null parent, so the width and height given to the popup below decide its
        // size.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.oil_brand_popwindow, null);
        RecyclerView recyclerView = contentView.findViewById(R.id.oil_brand_popwindow_review);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        recyclerView.setLayoutManager(gridLayoutManager);
        //设置适配器
        OilBrandPopupwindowAdapter oilBrandPopupwindowAdapter = new OilBrandPopupwindowAdapter(activity, resultBeans);
        recyclerView.setAdapter(oilBrandPopupwindowAdapter);
        TextView sure = contentView.findViewById(R.id.oil_brand_popwindow_sure);
        TextView cancel = contentView.findViewById(R.id.oil_brand_popwindow_cancel);

        // Full width, height wrapping the content, and focusable so the popup receives input while
        // shown.
        mPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));
        sure.setOnClickListener(this);
        cancel.setOnClickListener(this);

        mResultBeans = resultBeans;

        mContext = activity;
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.oil_brand_popwindow_sure) {
            // The string is built in two passes: collect checked types in list order, then append
            // a comma after each except the last. Example: checked types A, B, C give "A,B,C";
            // with nothing checked the empty string is still passed to the listener.
            String brandTypes = "";
            List<String> arrayList = new ArrayList<>();
            for (int j = 0; j < mResultBeans.size(); j++) {
                OilBrandBean.ResultBean resultBean = mResultBeans.get(j);
                if (resultBean.isChecked()) {
                    arrayList.add(resultBean.getGasBrandType());
                }
            }
            for (int k = 0; k < arrayList.size(); k++) {
                if (k == arrayList.size() - 1) {
                    brandTypes = brandTypes + arrayList.get(k);
                } else {
                    brandTypes = brandTypes + arrayList.get(k) + ",";
                }
            }
            // With no listener set the selection is dropped, but the popup still closes.
            if (mSetOnClick != null) {
                mSetOnClick.click(brandTypes);
            }
            mPopupWindow.dismiss();

        } else if (i == R.id.oil_brand_popwindow_cancel) {
            mPopupWindow.dismiss();

        }
    }

    private OnClick mSetOnClick;

    /**
     * Callback receiving the comma-joined brand types, called once per confirm tap.
     */
    public interface OnClick{
        void click(String brandTypes);
    }

    public void setOnClick(OnClick onClick){
        mSetOnClick = onClick;
    }
}
