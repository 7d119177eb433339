/*
 * Shows a read-only list of spending entries that the launching Intent hands over, and closes when
 * the back label is tapped. onCreate sets the layout, binds the fields, and then reads an
 * ArrayList stored under "expend" inside the bundle extra "bundle". It passes that list to
 * News2MoneyAdapter, with null as the second argument, and the ListView displays it.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.News2MoneyAdapter;
import com.zenratix.kankanlife.custom.NewsListBean;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;

public class GoldExpandActivity extends BaseActivity {

    @BindView(R.id.card_return)
    TextView mCardReturn;
    @BindView(R.id.title_name)
    TextView mTitleName;

    @BindView(R.id.gold_detail_listview)
    ListView mGoldDetailListview;

    /**
     * Remains null when the Intent carries no "bundle" extra.
     */
    private ArrayList<NewsListBean.ResultBean.ExpendListBean> expand;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_expand);
        // Binding must follow setContentView, because the binding looks up these ids in the
        // window's view tree.
        ButterKnife.bind(this);
        setWindows("#fa9504");

        mTitleName.setText("消费明细");
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        // No check is made for the "expend" key itself, so a bundle that lacks it also leaves
        // expand null.
        if (bundle != null) {
            expand = (ArrayList<NewsListBean.ResultBean.ExpendListBean>) bundle.getSerializable("expend");
        }
        News2MoneyAdapter adapter = new News2MoneyAdapter(this, null, expand);
        mGoldDetailListview.setAdapter(adapter);
    }

    /**
     * Any click on card_return ends the activity.
     */
    @OnClick(R.id.card_return)
    public void onViewClicked() {
        finish();
    }
}
