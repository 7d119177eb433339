/*
 * Shows the details of one fuel order, read from an OilOrderBean.ResultBean that the launching
 * intent carries under the key "oil_detail". onCreate sets the layout and binds the twelve
 * TextViews with Butterknife. It then fills each view from one bean getter, adding a currency
 * sign, litre unit or gun suffix where needed. The return button only finishes the activity.
 */
package com.zenratix.kankanlife.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.OilOrderBean;
import com.zenratix.kankanlife.utils.BasicActivity;

public class DiDiOilOrderDetailActivity extends BasicActivity {

    @BindView(R.id.order_complete_time)
    TextView
            mOrderCompleteTime;
    @BindView(R.id.order_detail_money)
    TextView
            mOrderDetailMoney;
    @BindView(R.id.order_detail_jiaoyidanhao)
    TextView
            mOrderDetailJiaoyidanhao;
    @BindView(R.id.order_detail_xiadanshijian)
    TextView
            mOrderDetailXiadanshijian;
    @BindView(R.id.order_detail_youzhanmingcheng)
    TextView
            mOrderDetailYouzhanmingcheng;
    @BindView(R.id.order_detail_dizhi)
    TextView
            mOrderDetailDizhi;
    @BindView(R.id.order_detail_qianghao)
    TextView
            mOrderDetailQianghao;
    @BindView(R.id.order_detail_youzhanjia)
    TextView
            mOrderDetailYouzhanjia;
    @BindView(R.id.order_detail_jiayoushengshu)
    TextView
            mOrderDetailJiayoushengshu;
    @BindView(R.id.order_detail_jiayoujine)
    TextView
            mOrderDetailJiayoujine;
    @BindView(R.id.order_detail_shifujine)
    TextView
            mOrderDetailShifujine;
    @BindView(R.id.order_detail_zhifufangshi)
    TextView
            mOrderDetailZhifufangshi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_di_di_oil_order_detail);
        // Binding has to follow setContentView, because the fields are looked up in the layout
        // just set; every view field stays null until this call.
        ButterKnife.bind(this);
        // The caller must put a ResultBean under "oil_detail"; the cast throws for any other
        // Serializable type.
        OilOrderBean.ResultBean resultBean = (OilOrderBean.ResultBean) this.getIntent()
                .getSerializableExtra("oil_detail");
        mOrderCompleteTime.setText(resultBean.getPayTime());
        // The paid amount appears twice: here with a "paid" label before the yuan sign, and again
        // in the price breakdown below.
        mOrderDetailMoney.setText("实付¥" + resultBean.getAmountPay());
        mOrderDetailJiaoyidanhao.setText(resultBean.getOrderId());
        mOrderDetailXiadanshijian.setText(resultBean.getOrderTime());
        mOrderDetailYouzhanmingcheng.setText(resultBean.getGasName());
        mOrderDetailDizhi.setText(resultBean.getGasAddress());

        // Joins the fuel grade and the gun number; for example, oil number "95" and gun "3" become
        // "95 / 3号枪".
        mOrderDetailQianghao.setText(resultBean.getOilNo() + " / " + resultBean.getGunNo() + "号枪");
        mOrderDetailYouzhanjia.setText("¥" + resultBean.getPriceGun());
        mOrderDetailJiayoushengshu.setText(resultBean.getLitre() + "升");
        mOrderDetailJiayoujine.setText("¥" + resultBean.getAmountGun());
        mOrderDetailShifujine.setText("¥" + resultBean.getAmountPay());
        mOrderDetailZhifufangshi.setText(resultBean.getPayType());
    }

    @OnClick(R.id.oil_order_detail_return)
    public void onClick() {
        this.finish();
    }
}
