/*
 * Builds the life tab's content: two icon grids and a bottom strip whose entries come from server
 * menus, an auto-scrolling banner, and a step-count upload. Each grid starts with fixed local
 * labels and images and an empty list, which AppShow.dealMenu later fills before the adapter is
 * refreshed. A click logs an event, then opens the server entry when the adapter passes one, or
 * else falls back to a fixed action chosen by position. initStepCount uploads a signed step total
 * through Retrofit only after EventManager's listener reports true.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.adapter.HomeNCRecyclerAdapter;
import com.zenratix.kankanlife.adapter.LifeFragmentRecyclerAdapter;
import com.zenratix.kankanlife.adapter.LifeFragmentSecondRecyclerAdapter;
import com.zenratix.kankanlife.adapter.SplashAdapter;
import com.zenratix.kankanlife.custom.ScollLinearLayoutManager;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.stepBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.inter_face.UpLoadStepListener;
import com.zenratix.kankanlife.other_activity.LittleVideoActivity;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.Md5Util;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.web.InvitationFriendActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;

public class LifeFragmentModelImp implements LifeFragmentModel{

    private final Context mContext;
    /**
     * Top-grid labels and images are parallel arrays indexed by position, so they should stay the
     * same length; firstText.length (4) also sets the top grid's column count.
     */
    private final String[] firstText = {"优惠充值","金币抽奖","打卡领钱","邀请好友"};
    private final int[] firstImage = {R.drawable.life_fragment_recharge,R.drawable.life_fragment_02,
            R.drawable.life_fragment_03_gif,R.drawable.life_fragment_04};
    /**
     * Second-grid images and labels, also parallel by position; the five labels give five columns,
     * and the click switch below handles positions 0 to 4.
     */
    private final int[] secondimage = {R.drawable.life_fragment_21,R.drawable.life_fragment_23,
            R.drawable.life_fragment_gcw, R.drawable.life_fragment_zjz,R.drawable.life_more_function};
    private final String[] secondText = {"极速义诊","平价药房","广场舞","AI照相馆","更多功能"};

    /**
     * Server menu entries for each grid; initRecyclerView hands these list objects to the adapters
     * and later clears and refills them in place instead of assigning new lists.
     */
    private List<HomeQhbBean.ResultBean> mTopList = new ArrayList<>();
    private List<HomeQhbBean.ResultBean> mSecondList = new ArrayList<>();

    public LifeFragmentModelImp(Context context ) {
        mContext = context;
    }

    @Override
    public void initRecyclerView(RecyclerView rv_recyclerview, RecyclerView second_recyclerview) {

        rv_recyclerview.setLayoutManager(new GridLayoutManager(mContext,firstText.length,RecyclerView.VERTICAL,false));
        second_recyclerview.setLayoutManager(new GridLayoutManager(mContext,secondText.length,RecyclerView.VERTICAL,false));

        LifeFragmentRecyclerAdapter firstAdapter = new LifeFragmentRecyclerAdapter(mContext, firstText, firstImage,mTopList);
        LifeFragmentSecondRecyclerAdapter secondAdapter = new LifeFragmentSecondRecyclerAdapter(mContext, secondText, secondimage,mSecondList);
        rv_recyclerview.setAdapter(firstAdapter);
        second_recyclerview.setAdapter(secondAdapter);

        // The menu key selects which server list is loaded; only a state of 200 replaces the top
        // entries, and any other state leaves the list as it was, empty at first.
        AppShow.getInstance().dealMenu("ShengHuoShouYeTop",new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean body) {
                if (body.getState() == 200){
                    List<HomeQhbBean.ResultBean> list = body.getResult();
                    mTopList.clear();
                    mTopList.addAll(list);
                    firstAdapter.notifyDataSetChanged();
                }
            }
        });

        AppShow.getInstance().dealMenu("ShengHuoShouYe",new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean body) {
                if (body.getState() == 200){
                    List<HomeQhbBean.ResultBean> list = body.getResult();
                    mSecondList.clear();
                    mSecondList.addAll(list);
                    secondAdapter.notifyDataSetChanged();
                }
            }
        });

        // The event name joins a prefix and the position, so position 2 logs "life_first_2". A
        // non-null server entry goes to SuccessNative; with no entry, the position picks a fixed
        // local destination, and any position outside 0 to 3 does nothing beyond the log.
        firstAdapter.setOnItemClickListener(new LifeFragmentRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, HomeQhbBean.ResultBean resultBean) {
                //入口点击按钮事件
                CensusUtils.eventGs("life_first_"+p);
                if (resultBean != null){
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (p) {
                        case 0:
                            //优惠充值
                            InvokeMethod.invokeHome(mContext, "prepaidSeptember");
                            break;
                        case 1:
                            //抽奖
                            LuckDrawActivityModelImp imp = new LuckDrawActivityModelImp(mContext);
                            imp.toLuckDrawActivity();
                            break;
                        case 2:
                            OtherActivityUtil.toGoldSign(mContext);
                            break;
                        case 3:
                            OtherActivityUtil.toNeedLoginActivity(mContext, InvitationFriendActivity.class);
                            break;
                    }
                }
            }
        });


        // Same pattern as the top grid with the prefix "life_second_"; positions outside 0 to 4
        // only log the event.
        secondAdapter.setOnItemClickListener(new LifeFragmentSecondRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, HomeQhbBean.ResultBean resultBean) {
                //入口点击按钮事件
                CensusUtils.eventGs("life_second_"+p);
                if (resultBean != null){
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (p) {
                        case 0://极速义诊
                            OtherActivityUtil.toBCWebview(mContext, secondText[p],"https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                            break;
                        case 1: //平价药房
                            InvokeMethod.invokeHome(mContext,"healthPrescription");
                            break;
                        case 2:  //跳转广场舞项目
                            OtherActivityUtil.toNormalWebview(mContext,secondText[p],"https://cpu.baidu.com/1088/YOUR_APP_ID?scid=YOUR_SCID");
                            break;
                        case 3:  //AI照相馆
                            // The activity opens only when OtherTools.isLoginSuccess returns true.
                            if (OtherTools.isLoginSuccess(mContext)){
                                OtherActivityUtil.toOtherActivity(mContext,SuccessActivityCheck.class);
                            }
                            break;
                        case 4:  //更多功能
                            // The title extra is a literal here, not read from secondText.
                            Intent intent = new Intent(mContext,LittleVideoActivity.class);
                            intent.putExtra("title","更多功能");
                            mContext.startActivity(intent);
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void initSplashView(RecyclerView splash_recyclerview) {
        //滚动广告栏
        final SplashAdapter adapter = new SplashAdapter(mContext);
        ScollLinearLayoutManager manager =  new ScollLinearLayoutManager(mContext);
        manager.setSpeedSlow(35f);
        manager.setOrientation(RecyclerView.HORIZONTAL);
        splash_recyclerview.setLayoutManager(manager);
        splash_recyclerview.setAdapter(adapter);
        // Scrolling toward position Integer.MAX_VALUE aims at the far end, so the strip keeps
        // moving; its pace comes from the speed value given to ScollLinearLayoutManager above.
        splash_recyclerview.smoothScrollToPosition(Integer.MAX_VALUE);
        splash_recyclerview.setOnClickListener(null);
        splash_recyclerview.setEnabled(false);//广告栏不响应事件
    }

    @Override
    public void initStepCount(final int allStep) {
        // allStep is captured when this is called, and updataStep runs with that value on each
        // callback whose flag is true; a false flag uploads nothing.
        EventManager.getStepUpLoad(new UpLoadStepListener() {
            @Override
            public void loadListener(boolean isChack) {
               if (isChack)
                    updataStep(allStep);
            }
        });
    }

    @Override
    public void creatBottomView(RecyclerView nc_recyclerview) {
        // The list is local to this call and lives on only through the adapter and the menu
        // callback.
        final List<HomeQhbBean.ResultBean> mNcList = new ArrayList<>();
        final HomeNCRecyclerAdapter homeNCRecyclerAdapter = new HomeNCRecyclerAdapter(mContext,mNcList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext,RecyclerView.HORIZONTAL,false);
        nc_recyclerview.setLayoutManager(manager);
        nc_recyclerview.setAdapter(homeNCRecyclerAdapter);
        homeNCRecyclerAdapter.setOnItemClickListener(new HomeNCRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null){
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    // With no server entry, a click opens a fixed web page under the literal title
                    // passed here.
                    OtherActivityUtil.toWXPayWebview(mContext, "农业·农村","http://tv.cctv.com/cctv17/");
                }
            }
        });
        AppShow.getInstance().dealMenu("HomeBottomNc", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean body) {
                if (body.getState() == 200){
                    List<HomeQhbBean.ResultBean> list = body.getResult();
                    // A null or empty result, even with state 200, keeps the entries already
                    // shown.
                    if (list != null && list.size() > 0){
                        mNcList.clear();
                        mNcList.addAll(list);
                        homeNCRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }


    //上传步数
    private void updataStep(int step){
        // Four fields are signed: user id, phone, step count and timestamp.
        Map<String, String> params = new HashMap<>();
        // The same reqStamp goes into the signed map and into the call, so the timestamp sent
        // matches the one signed.
        long reqStamp = System.currentTimeMillis();
        // Requires KKConfig.user to be set; numbers become strings by appending an empty string.
        params.put("userid", KKConfig.user.getId()+"");
        params.put("telephone", KKConfig.user.getTelphone());
        params.put("stepNum", step+"");
        params.put("reqStamp", reqStamp +"");
        String sign = "";
        try {
            sign = Md5Util.getSignature(params, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        Call<stepBean> call = news2Money.upStep(KKConfig.user.getId(),KKConfig.user.getTelphone(),step, sign, reqStamp);
        // The success handler only logs the response body.
        new OkhttpPost<stepBean>(call).postRequest(new OkhttpPost.successResponse<stepBean>() {
            @Override
            public void success(stepBean body) {
                LogUtils.info(body.toString());
                body.getCode();
            }

        },true);
    }


}
