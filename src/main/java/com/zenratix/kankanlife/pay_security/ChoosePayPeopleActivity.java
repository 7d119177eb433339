/*
 * Lets the user pick the person to pay for from payConfig.userList, then opens
 * ConfirmSecurityActivity for that choice. onCreate copies each user's name and id card into
 * ChoosePeopel rows, checks the first row, and appends a footer row that opens NewPayInfoActivity.
 * Tapping a row moves the single check mark and stores its index in clickPositon. The confirm
 * button uses that index to read payConfig.userList, which works because list holds the users in
 * the same order. The huKou_type read from the launch bundle is passed on unchanged.
 */
package com.zenratix.kankanlife.pay_security;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.pay_security.adapter.ChoosePeopleAdapter;
import com.zenratix.kankanlife.pay_security.bean.LoginResult;
import com.zenratix.kankanlife.utils.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ChoosePayPeopleActivity extends BaseActivity implements AdapterView.OnItemClickListener {

    @BindView(R.id.pay_return)
    TextView mPayReturn;
    @BindView(R.id.pay_name)
    TextView mPayName;
    @BindView(R.id.paypeople_list)
    ListView mPaypeopleList;
    @BindView(R.id.comfirm_pay_people)
    Button mComfirmPayPeople;
    /**
     * The same list instance goes to ChoosePeopleAdapter, so edits here appear after
     * notifyDataSetChanged.
     */
    private List<ChoosePeopel> list = new ArrayList<>();
    /**
     * Index of the checked row; it starts at 0 to match the first row checked in onCreate.
     */
    private int clickPositon = 0;
    private ChoosePeopleAdapter peopleAdapter;
    private int huKou_type;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_pay_people);
        ButterKnife.bind(this);

        GsManager.getInstance().onEvent("wodeshebao_1_02");

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // Stays 0 when the launch intent carries no bundle.
            huKou_type = bundle.getInt("huKou_type");
        }

        //加载适配器
        peopleAdapter = new ChoosePeopleAdapter(this, list);
        mPaypeopleList.setAdapter(peopleAdapter);


        //点击添加投保人的按钮
        View view = LayoutInflater.from(this).inflate(R.layout.choose_pay_people_foot, mPaypeopleList, false);

        // When userList is null or empty, list stays empty and only the footer row shows.
        if (payConfig.userList != null && payConfig.userList.size() > 0) {
            list.clear();
            for (int i = 0; i < payConfig.userList.size(); i++) {
                LoginResult.DataBean.UserListBean userListBean = payConfig.userList.get(i);
                ChoosePeopel choosePeopel = new ChoosePeopel();
                choosePeopel.setId(userListBean.getId_card());
                choosePeopel.setName(userListBean.getUser_name());
                if (i == 0) {
                    choosePeopel.setChecked(true);
                }
                list.add(choosePeopel);
            }
            peopleAdapter.notifyDataSetChanged();
        }

        mPaypeopleList.addFooterView(view);
        mPaypeopleList.setOnItemClickListener(this);

    }

    /**
     * Adds one sample row, marks it checked and refreshes the adapter.
     */
    private void test() {
        for (int i = 0; i < 1; i++) {
            ChoosePeopel choosePeopel = new ChoosePeopel();
            choosePeopel.setId("00000" + i);
            choosePeopel.setName("徐" + i);
            if (i == 0) {
                choosePeopel.setChecked(true);
            }
            list.add(choosePeopel);
        }
        peopleAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.pay_return, R.id.comfirm_pay_people})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.pay_return:
                finish();
                break;
            case R.id.comfirm_pay_people:

                //点击确定按钮
                if (payConfig.userList != null && payConfig.userList.size() > 0) {
                    // canbaoId is set from the user at clickPositon before the next screen opens,
                    // so that screen can read it from payConfig.
                    payConfig.canbaoId = payConfig.userList.get(clickPositon).getId();

                    Bundle bundle = new Bundle();
                    bundle.putInt("huKou_type", huKou_type);
                    bundle.putInt("clickPositon", clickPositon);
                    nextActivity(ConfirmSecurityActivity.class, false, bundle);
                }


                break;
        }
    }

    //点击添加按钮
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        for (int i = 0; i < list.size(); i++) {
            list.get(i).setChecked(false);
        }
        // The footer comes after the data rows. With three people, positions 0 to 2 are people and
        // 3 is the add row.
        if (position == list.size()) {
            nextActivity(NewPayInfoActivity.class, false, null);
        } else {
            list.get(position).setChecked(true);
            clickPositon = position;
            peopleAdapter.notifyDataSetChanged();
        }

    }

    /**
     * One selectable row. onItemClick clears every row before setting one, so at most one row is
     * checked after a tap.
     */
    public class ChoosePeopel {
        private String name;
        private String id;
        private boolean isChecked;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public boolean isChecked() {
            return isChecked;
        }

        public void setChecked(boolean checked) {
            isChecked = checked;
        }
    }

}
