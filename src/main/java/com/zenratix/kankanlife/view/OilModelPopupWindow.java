/*
 * Lists oil grades in a vertical RecyclerView inside a full-width drop-down popup and reports the
 * tapped oil number and grade level. The caller's beans are copied into mArrayList, and that list
 * is given to OilModelPopupwindowAdapter, so the adapter and the selection update work on the same
 * bean objects. When the adapter reports a tap and an onModelClick listener is set, the listener
 * is called, the checked flag moves to the matching oil number across all groups, the adapter
 * redraws and the popup closes.
 */
package com.zenratix.kankanlife.view;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilModelPopupwindowAdapter;
import com.zenratix.kankanlife.entity.OilModelBean;

import java.util.ArrayList;
import java.util.List;

/**
 * des:型号弹框
 */
public class OilModelPopupWindow implements View.OnClickListener {

    private final PopupWindow mPopupWindow;
    private List<OilModelBean.ResultBean> mArrayList;
    private final OilModelPopupwindowAdapter mOilModelPopupwindowAdapter;
    private onModelClick mOnModelClick;

    public OilModelPopupWindow(Activity activity, List<OilModelBean.ResultBean> arrayList) {
        // A new list holding the caller's bean references, so checked flags set below also appear
        // on the caller's beans, while later adds or removes on the caller's list don't reach the
        // adapter.
        mArrayList = new ArrayList<>();
        mArrayList.clear();
        mArrayList.addAll(arrayList);
        View contentView = LayoutInflater.from(activity).inflate(R.layout.oil_model_popwindow, null);
        RecyclerView oil_model_recyview = contentView.findViewById(R.id.oil_model_recyview);
        LinearLayoutManager manager = new LinearLayoutManager(activity);
        oil_model_recyview.setLayoutManager(manager);
        mOilModelPopupwindowAdapter = new OilModelPopupwindowAdapter(activity, mArrayList);
        oil_model_recyview.setAdapter(mOilModelPopupwindowAdapter);

        mPopupWindow = new CustomPopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopupWindow.setBackgroundDrawable(new ColorDrawable(activity.getResources().getColor(R.color.trans)));

        //set接口
        mOilModelPopupwindowAdapter.setOnItemClickListener(new OilModelPopupwindowAdapter.OnItemClickListener() {
            @Override
            public void onClickOil(int oilNo, String gradeLevel) {
                // Without a listener the tap has no effect: no selection change and no dismissal.
                if (mOnModelClick != null) {
                    mOnModelClick.click(oilNo, gradeLevel);
                    //更新selected
                    for (int i = 0; i < mArrayList.size(); i++) {
                        List<OilModelBean.ResultBean.OliNoListBean> oliNoList = mArrayList.get(i).getOliNoList();
                        for (int j = 0; j < oliNoList.size(); j++) {
                            OilModelBean.ResultBean.OliNoListBean bean = oliNoList.get(j);
                            if (bean.getOilNo() == oilNo) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                        }
                    }
                    // Rebinds all rows so the new checked flags are drawn, then closes the popup.
                    mOilModelPopupwindowAdapter.notifyDataSetChanged();
                    mPopupWindow.dismiss();
                }
            }
        });
    }

    public void show(View view) {
        mPopupWindow.showAsDropDown(view);
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * 接口
     */
    public interface onModelClick{
        void click(int oilNo, String gradeLevel);
    }

    public void setOnModelClick(onModelClick onModelClick){
        mOnModelClick = onModelClick;
    }
}
