/*
 * Shows a string array as a single-level bottom list and, on a tap, passes the tapped string and
 * its row index to setZhiye before dismissing.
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
import com.zenratix.kankanlife.piggybank.adapter.ListViewZhiyeAdapter;

public class Bottom_Zhiye_List_Dialog extends AbstractDialog implements AdapterView.OnItemClickListener {

    @BindView(R.id.zhiy_list_view)
    ListView mZhiyListView;
    private Context context;
    private String[] list;

    private setZhiye mSetZhiye;

    public interface setZhiye {
        public void setValue(String value,int type);
    }

    /**
     * list must be non-null, because onItemClick indexes it directly with the row position.
     */
    public Bottom_Zhiye_List_Dialog(Context context, String[] list,setZhiye mSetZhiye) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.list = list;
        this.mSetZhiye = mSetZhiye;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.BOTTOM, true, 1.0f, 0.7f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ListViewZhiyeAdapter mAdapter = new ListViewZhiyeAdapter(context, list);
        mZhiyListView.setAdapter(mAdapter);
        mZhiyListView.setOnItemClickListener(this);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_zhiye_dialog);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // With no listener, a tap does nothing and the dialog stays open.
        if(mSetZhiye!= null){
            // Tapping the second row, for instance, calls setValue(list[1], 1); the callback runs
            // before dismiss.
            mSetZhiye.setValue(list[i],i);
            dismiss();
        }
    }
}
