/*
 * Shows the user's red-packet reward tasks as a two-column grid and launches a reward video ad
 * when a task may be played. checkState fetches the task list for the stored user, sorts it and
 * refills mArrayList in place; that list is the one the adapter draws from, so
 * notifyDataSetChanged is all the refresh needs. A tap is allowed only after a state has arrived:
 * status 1 plays at once, any other status first checks the server's next play time against the
 * device clock. The state is fetched again on onRestart and whenever EventManager reports a
 * reward. An empty list or a non-zero result code sends the user to the luck draw screen.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.HbRewardRecyclerAdapter;
import com.zenratix.kankanlife.custom.Dialog_hb_done;
import com.zenratix.kankanlife.custom.Dialog_hb_wait;
import com.zenratix.kankanlife.entity.QueryRewardState;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.HbState;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.inter_face.OnProgressState;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SPUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import retrofit2.Call;

public class QHBActivity extends BaseActivity {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.text_hb)
    TextView mTextHb;
    @BindView(R.id.hb_reclview)
    RecyclerView mHbReclview;
    @BindView(R.id.default_hb)
    ImageView mDefaultHb;
    /**
     * Created in onCreate with mArrayList, so later clear and addAll calls on that list change
     * what the grid shows.
     */
    private HbRewardRecyclerAdapter mAdapter;
    private User mUser;
    /**
     * Stays null until the first response with code 0, and taps are ignored while it is null.
     */
    private QueryRewardState.ResultBean mRewardStateResult;
    private int mCode;
    /**
     * Sorted by activeId, so entry i lines up with index i of itemImage and model.
     */
    private ArrayList<QueryRewardState.ResultBean.ActivelistBean> mArrayList = new ArrayList<>();
    private int itemImage[] = {
            R.drawable.hb_01,
            R.drawable.hb_02,
            R.drawable.hb_03,
            R.drawable.hb_04
    };
    private String itemText[] = {
            "试手气",
            "走大运",
            "不信邪",
            "我厉害"
    };
    /**
     * Ad type for each grid position, looked up by the tapped position.
     */
    private BusinessTypeEnum[] model = {
            BusinessTypeEnum.RewardVideo2001,
            BusinessTypeEnum.RewardVideo2002,
            BusinessTypeEnum.RewardVideo2003,
            BusinessTypeEnum.RewardVideo2004
    };
    /**
     * Blocks a second ad launch: 0 lets a tap start an ad and sets it to 1, and only the
     * EventManager listener writes any other value.
     */
    private int showAdState = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qhb);
        ButterKnife.bind(this);
        mTitlebarName.setText("抢红包");

        // With no stored user the screen goes to login and finishes, and the return skips the
        // setup below, which calls mUser.getId().
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            Intent intent_login = new Intent(this, LoginActivity.class);
            startActivity(intent_login);
            finish();
            return;
        }
        // Whatever progress state is reported becomes the new showAdState, which decides whether
        // the next tap may start an ad.
        EventManager.setEventListener(new OnProgressState() {
            @Override
            public void setOnProgressState(int state) {
                showAdState = state;
            }
        });
        checkState();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2, RecyclerView.VERTICAL, false);
        mHbReclview.setLayoutManager(gridLayoutManager);
        mAdapter = new HbRewardRecyclerAdapter(this, itemImage, mArrayList);
        mHbReclview.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new HbRewardRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                //先判断总得状态
                if (mRewardStateResult != null) {
                    //总的结果正确
                    if (mRewardStateResult.getStatus() == 1) {
                        //这一次任务没完成，可以点
                        if (mArrayList.get(position).isIsclick()) {
                            //点了产生数据
                            GsManager.getInstance().onEvent("hb_video_" + (position));
                            // Same guard as in the time-checked branch: a tap while an ad is in
                            // progress is only logged.
                            if (showAdState == 0) {
                                showAdState = 1;
                                LuckDrawActivityModelImp modelImp = new LuckDrawActivityModelImp(QHBActivity.this);
                                // The tapped position picks the ad type, for example position 2
                                // gives RewardVideo2003.
                                modelImp.showRewardVideoAd(null, QHBActivity.this, mUser.getId(), mUser.getTelphone(), model[position]);
                            } else {
                                LogUtils.info("别瞎点");
                            }
                        } else {//这个活动全部完成
                            new Dialog_hb_done(QHBActivity.this, itemImage[position]).show();
                        }
                    }
                    else {
                        //这一次任务没完成，可以点
                        if (mArrayList.get(position).isIsclick()) {
                            //这里是否可以打开还有通过系统判断，也就是说明还有周期活动可以做
                            long systemTime = mRewardStateResult.getNextPlayTime();//下次可点时间
                            long currentTime = System.currentTimeMillis();//本地时间
                            long millis = systemTime - currentTime;//时间差
                            // Above 45 minutes, that is 2,700,000 ms, the gap is treated as a
                            // wrong device clock instead of a wait; for example, a next play time
                            // 10 minutes ahead gives millis = 600,000, which passes this check.
                            if (Math.abs(millis) >= 45 * 60 * 1000) {//误差达到45分钟视为本地时间有误
                                OtherTools.showDialog(QHBActivity.this, "手机系统时间有误,请修改后重试!", "确定");
                            } else {
                                // Play is allowed once the device time reaches the server's next
                                // play time; before that, the wait dialog gets the remaining
                                // millis, such as the 600,000 above.
                                if (currentTime >= systemTime) {
                                    //可以点
                                    GsManager.getInstance().onEvent("hb_video_" + (position));
                                    if (showAdState == 0) {
                                        showAdState = 1;
                                        LuckDrawActivityModelImp modelImp = new LuckDrawActivityModelImp(QHBActivity.this);
                                        modelImp.showRewardVideoAd(null, QHBActivity.this, mUser.getId(), mUser.getTelphone(), model[position]);
                                    } else {
                                        LogUtils.info("别瞎点");
                                    }
                                } else {
                                    new Dialog_hb_wait(QHBActivity.this, itemImage[position], millis).show();
                                }
                            }
                        } else {//这个活动全部完成
                            new Dialog_hb_done(QHBActivity.this, itemImage[position]).show();
                        }
                    }
                }
            }
        });
        // Only a reward result (isReward true) triggers a new fetch, so the grid picks up changed
        // task states.
        EventManager.getHbState(new HbState() {
            @Override
            public void hbState(boolean isReward) {
                if (isReward) {
                    checkState();
                }
            }
        });
    }

    private void checkState() {
        // The request runs asynchronously, and all of the handling below happens in the success
        // callback.
        Call<QueryRewardState> call = news2Money.queryRewardVideoState(mUser.getId());
        new OkhttpPost<QueryRewardState>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                QueryRewardState result = (QueryRewardState) o;
                LogUtils.info(result.toString());
                mCode = result.getCode();
                // Only code 0 refreshes the grid; every other code, 9994 included, ends in the
                // same luck draw redirect.
                if (mCode == 0) {
                    mRewardStateResult = result.getResult();
                    List<QueryRewardState.ResultBean.ActivelistBean> activelist = mRewardStateResult.getActivelist();
                    // A missing or empty list leaves the old grid data in place and sends the user
                    // to the luck draw screen.
                    if (activelist != null && activelist.size() != 0) {
                        mArrayList.clear();
                        mArrayList.addAll(activelist);

                        // Sorting by activeId in ascending order keeps a fixed grid order whatever
                        // order the server sends.
                        Collections.sort(mArrayList, new Comparator<QueryRewardState.ResultBean.ActivelistBean>() {
                            @Override
                            public int compare(QueryRewardState.ResultBean.ActivelistBean o1, QueryRewardState.ResultBean.ActivelistBean o2) {
                                return o1.getActiveId() - o2.getActiveId();
                            }
                        });

                        mAdapter.notifyDataSetChanged();
                    } else {
                        new LuckDrawActivityModelImp(QHBActivity.this).toLuckDrawActivity();
                    }
                } else if (mCode == 9994) {
                    new LuckDrawActivityModelImp(QHBActivity.this).toLuckDrawActivity();
                } else {
                    new LuckDrawActivityModelImp(QHBActivity.this).toLuckDrawActivity();
                }
            }
        }, false);
    }

    @OnClick({R.id.about_return, R.id.default_hb})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            // The default image is another way into the luck draw screen.
            case R.id.default_hb:
                new LuckDrawActivityModelImp(this).toLuckDrawActivity();
                break;
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen, for example after an ad activity closes, fetches the state
        // again so finished or timed tasks show correctly.
        checkState();
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.info("onPause");
    }
}
