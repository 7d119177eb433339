/*
 * Builds a discover screen of four icon grids, each filled by HomeGridViewAdapter from label and
 * icon arrays paired by index, and routes each tap by position to a web page, an activity or a
 * toast. Every handler first sends a tracking event whose name joins a grid digit with the
 * one-based position. The travel and life handlers then add one to a tap counter for the tapped
 * label in private preferences. Views are bound in onCreateView, and adapters, preferences and
 * listeners are set up later in onActivityCreated, which relies on that binding.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.GovernmentActivity;
import com.zenratix.kankanlife.activity.MainActivity;
import com.zenratix.kankanlife.activity.SuccessActivityCheck;
import com.zenratix.kankanlife.adapter.HomeGridViewAdapter;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.card_collection.AreaSelectActivity;
import com.zenratix.kankanlife.custom.MyGridView_NoLine;
import com.zenratix.kankanlife.entity.ClassInfo;
import com.zenratix.kankanlife.entity.PublishClass;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.Obtain_Activity;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.AuthQueryActivity;
import com.zenratix.kankanlife.piggybank.RequestManager;
import com.zenratix.kankanlife.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderApplyActivityActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderIntroduceActivity;
import com.zenratix.kankanlife.piggybank.service_provides.NewProviderWebviewActivity;
import com.zenratix.kankanlife.piggybank.service_provides.bean.NewProviderQueryBean;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.video.LittilVideo;
import com.zenratix.kankanlife.web.WXPayWebActivity;

import java.util.List;

import retrofit2.Call;

public class DiscoverFragment extends Fragment {

    /**
     * Set by ButterKnife.bind in onCreateView and cleared again when the bindings are unbound.
     */
    @BindView(R.id.discover_gridview01)
    MyGridView_NoLine discoverGridview01;
    @BindView(R.id.discover_gridview03)
    MyGridView_NoLine discoverGridview03;
    @BindView(R.id.discover_gridview04)
    MyGridView_NoLine discoverGridview04;
    @BindView(R.id.discover_gridview_hearth)
    MyGridView_NoLine discoverGridviewHearth;

    private Context context;

    /**
     * Preferences file used as a tap-count store keyed by item label; it is opened in
     * onActivityCreated, and the editor is kept for reuse on every tap.
     */
    private SharedPreferences preferences;
    private SharedPreferences.Editor editor;
    /**
     * Icons for the first grid, paired by index with gridview_items01; it has seven entries, for
     * positions 0 to 6.
     */
    private int[] gridview_imgs01 = {R.drawable.home_top_auth, R.drawable.bind_id, R.drawable
            .zhengwu, R.drawable.discover_shebaoka, R.drawable.obtain_collect, R.drawable.jisuanqi,R.drawable.zhinengkefubk};
    /**
     * Labels for the first and travel grids, loaded from string-array resources in
     * onActivityCreated, so they are null before it runs.
     */
    private String[] gridview_items01;
    private String[] gridview_items03;
    private int[] gridview_imgs03 = {R.drawable.discover_gridview03_icon01, R.drawable
            .discover_gridview03_icon02, R.drawable.discover_gridview03_icon03,R.drawable.home_gridview_icon08};
    /**
     * Life grid labels and icons, paired by index; its eight entries match cases 0 to 7 in the
     * handler.
     */
    private String[] gridview_items04 = {"诸葛找房", "万年历", "抢红包", "菜谱", "快递查询", "周边游", "看视频","AI照相馆"};
    private int[] gridview_imgs04 = {R.drawable.zhugezhaofang, R.drawable.home_gridview_icon09,
            R.drawable.qianghongbao_dis, R.drawable.discover_gridview04_icon14, R.drawable.discover_gridview01_icon05, R
            .drawable.discover_gridview03_icon12,R.drawable.video,R.drawable.discover_zhengjianzhao};

    /**
     * Health grid labels and icons; the handler uses item_hearth[position] as the page title for
     * positions 0 and 2.
     */
    private String[] item_hearth = {"大病筹款","快速问诊","海外医疗","医院挂号"};
    private int[] imgs_hearth = {R.drawable.hearth_01,R.drawable.hearth_02,R.drawable.hearth_03,R.drawable.hearth_05};

    private Call<ClassInfo<List<PublishClass>>> call_publish_super_class;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_discover, container, false);
        // Binds the four grid fields; the adapters and listeners set in onActivityCreated depend
        // on them being non-null.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The hosting activity serves as context for preferences, adapters, intents and web view
        // helpers.
        context = getActivity();
        preferences = context.getSharedPreferences("kankanshebao_guide", Context.MODE_PRIVATE);
        editor = preferences.edit();
        // The first grid's string array needs at least seven items, because case 6 of its handler
        // reads gridview_items01[6].
        gridview_items01 = MyApplication.res.getStringArray(R.array.discover_gridview01);
        gridview_items03 = MyApplication.res.getStringArray(R.array.discover_gridview03);
        discoverGridview01.setAdapter(new HomeGridViewAdapter(context, gridview_items01,
                gridview_imgs01));
        discoverGridview03.setAdapter(new HomeGridViewAdapter(context, gridview_items03,
                gridview_imgs03));
        discoverGridviewHearth.setAdapter(new HomeGridViewAdapter(context ,item_hearth,imgs_hearth));
        discoverGridviewHearth.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Event id is "discover_icon_4" plus position+1, so the first health cell sends
                // discover_icon_41.
                CensusUtils.eventGs("discover_icon_"+"4"+(position+1));
                switch (position){
                    case 0:
                        // KKConfig.user's id is read only inside the login-checked branch and
                        // appended to the page URL as loginId.
                        if (OtherTools.isLoginSuccess(getActivity())){
                            startWebIntent(item_hearth[position],"https://c.axzchou.com/index.php?channel=kankan&loginId="+ KKConfig.user.getId());
                        }
                        break;
                    case 1:
                        if (OtherTools.isLoginSuccess(getActivity())){
                            // This page opens through toBCWebview with a fixed title instead of
                            // startWebIntent.
                            OtherActivityUtil.toBCWebview(context,"快速问诊","https://m.haodf.com/nopen/activity?partnerkey=YOUR_PARTNER_KEY");
                        }
                        break;
                    case 2:
                        if (OtherTools.isLoginSuccess(getActivity())){
                            startWebIntent(item_hearth[position],"http://www.zhonghuijia.cn?channel=kankan&loginId="+ KKConfig.user.getId());
                        }
                        break;
                    case 3:
                        if (OtherTools.isLoginSuccess(context)){
                            // haodaifu receives a ForeignToken callback. The URL it hands back is
                            // opened in the BC web view titled 医疗服务.
                            new ForeignAccessImp(context,KKConfig.user).haodaifu(new ForeignToken() {
                                @Override
                                public void getForeignToken(String url) {
                                    OtherActivityUtil.toBCWebview(context,"医疗服务",url);
                                }

                            });
                        }
                        break;
                    case 4:
                        OtherTools.shortToast("功能开发中...");
                        break;
                }
            }
        });
        discoverGridview01.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Event ids here are "discover_icon_1" plus position+1. For example, position 5
                // sends discover_icon_16.
                CensusUtils.eventGs("discover_icon_"+"1"+(position+1));
                switch (position) {
                    case 0:
                        // Cases 0 to 4 navigate only when isLoginSuccess returns true; otherwise
                        // this handler does nothing more.
                        if (OtherTools.isLoginSuccess(context)) {
                            startIntent(MainActivity.class);
                        }
                        break;
                    case 1:
                        if (OtherTools.isLoginSuccess(context)) {
                            Intent intent1 = new Intent(context, AuthQueryActivity.class);
                            startActivity(intent1);
                        }
                        break;
                    case 2:
                        if (OtherTools.isLoginSuccess(context)) {
                            startIntent(GovernmentActivity.class);
                        }
                        break;
                    case 3:
                        if (OtherTools.isLoginSuccess(context)) {
                            Intent intent3 = new Intent(getActivity(), AreaSelectActivity
                                    .class);
                            // The area screen is started with an extra "choose" whose value is
                            // also "choose".
                            intent3.putExtra("choose", "choose");
                            startActivity(intent3);
                        }
                        break;
                    case 4:
                        if (OtherTools.isLoginSuccess(context)) {
                            Intent intent4 = new Intent(getContext(), Obtain_Activity
                                    .class);
                            startActivity(intent4);
                        }
                        break;
                    case 5:
                        // The calculator page opens without a login check.
                        startWebIntent("社保计算器", "http://www.wodeshebao.com/calc/index.html");
                        break;
                    case 6:
                        // The title is the seventh label from the resource array, and the page
                        // opens through toPayWebview.
                        OtherActivityUtil.toPayWebview(context, gridview_items01[6], "https://h5" +
                                ".example/appH5/appoutlink/#/customer");
                        break;
                    // Any position above 6 only shows the "not public" toast.
                    default:
                        OtherTools.shortToast(MyApplication.res.getString(R.string
                                .this_area_not_public));
                }
            }
        });
        discoverGridview03.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Travel grid ids are "discover_icon_3" plus position+1.
                CensusUtils.eventGs("discover_icon_"+"3"+(position+1));
                switch (position) {
                    case 0:
                        // Cases 0 to 3 open partner pages in the web activity, each titled with
                        // the tapped label.
                        startWebIntent(gridview_items03[position], "https://m.ctrip" +
                                ".com/webapp/train/?allianceid=452800&sid=949980&sourceid=2055&popup=close&autoawaken=close&hiderecommapp=1");
                        break;
                    case 1:
                        startWebIntent(gridview_items03[position], "https://m.ctrip" +
                                ".com/webapp/bus/?allianceid=452800&sid=949980&sourceid=2055&popup=close&autoawaken=close");
                        break;
                    case 2:
                        startWebIntent(gridview_items03[position], "https://m.ctrip" +
                                ".com/html5/Flight/?allianceid=452800&sid=949980&sourceid=2055&popup=close&autoawaken=close");
                        break;
                    case 3:
                        startWebIntent(gridview_items03[position], "http://m.ctrip" +
                                ".com/webapp/Hotel/?allianceid=452800&sid=949980&sourceid=xx&popup=close&autoawaken=close");
                        break;
                    default:
                        OtherTools.shortToast(MyApplication.res.getString(R.string
                                .this_area_not_public));
                        break;
                }
                // The counter runs on every tap, including the default branch. If a label's stored
                // count is 2, it becomes 3. Cells that share a label share one count.
                int count = preferences.getInt(gridview_items03[position], 0);
                editor.putInt(gridview_items03[position], count + 1);
                // commit writes synchronously on the calling thread, and its boolean result is not
                // checked.
                editor.commit();
            }
        });
        discoverGridview04.setAdapter(new HomeGridViewAdapter(context, gridview_items04,
                gridview_imgs04));
        discoverGridview04.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // This grid uses digit 2, giving ids discover_icon_21 to discover_icon_28 for its
                // eight cells.
                CensusUtils.eventGs("discover_icon_"+"2"+(position+1));
                switch (position) {
                    case 0:
                        startWebIntent(gridview_items04[position], "http://m.zhuge" +
                                ".com/city/house/?ad_source=cpc_kankanshebao&spread=sem_cpc_kankanshebao");
                        break;
                    case 1:
                        startWebIntent("万年历", "https://h5" +
                                ".example/appH5/calendar/#/");
                        break;
                    case 2:
                        // A new HomeFragmentModelImp is created for each tap and left to handle
                        // the red-packet flow.
                        new HomeFragmentModelImp(context).getHbActivity();
                        break;
                    case 3:
                        startWebIntent(gridview_items04[position], "https://m.renrenshipu" +
                                ".com/indexnew.html");
                        break;
                    case 4:
                        startWebIntent(gridview_items04[position], "https://m.kuaidi100" +
                                ".com/index_all.html");
                        break;
                    case 5:
                        startWebIntent(gridview_items04[position], "https://www.ctrip.com/");
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(),LittilVideo.class));
                        break;
                    case 7:
                        // Cases 6 and 7 open native screens rather than web pages.
                        OtherActivityUtil.toOtherActivity(context, SuccessActivityCheck.class);
                        break;
                    default:
                        OtherTools.shortToast(MyApplication.res.getString(R.string
                                .this_area_not_public));
                        break;
                }
                // Same label-keyed tap counter as the travel grid, committed after every tap.
                int count = preferences.getInt(gridview_items04[position], 0);
                editor.putInt(gridview_items04[position], count + 1);
                editor.commit();
            }
        });
    }

    /**
     * After a login check, this sends the user's decrypted phone number to the provider query and
     * branches on the reply state. State 200 carries an encrypted JSON result that is decrypted
     * and parsed into a ResultBean. State 205 opens the introduction screen. Any other state shows
     * the reply's description as a toast.
     */
    private void toNewBusiness() {
        if (OtherTools.isLoginSuccess(context)) {
            RequestManager.requestBcPost(RequestManager.creatPro()
                    .providerQuery(DES.decrypt(KKConfig.user.getTelphone())), null, new BCCallBackListener() {
                @Override
                public void callListener(Object o) {
                    // The listener receives a plain Object, which is cast to TestHe; a reply of
                    // another type would throw ClassCastException.
                    TestHe bcInformation = (TestHe) o;
                    int state = bcInformation.getState();
                    if (state == 200) {
                        String result = (String) bcInformation.getResult();
                        String result1 = DES.decrypt(result);
                        NewProviderQueryBean.ResultBean resultBean = GsonUtil.parseJsonToBean(result1,
                                NewProviderQueryBean.ResultBean.class);
                        // Audit status "1" opens the provider web view with the id and agency
                        // level. Any other status, for example "0", opens the apply screen with
                        // the whole bean as the "detail" extra.
                        if (resultBean.getAuditStatus().equals("1")) {
                            int id = resultBean.getId();
                            int agencyLevel = resultBean.getAgencyLevel();
                            Intent intent = new Intent(context,
                                    NewProviderWebviewActivity.class);
                            intent.putExtra("id", id);
                            intent.putExtra("level",agencyLevel);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(context,
                                    NewProviderApplyActivityActivity.class);
                            intent.putExtra("detail", resultBean);
                            startActivity(intent);
                        }
                    } else if (state == 205) {
                        OtherActivityUtil.toOtherActivity(context,
                                NewProviderIntroduceActivity.class);
                    } else {
                        OtherTools.shortToast(bcInformation.getDescript());
                    }
                }
            });
        }
    }

    /**
     * Starts the given activity class with no extras.
     */
    void startIntent(Class aClass) {
        startActivity(new Intent(context, aClass));
    }

    /**
     * Opens WXPayWebActivity with the page under "url" and its title under "titlebarName"; most
     * web tiles on this screen go through here.
     */
    void startWebIntent(String name, String url) {
        Intent intent = new Intent(context, WXPayWebActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("titlebarName", name);
        startActivity(intent);
    }
}
