/*
 * Shows a bottom-anchored, half-screen dialog with two linked lists for picking an entry from one
 * flat list of DataBean items. The items are split once, by getIsCity, into top-level entries and
 * city entries. Picking a top-level entry fills the second list with the cities whose pid matches
 * its id. Picking a city hands it to the OnAddress callback and closes the dialog. The list views
 * must be bound in onCreate before initData wires the adapters.
 */
package com.zenratix.kankanlife.pay_security;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.DialogAdapter;
import com.zenratix.kankanlife.pay_security.bean.AddressResult.DataBean;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class ExBottomDialog extends Dialog {
    private Context mContext;
    private DialogAdapter secondAdapter;
    private OnAddress onAddress;
    private List<DataBean> dataBeanList;

    /**
     * dataBeanList is read only when onCreate runs, so it must be non-null and complete before the
     * dialog is shown. onAddress may be null, in which case a pick just closes the dialog.
     */
    public ExBottomDialog(Context context, List<DataBean> dataBeanList,
                          OnAddress onAddress) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.dataBeanList = dataBeanList;
        this.onAddress = onAddress;
    }

    @BindView(R.id.ex_dialog_cancle)
    TextView mExDialogCancle;
    @BindView(R.id.ex_dialog_sure)
    TextView mExDialogSure;
    @BindView(R.id.first_listview)
    ListView mFirstListview;
    @BindView(R.id.second_listview)
    ListView mSecondListview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.extend_bottom_dialog, null);
        setContentView(view);

        // The content view is sized to the full screen width and half the screen height, for
        // example 1080 by 960 on a 1080 by 1920 screen.
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = ScreenUtil.getScreenWidth(mContext);
        params.height = ScreenUtil.getScreenHeight(mContext) / 2;
        view.setLayoutParams(params);
        ButterKnife.bind(this);
        initView();
        initData();
    }

    /**
     * provice and city hold the split of dataBeanList. mSecond is the list handed to
     * secondAdapter, and the first list's click handler clears and refills that same list before
     * notifying the adapter.
     */
    private ArrayList<DataBean> provice = new ArrayList<>();
    private ArrayList<DataBean> city = new ArrayList<>();
    private ArrayList<DataBean> mSecond = new ArrayList<>();

    private void initData() {

        int size = dataBeanList.size();
        for (int i = 0; i < size; i++) {
            DataBean dataBean = dataBeanList.get(i);
            // Any value other than 1, including 0 or an unexpected code, puts the item in the
            // first list.
            if (dataBean.getIsCity() != 1)
                provice.add(dataBean);
            else
                city.add(dataBean);
        }
        DialogAdapter firstAdapter = new DialogAdapter(mContext, provice);
        mFirstListview.setAdapter(firstAdapter);
        mFirstListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // secondAdapter is assigned further down, but this handler only runs on a later
                // click, so it is set by then. For a top-level id of 5, mSecond becomes every city
                // with pid 5 in dataBeanList order, or empty if none match.
                int id = provice.get(i).getId();
                int sizeCity = city.size();
                mSecond.clear();
                for (int j = 0; j < sizeCity; j++) {
                    DataBean dataBean = city.get(j);
                    if (dataBean.getPid() == id) {
                        mSecond.add(dataBean);
                    }
                }
                secondAdapter.notifyDataSetChanged();
            }
        });

        secondAdapter = new DialogAdapter(mContext, mSecond);
        mSecondListview.setAdapter(secondAdapter);
        mSecondListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes mSecond, which holds what the second list currently shows.
                DataBean dataBean = mSecond.get(i);
                if (null != onAddress){
                    onAddress.setOnAddress(dataBean);
                }
                dismiss();
            }
        });
    }

    private void initView() {
        getWindow().setGravity(Gravity.BOTTOM);
        getWindow().setWindowAnimations(R.style.BottomDialog_Animation);

    }

    public interface OnAddress {
        void setOnAddress(DataBean addr);
    }
}
