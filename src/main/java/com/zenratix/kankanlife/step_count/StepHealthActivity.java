/*
 * Shows a week of step data, plus distance, time and calorie figures derived from a single step
 * count. onCreate first shows the step count passed in the launching Intent. It then requests the
 * week's per-day records and fills the date-range label, and sets up a horizontal list backed by
 * mList, which is refilled in place when the response arrives. Tapping a list item re-runs
 * setValue with that day's count, so the figure views reflect whichever count was set last.
 */
package com.zenratix.kankanlife.step_count;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.HealthDataRecyclerAdapter;
import com.zenratix.kankanlife.entity.StepHealthCountBean;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Call;

/**
 * 步数健康
 */
public class StepHealthActivity extends BaseActivity {

    @BindView(R.id.health_recyclerview)
    RecyclerView mHealthRecyclerview;
    @BindView(R.id.health_text_01)
    TextView mHealthText01;
    @BindView(R.id.health_text_02)
    TextView mHealthText02;
    @BindView(R.id.health_text_03)
    TextView mHealthText03;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.view_01)
    View mView01;
    @BindView(R.id.health_starttime)
    TextView mHealthStarttime;
    @BindView(R.id.health_step_number)
    TextView mHealthStepNumber;
    private HealthDataRecyclerAdapter mRecyclerAdapter;
    /**
     * Backing list shared with the adapter by reference; it is cleared and refilled in place,
     * never replaced, so the adapter keeps seeing the current contents.
     */
    private ArrayList<StepHealthCountBean.ResultBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_health);
        ButterKnife.bind(this);
        //显示传入的步数
        int stepNumber = getIntent().getIntExtra("stepNumber", 0);
        setValue(stepNumber);
        initData();

        // Horizontal layout with scrolling switched off, so items stay where they are laid out and
        // cannot be swiped.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mHealthRecyclerview.setLayoutManager(linearLayoutManager);
        mRecyclerAdapter = new HealthDataRecyclerAdapter(this, mList);
        mHealthRecyclerview.setAdapter(mRecyclerAdapter);

        mRecyclerAdapter.setOnItemClickListener(new HealthDataRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Guards the lookup so a click before any data has loaded does nothing.
                if (mList.size() > 0) {
                    int stepCount = mList.get(position).getStepCount();
                    StepHealthActivity.this.setValue(stepCount);
                }
            }
        });
    }

    private void initData() {
        // The success callback below dereferences mRecyclerAdapter, which onCreate assigns only
        // after this method returns, so the callback must run after that assignment.
        Call<StepHealthCountBean> weekStep = news2Money.getWeekStep(KKConfig.user.getId());

        OkhttpPost<StepHealthCountBean> stepHealthCountBeanOkhttpPost = new OkhttpPost<>(weekStep);
        stepHealthCountBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<StepHealthCountBean>() {
            @Override
            public void success(StepHealthCountBean stepHealthCountBean) {
                // A code of 0 counts as success; any other code leaves the current list untouched.
                if (stepHealthCountBean.getCode() == 0) {
                    List<StepHealthCountBean.ResultBean> result = stepHealthCountBean.getResult();
                    // Clearing before adding keeps a repeated load from appending duplicate days.
                    mList.clear();
                    mList.addAll(result);
                    mRecyclerAdapter.notifyDataSetChanged();
                }
            }
        }, false);

        //从时间戳获取时间
        long time = System.currentTimeMillis();
        Date date1 = new Date(time);
        // 6 days is 518,400,000 ms, well within int range; subtracting it from now gives a span of
        // seven calendar days counting today, e.g. day 4 through day 10.
        Date date2 = new Date(time - 6 * 24 * 60 * 60 * 1000);
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy年MM月dd日");
        String today = simpleDateFormat.format(date1);
        String startDay = simpleDateFormat.format(date2);

        mHealthStarttime.setText(startDay + "-" + today);
    }

    private void setValue(int stepNumber) {
        // Concatenating with "" passes a String, since TextView.setText(int) would treat the
        // number as a string resource id.
        mHealthStepNumber.setText("" + stepNumber);
        // Kilometres here and kilocalories for the third value; the conversions come from
        // OtherUtils.
        mHealthText01.setText(OtherUtils.getLi(stepNumber) + "公里");
        mHealthText02.setText(OtherUtils.getTime(stepNumber));
        mHealthText03.setText(OtherUtils.getKaluli(stepNumber) + "千卡");
    }

    @OnClick(R.id.about_return)
    public void onViewClicked() {
        finish();
    }
}
