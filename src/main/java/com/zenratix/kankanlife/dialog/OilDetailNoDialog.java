/*
 * Shows a bottom sheet listing oil grades grouped by fuel type and reports the grade the user
 * taps. initView turns the flat price list passed to the constructor into three groups for type
 * codes 1, 2 and 3, each with a fixed name. It feeds these groups to OilDetaiNoDialogAdapter in a
 * vertical list. When the adapter reports a tap and a callback has been set through setOnClick,
 * the callback receives the grade number and name, the checked flag moves to the matching entries,
 * and the sheet closes. The companion binding class must fill the RecyclerView before initView
 * runs.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilDetaiNoDialogAdapter;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.entity.OilDetailBean;
import com.zenratix.kankanlife.entity.OilModelBean;
import com.zenratix.kankanlife.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class OilDetailNoDialog extends AbstractDialog {
    @BindView(R.id.dialog_oil_detail_no_rectview)
    RecyclerView mDialogOilDetailNoRectview;
    private Context mContext;
    /**
     * Receives three groups per initView, in type order 1, 2, 3. The adapter reads this same list,
     * so changes to it appear after notifyDataSetChanged.
     */
    private List<OilModelBean.ResultBean> mResultBeans = new ArrayList<>();
    private onClick mOnClick;
    /**
     * Flat source list; it must be non-null, because initView iterates it directly.
     */
    private List<OilDetailBean.ResultBean.OilPriceListBean> oilPriceList;

    public OilDetailNoDialog(Context context, List<OilDetailBean.ResultBean.OilPriceListBean> oilPriceList) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.oilPriceList = oilPriceList;
    }

    @Override
    protected void initView() {
        // Height is 45% of the reported screen height: a height of 2000 gives 900.
        int height = (int) (ScreenUtil.getScreenHeight(mContext) * 0.45);
        initDialogView(mContext, Gravity.BOTTOM, false, 0f, 0f, ViewGroup.LayoutParams.MATCH_PARENT, height);

        // One group per fuel type. Each group gets its type code and name only if at least one
        // entry of that type appears.
        OilModelBean.ResultBean resultBean = new OilModelBean.ResultBean();
        OilModelBean.ResultBean resultBean1 = new OilModelBean.ResultBean();
        OilModelBean.ResultBean resultBean2 = new OilModelBean.ResultBean();

        List<OilModelBean.ResultBean.OliNoListBean> oliNoListBeans = new ArrayList<>();
        List<OilModelBean.ResultBean.OliNoListBean> oliNoListBeans1 = new ArrayList<>();
        List<OilModelBean.ResultBean.OliNoListBean> oliNoListBeans2 = new ArrayList<>();

        // Entries with a type other than 1, 2 or 3 are built but dropped. For example, entries of
        // types 1, 1 and 2 give groups of sizes 2, 1 and 0.
        for (int i = 0; i < oilPriceList.size(); i++) {
            OilDetailBean.ResultBean.OilPriceListBean bean = oilPriceList.get(i);
            int oilType = bean.getOilType();
            OilModelBean.ResultBean.OliNoListBean oliNoListBean = new OilModelBean.ResultBean.OliNoListBean();
            oliNoListBean.setOilNo(bean.getOilNo());
            oliNoListBean.setOilName(bean.getOilName());
            oliNoListBean.setOilType(oilType);

            if (oilType == 1){
                oliNoListBeans.add(oliNoListBean);
                resultBean.setOilType(1);
                resultBean.setOilTypeName("汽油");
            }else if (oilType == 2){
                oliNoListBeans1.add(oliNoListBean);
                resultBean1.setOilType(2);
                resultBean1.setOilTypeName("柴油");
            }else if (oilType == 3){
                oliNoListBeans2.add(oliNoListBean);
                resultBean2.setOilType(3);
                resultBean2.setOilTypeName("天然气");
            }
        }

        resultBean.setOliNoList(oliNoListBeans);
        resultBean1.setOliNoList(oliNoListBeans1);
        resultBean2.setOliNoList(oliNoListBeans2);

        // All three groups are added even when empty, so the list always has three sections in the
        // same order.
        mResultBeans.add(resultBean);
        mResultBeans.add(resultBean1);
        mResultBeans.add(resultBean2);

        mDialogOilDetailNoRectview.setLayoutManager(new LinearLayoutManager(mContext));
        OilDetaiNoDialogAdapter adapter = new OilDetaiNoDialogAdapter(mContext, mResultBeans);
        mDialogOilDetailNoRectview.setAdapter(adapter);
        adapter.setOnItemClickListener(new OilDetaiNoDialogAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, String no) {
                // If no callback is set, the tap changes nothing and the sheet stays open.
                if (mOnClick != null) {
                    mOnClick.click(position, no);
                    // mark only the entry with the selected oil number as checked
                    for (int i = 0; i < mResultBeans.size(); i++) {
                        List<OilModelBean.ResultBean.OliNoListBean> oliNoList = mResultBeans.get(i).getOliNoList();
                        for (int j = 0; j < oliNoList.size(); j++) {
                            OilModelBean.ResultBean.OliNoListBean bean = oliNoList.get(j);
                            // Compares each entry's oil number with the tapped grade number. Every
                            // entry sharing that number, in any group, is checked, and all others
                            // are cleared.
                            if (bean.getOilNo() == position) {
                                bean.setChecked(true);
                            } else {
                                bean.setChecked(false);
                            }
                        }
                    }

                    // Redraws the rows with the updated check flags before the sheet closes.
                    adapter.notifyDataSetChanged();
                    dismiss();
                }
            }
        });

    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_oil_detail_no);
    }

    /**
     * The adapter's listener reads mOnClick at tap time, so setting it after initView still takes
     * effect.
     */
    public void setOnClick(onClick onClick) {
        mOnClick = onClick;
    }

    public interface onClick {
        /**
         * @param position 牌号
         * @param no  牌号名称
         */
        void click(int position, String no);
    }
}
