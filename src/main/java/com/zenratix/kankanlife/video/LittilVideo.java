/*
 * Plays a video feed supplied as a Fragment by the KsAdSDK load manager, and shows a circular
 * progress bar that fills while the user keeps swiping, claiming a reward each time it fills.
 * onCreate binds the views, reads the launch type to pick the bar image and fetch the fill target,
 * then attaches the feed fragment. A vertical swipe seen in dispatchTouchEvent starts a Handler
 * loop in which handleMessage and addProgress pass the progress value back and forth in
 * Message.what, one step every 100 ms. The loop stops 15 s after the swipe that started it.
 * Reaching mMaxProgress calls getMoney or getGold and restarts the bar from zero.
 */
package com.zenratix.kankanlife.video;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsScene;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.LoginGoldResultDialog;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.SM4;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LittilVideo extends BasicActivity {
    @BindView(R.id.baidu_video_fra)
    FrameLayout mBaiduVideoFra;
    @BindView(R.id.news_progress)
    CircularProgressView mNewsProgress;
    /**
     * True while the Handler loop is stepping; handleMessage checks it to end the loop, and
     * dispatchTouchEvent checks it so that a swipe made while advancing doesn't start a second
     * message chain.
     */
    private boolean isAdvancing;
    /**
     * Last step value delivered to handleMessage. It is kept after the loop stops, so the next
     * swipe resumes from it instead of from zero.
     */
    private int lastProgress;
    private String type;
    /**
     * Start of the current watch window sent with the money request; set in initProgress and reset
     * after each money reply with code 0.
     */
    private long starTime;
    /**
     * Number of 100 ms steps needed to fill the bar: the default 3000 equals 300 s of advancing,
     * and it is replaced by the server value when initProgress gets code 0.
     */
    private int mMaxProgress = 3000;
    private float mDownY;
    private float mUpY;
    /**
     * Time of the swipe that last started the loop; addProgress stops advancing 15 s after it.
     * Swipes made while advancing don't update it, because dispatchTouchEvent only acts when
     * isAdvancing is false.
     */
    private long mMoveTime;
    /**
     * Guard for getMoney: false while a money request is pending, and set back to true on every
     * response, failure or signing error, so that repeated calls can't send a second request
     * meanwhile.
     */
    private boolean isFirst = true;
    private String mUserId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_baidu_video);
        // Must run before initIntent, which sets images on mNewsProgress through the bound field.
        ButterKnife.bind(this);
        setStatusBarCompat();
        initIntent();
        initKs();
    }

    private void initKs() {
        // Builds a scene from the numeric position id and loads the content page for that scene.
        KsScene scene = new KsScene.Builder(6030000028L)
                .build();
        KsContentPage contentPage = KsAdSDK.getLoadManager()
                .loadContentPage(scene);
        // The page and video listeners are registered with empty bodies, so playback events change
        // no state in this activity.
        contentPage.setPageListener(new KsContentPage.PageListener() {
            @Override
            public void onPageEnter(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageLeave(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPagePause(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onPageResume(KsContentPage.ContentItem contentItem) {

            }
        });
        contentPage.setVideoListener(new KsContentPage.VideoListener() {
            @Override
            public void onVideoPlayStart(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayPaused(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayResume(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayCompleted(KsContentPage.ContentItem contentItem) {

            }

            @Override
            public void onVideoPlayError(KsContentPage.ContentItem contentItem, int i, int i1) {

            }
        });
        // The SDK supplies the whole feed as one Fragment, which is added to the baidu_video_fra
        // container.
        Fragment fragment = contentPage.getFragment();

        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(R.id.baidu_video_fra, fragment);
        // commitAllowingStateLoss lets the commit go through even after the activity state has
        // been saved; the cost is that this add can be lost if that state is restored.
        ft.commitAllowingStateLoss();
    }

    /**
     * Picks the bar image and the score type for the max-progress request from the "type" extra.
     * "money" uses the hongbao_img drawable and type 100121, while "gold", a missing extra or any
     * other value uses life_fragment_01 and null. mUserId comes from SM4.SM3encrypt applied to the
     * saved user's id, or to the device mark id when no user is saved.
     */
    private void initIntent() {
        Intent intent = getIntent();
        type = intent.getStringExtra("type");
        if (type != null && type.equals("gold")) {
            mNewsProgress.setBitmapResource(R.drawable.life_fragment_01);
            initProgress(null);
        } else if (type != null && type.equals("money")) {
            mNewsProgress.setBitmapResource(R.drawable.hongbao_img);
            initProgress(100121);
        } else {
            mNewsProgress.setBitmapResource(R.drawable.life_fragment_01);
            initProgress(null);
        }
        User user = SPUtil.getUserInfo(this);
        if (user != null) {
            mUserId = SM4.SM3encrypt(user.getId() + "");
        } else {
            mUserId = SM4.SM3encrypt(OtherTools.getMarkId(MyApplication.sMyApplication));
        }
    }

    /**
     * Sets now as both the watch start and the last swipe time, then asks news2Money for the fill
     * target. mMaxProgress keeps its 3000 default if the call fails, the response isn't
     * successful, or code is not 0. The reply arrives asynchronously, so any steps taken before it
     * compare against the default.
     */
    private void initProgress(Integer scoreType) {
        starTime = mMoveTime = System.currentTimeMillis();
        news2Money.getMaxProgress(scoreType).enqueue(new Callback<MaxProgressBean>() {
            @Override
            public void onResponse(Call<MaxProgressBean> call, Response<MaxProgressBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    MaxProgressBean body = response.body();
                    int code = body.getCode();
                    if (code == 0) {
                        mMaxProgress = body.getResult();
                    }
                }
            }

            @Override
            public void onFailure(Call<MaxProgressBean> call, Throwable t) {
                System.out.println(t.getMessage());
            }
        });
    }

    /**
     * One step of the loop. It clears isAdvancing once 15 s have passed since mMoveTime. It claims
     * a reward when progress has reached mMaxProgress, but only if Constans.user is set. It then
     * posts the next value as the what of a message 100 ms later. Example with mMaxProgress 3000:
     * progress 2999 posts 3000, and on that message progress 3000 triggers the reward and posts 0,
     * so the bar restarts.
     */
    private void addProgress(int progress) {
        long time = System.currentTimeMillis();
        // stop advancing once 15 s have passed since the last swipe
        if (time - mMoveTime >= 15000) {
            isAdvancing = false;
        }
        int next = 0;
        if (progress >= mMaxProgress) {
            if (Constans.user != null) {
                if (type != null && type.equals("money")) {
                    getMoney();
                } else {
                    getGold();
                }
            }
        } else {
            next = progress + 1;
        }
        // This message is posted even when isAdvancing was just cleared; handleMessage then stores
        // its value in lastProgress and ends the loop without drawing it.
        handler.sendEmptyMessageDelayed(next, 100);
    }

    /**
     * Handler bound to the looper of the thread that constructs the activity; each message's what
     * is a progress value. That value is drawn and passed back to addProgress only while
     * isAdvancing, so clearing the flag ends the chain one message later.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            lastProgress = msg.what;
            if (isAdvancing) {
                mNewsProgress.setProgress(msg.what, mMaxProgress);
                addProgress(msg.what);
            }
        }
    };


    @OnClick(R.id.video_return)
    public void onViewClicked() {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    @Override
    protected void onDestroy() {
        // Drops the pending step message, so the loop can't keep posting and updating views after
        // the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Claims the money reward for the span from starTime to now, signing the params map with
     * Md5Util. The version code, "kksb" and empty-string arguments passed to getVideomoney are not
     * in the map, so they are not part of the signature. Code 0 shows the amount in a
     * LoginGoldResultDialog; code 9992 hides the progress bar.
     */
    private void getMoney() {
        if (isFirst) {
            isFirst = false;
            long endTime = System.currentTimeMillis();
            Map<String, String> params = new HashMap<>();
            params.put("uid", Constans.user.getId() + "");
            params.put("telephone", Constans.user.getTelphone());
            params.put("scoreType", "1020");
            params.put("watchstarttime", String.valueOf(starTime));
            params.put("watchendtime", String.valueOf(endTime));
            params.put("fromModel", "1");
            try {
                String md5 = Md5Util.getSignature(params, "SIGN_KEY_PLACEHOLDER");
                Call<Video2MoneyBean> call = news2Money.getVideomoney(Constans.user.getId(), Constans.user.getTelphone(), "1020", starTime, endTime, "1", OtherTools.getVersionCode(this), "kksb", "", md5);
                call.enqueue(new Callback<Video2MoneyBean>() {
                    @Override
                    public void onResponse(Call<Video2MoneyBean> call, Response<Video2MoneyBean> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            Video2MoneyBean body = response.body();
                            int code = body.getCode();
                            if (code == 0) {
                                double rewardMoney = body.getResult();
                                LoginGoldResultDialog loginGoldResultDialog = new LoginGoldResultDialog(LittilVideo.this, rewardMoney + "");
                                loginGoldResultDialog.show();
                                // The next window starts at this reply, so the following claim
                                // doesn't include the time just claimed.
                                starTime = System.currentTimeMillis();
                            } else if (code == 9992) {
                                mNewsProgress.setVisibility(View.GONE);
                            }
                        }
                        // Reset whatever the code was, so that a later fill can claim again.
                        isFirst = true;
                    }

                    @Override
                    public void onFailure(Call<Video2MoneyBean> call, Throwable t) {
                        System.out.println(t.getMessage());
                        isFirst = true;
                    }
                });
            } catch (IOException e) {
                e.printStackTrace();
                isFirst = true;
            }


        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Measures each gesture's vertical travel from ACTION_DOWN to ACTION_UP at the activity
        // level, before the feed fragment receives the event. The event is always passed on to
        // super, so swipes still reach the feed.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                LogUtils.info("move:ACTION_MOVE");
                break;
            case MotionEvent.ACTION_UP:
                mUpY = ev.getY();
                float move = mUpY - mDownY;
                LogUtils.info("move:ACTION_MOVE" + move);
                // A swipe of 200 px or more in either direction restarts the loop from
                // lastProgress, but only while it is stopped. For example, down at y 900 and up at
                // y 650 gives -250, whose absolute value is 250, so it counts.
                if (Math.abs(move) >= 200 && !isAdvancing) {
                    isAdvancing = true;
                    mMoveTime = System.currentTimeMillis();
                    addProgress(lastProgress);
                }
                break;
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Claims the gold reward by signing userId, telephone, score type, request time and fromModel,
     * and reads the app version code from PackageManager. Unlike getMoney, nothing here blocks a
     * call while an earlier one is pending. Code 1006 shows "+score" from the result on the
     * progress view; other codes and failures only log.
     */
    private void getGold() {
        long time = System.currentTimeMillis();
        PackageManager manager = this.getPackageManager();
        PackageInfo info = null;
        try {
            info = manager.getPackageInfo(this.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        Map<String, String> params = new HashMap<>();
        int versionCode = info.versionCode;
        params.put("userId", Constans.user.getId() + "");
        params.put("telephone", Constans.user.getTelphone());
        params.put("scoreType", "1020");
        params.put("reqTimesTamp", String.valueOf(time));
        params.put("fromModel", "1");
        //生成签名串
        try {
            String md5 = Md5Util.getSignature(params, "SIGN_KEY_PLACEHOLDER");
            Call<VideoGoldBean> call = news2Money.getVideoGold(Constans.user.getId(), Constans.user.getTelphone(), "1020", time, "1", versionCode, "kksb", "", md5);
            call.enqueue(new Callback<VideoGoldBean>() {
                @Override
                public void onResponse(Call<VideoGoldBean> call, Response<VideoGoldBean> response) {
                    if (response.isSuccessful() && response != null) {
                        VideoGoldBean body = response.body();
                        int code = body.getCode();
                        if (code == 1006) {
                            VideoGoldBean.ResultEntity result = body.getResult();
                            int score = result.getScore();
                            mNewsProgress.setText("+" + score);
                        }
                    }
                }

                @Override
                public void onFailure(Call<VideoGoldBean> call, Throwable t) {
                    System.out.println(t.getMessage());
                }
            });
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
