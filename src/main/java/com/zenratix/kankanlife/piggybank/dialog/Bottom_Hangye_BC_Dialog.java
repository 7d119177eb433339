/*
 * Shows a bottom sheet of industries and hands the chosen industry's name and code back through a
 * CallBackName. The list given to the constructor feeds both the adapter and the click handler,
 * which reads the item at the clicked position, so the two must stay in step.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.adapter.ListViewBCHangyeAdapter;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;

import java.util.List;

public class Bottom_Hangye_BC_Dialog extends AbstractDialog {
    @BindView(R.id.hangye_list_view)
    ListView mHangyeListView;
    private Context context;
    List<BCInfoShowBackBean.ResultBean.IndustryListBean> industryList;
    /**
     * May be null, which makes the list display-only.
     */
    CallBackName mCallBackName;

    public Bottom_Hangye_BC_Dialog(Context context, List<BCInfoShowBackBean.ResultBean.IndustryListBean> industryList, CallBackName mCallBackName) {

        super(context, R.style.dialog_orders);
        this.context = context;
        this.industryList = industryList;
        this.mCallBackName = mCallBackName;
    }


    @Override
    protected void initView() {

        initDialogView(context, Gravity.BOTTOM, true, 1f, 0.7f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListViewBCHangyeAdapter myAdapter = new ListViewBCHangyeAdapter(context, industryList);
        mHangyeListView.setAdapter(myAdapter);

        mHangyeListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {

                // With no callback, a tap does nothing and the dialog stays open; otherwise the
                // dialog is dismissed first and the callback runs after.
                if (mCallBackName != null) {
                    dismiss();
                    BCInfoShowBackBean.ResultBean.IndustryListBean industryListBean = industryList.get(position);
                    String industryName = industryListBean.getIndustryName();
                    String industryCode = industryListBean.getIndustryCode();
                    mCallBackName.backName(industryName, industryCode);
                }


            }
        });

    }


    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_hangye_dialog);
    }

    /**
     * Receives a selection: the first argument is the industry name and the second its code, taken
     * from the same list item.
     */
    public interface CallBackName {
        public void backName(String hangName, String hangCode);
    }
}
