/*
 * Lets the user drill through a tree of duty entries in a bottom dialog and reports the chosen
 * entry's name and code through CallBackName. Every level change clears and refills the single
 * zhiyeList given to the adapter, then notifies the adapter, while point tells the click handler
 * which source list a row index refers to. A tapped entry with child entries opens them as the
 * next level. An entry without children, or any entry at level 3, dismisses the dialog and fires
 * the callback. The two header texts step back to level 0 or to the last opened level-1 list.
 */
package com.zenratix.kankanlife.piggybank.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.piggybank.adapter.ListViewBCZhiyeAdapter;
import com.zenratix.kankanlife.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kankanlife.piggybank.bicai.BCZhiyeBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Bottom sheet for choosing a duty through nested levels. point records which level
 * the list shows (0 to 3), and the two header texts hold the names picked at levels 0 and 1.
 */
public class Bottom_Zhiye_BC_Dialog extends AbstractDialog {

    @BindView(R.id.zhiye_01)
    TextView mZhiye01;
    @BindView(R.id.zhiye_02)
    TextView mZhiye02;
    @BindView(R.id.zhiy_list_view)
    ListView mZhiyListView;
    /**
     * Level currently shown. The click handler looks up position i in dutyList, mFirstBean,
     * mSecondBean or mThirdBean according to this value, so it must change together with the contents of
     * zhiyeList.
     */
    private int point = 0;
    private Context context;
    /**
     * Top-level entries from the constructor; must be non-null, since initFirstList reads its
     * size.
     */
    List<BCInfoShowBackBean.ResultBean.DutyListBean> dutyList;
    private ListViewBCZhiyeAdapter mAdapter;
    /**
     * Rows the adapter shows; it is cleared and refilled in place for each level rather than
     * reassigned.
     */
    private ArrayList<BCZhiyeBean> zhiyeList = new ArrayList<>();
    /**
     * Children of the entry last picked at level 0. They are kept after the user goes back up,
     * which is what lets the zhiye_02 header reopen level 1.
     */
    private List<BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX> mFirstBean;
    /**
     * Children of the entry last picked at level 1, read by row index when point is 2.
     */
    private List<BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean> mSecondBean;
    /**
     * Children of the entry last picked at level 2, read by row index when point is 3.
     */
    private List<BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean.ListBeanY> mThirdBean;

    /**
     * May be null; the click handler then ignores every tap, including taps that would only open a
     * deeper level.
     */
    CallBackName mCallBackName;

    public interface CallBackName {
        public void backName(String name,String code);
    }

    public Bottom_Zhiye_BC_Dialog(Context context, List<BCInfoShowBackBean.ResultBean.DutyListBean> dulist,CallBackName mCallBackName) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.dutyList = dulist;
        this.mCallBackName = mCallBackName;
    }

    @Override
    protected void initView() {
        initDialogView(context, Gravity.BOTTOM, true, 1.0f, 0.7f, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // The adapter must exist before initFirstList runs, because that method calls
        // notifyDataSetChanged on it.
        mAdapter = new ListViewBCZhiyeAdapter(context, zhiyeList);
        mZhiyListView.setAdapter(mAdapter);
        initFirstList();
        mZhiyListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (mCallBackName != null) {
                    if(point == 0){
                        BCInfoShowBackBean.ResultBean.DutyListBean d = dutyList.get(i);
                        String dutyName = d.getDutyName();
                        mZhiye01.setText(dutyName);
                        // A level-0 entry whose list is null or empty is a leaf, so the dialog
                        // closes and reports it; otherwise its children replace the rows and point
                        // moves to 1.
                        mFirstBean = d.getList();
                        if(mFirstBean != null && mFirstBean.size()> 0){
                            point = 1;
                            zhiyeList.clear();
                            for(int a = 0;a<mFirstBean.size();a++){
                                BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX eb = mFirstBean.get(a);
                                zhiyeList.add(new BCZhiyeBean(eb.getDutyCode(),eb.getDutyName()));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            // Dismiss is requested before the callback is invoked with the leaf's
                            // name and code.
                            dismiss();
                            mCallBackName.backName(dutyName,d.getDutyCode());
                        }
                    } else if(point == 1){
                        // Reads mFirstBean by the tapped position, which lines up because
                        // zhiyeList was built from mFirstBean in the same order when point became
                        // 1.
                        BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX d1 = mFirstBean.get(i);
                        String dutyname = d1.getDutyName();
                        mZhiye02.setText(dutyname);
                        mSecondBean = d1.getList();
                        if(mSecondBean != null && mSecondBean.size()>0){
                            point = 2;
                            zhiyeList.clear();
                            for(int a = 0;a<mSecondBean.size();a++){
                                BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean eb = mSecondBean.get(a);
                                zhiyeList.add(new BCZhiyeBean(eb.getDutyCode(),eb.getDutyName()));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            dismiss();
                            mCallBackName.backName(dutyname,d1.getDutyCode());
                        }
                    } else if(point == 2) {
                        // Level 2 updates no header text, since only two headers exist; a tap here
                        // either opens level 3 or reports this entry.
                        BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean d2 = mSecondBean.get(i);
                        String dutyname = d2.getDutyName();
                        mThirdBean = d2.getList();
                        if(mThirdBean!= null && mThirdBean.size()>0){
                            point = 3;
                            zhiyeList.clear();
                            for(int a = 0;a<mThirdBean.size();a++){
                                BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean.ListBeanY eb = mThirdBean.get(a);
                                zhiyeList.add(new BCZhiyeBean(eb.getDutyCode(),eb.getDutyName()));
                                mAdapter.notifyDataSetChanged();
                            }
                        } else {
                            dismiss();
                            mCallBackName.backName(dutyname,d2.getDutyCode());
                        }
                    } else if(point == 3) {
                        // Level 3 is the deepest, so any tap reports the entry without looking for
                        // children.
                        BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX.ListBean.ListBeanY d3 = mThirdBean.get(i);
                        dismiss();
                        mCallBackName.backName(d3.getDutyName(),d3.getDutyCode());
                    }
                }
            }
        });
    }

    /**
     * Rebuilds the level-0 rows from dutyList in order, so row index i maps to dutyList.get(i) as
     * the point-0 branch expects.
     */
    private void initFirstList() {
        zhiyeList.clear();
        for(int a = 0;a<dutyList.size();a++){
            BCInfoShowBackBean.ResultBean.DutyListBean d = dutyList.get(a);
            BCZhiyeBean be = new BCZhiyeBean(d.getDutyCode(),d.getDutyName());
            zhiyeList.add(be);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.bottom_bc_zhiye_dialog);
    }

    /**
     * Header taps move back up the tree. zhiye_01 clears both headers and shows level 0 again;
     * zhiye_02 clears only its own text and reshows mFirstBean.
     */
    @OnClick({R.id.zhiye_01, R.id.zhiye_02})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.zhiye_01:
                mZhiye01.setText("");
                mZhiye02.setText("");
                point = 0;
                initFirstList();
                break;
            case R.id.zhiye_02:
                mZhiye02.setText("");
                // If no level-1 list has been opened yet, mFirstBean is null, so only the header
                // text is cleared and point and rows stay unchanged. From level 3, for example, a
                // tap here sets point to 1 and shows mFirstBean's rows.
                if(mFirstBean!= null && mFirstBean.size()>0){
                    point = 1;
                    zhiyeList.clear();
                    for(int a = 0;a<mFirstBean.size();a++){
                        BCInfoShowBackBean.ResultBean.DutyListBean.ListBeanX eb = mFirstBean.get(a);
                        zhiyeList.add(new BCZhiyeBean(eb.getDutyCode(),eb.getDutyName()));
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
    }
}
