/*
 * Shows the list of past successful verification records. onCreate reads the "fromtype" extra and
 * asks CivilAffairsQueryPresenter for the records. The presenter toggles the list and empty-state
 * views itself and calls getDataSuccess with a non-empty list, which this activity binds to a
 * RecordQueryAdapter. The filter button opens RecordTypeMenu with the same fromtype.
 */
package com.zenratix.kankanlife.civil;

import android.os.Bundle;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.adapter.RecordQueryAdapter;
import com.zenratix.kankanlife.civil.base.BaseActivity;
import com.zenratix.kankanlife.civil.basemvp.View;
import com.zenratix.kankanlife.civil.bean.RecordResultBean;
import com.zenratix.kankanlife.civil.clickUtil.SingleClick;
import com.zenratix.kankanlife.civil.menu.RecordTypeMenu;
import com.zenratix.kankanlife.civil.utils.schedulers.SchedulerProvider;

import java.util.List;

public class CivilAffairsQuery extends BaseActivity implements View {
    @BindView(R.id.civil_record_return)
    TextView civilRecordReturn;
    @BindView(R.id.civil_record_layout)
    RelativeLayout civilRecordLayout;
    @BindView(R.id.filter_query)
    LinearLayout filterQuery;
    @BindView(R.id.record_query_show)
    RecyclerView recordQueryShow;

    private CivilAffairsQueryPresenter civilAffairsPresenter;
    /**
     * Origin type from the launching intent, 0 when absent; it is passed on to the filter menu.
     */
    private int fromtype;
    public static final int status_bar_color = 0xFF086CD6;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.showrecordlayout);
        ButterKnife.bind(this);
        fromtype = getIntent().getIntExtra("fromtype", 0);
        civilAffairsPresenter = new CivilAffairsQueryPresenter(new CivilAffairsQueryModel(), this, SchedulerProvider.getInstance());
        initData();
    }

    private void initData() {
        civilAffairsPresenter.getData(this);
    }

    @Override
    public void getDataSuccess(Object bean) {
        //数据加载，展示
        recordQueryShow.setLayoutManager(new LinearLayoutManager(this));
        RecordQueryAdapter adapter = new RecordQueryAdapter(this,(List<RecordResultBean.ResultBean>) (bean));
        recordQueryShow.setAdapter(adapter);
    }

    @Override
    public void getDataFail() {

    }

    @OnClick({R.id.civil_record_return, R.id.filter_query})
    @SingleClick(value = 2000)
    public void onViewClicked(android.view.View v) {
        switch (v.getId()) {
            case R.id.civil_record_return:
                finish();
                break;
            case R.id.filter_query:
                //筛选
                new RecordTypeMenu(this, fromtype).show();
                break;
        }
    }

}
