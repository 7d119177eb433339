/*
 * Shows nearby gas stations in a list, with filters for range, sort order, brand and oil number,
 * above a banner pager that turns a page every five seconds. onCreate sends a logged-out user to
 * the login screen and stops there. Otherwise it creates the service, list adapter and banner,
 * then requests a token. Only a successful token response starts the station list, brand and
 * oil-number loads. Each filter popup saves its choice with SPUtil and fetches the list again,
 * passing all four current filter fields. The saved values seed the filters the next time the
 * screen opens.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.OilStationViewAdapter;
import com.zenratix.kankanlife.adapter.OilTopAdapter;
import com.zenratix.kankanlife.custom.MyProgressDialog;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.OilBrandBean;
import com.zenratix.kankanlife.entity.OilModelBean;
import com.zenratix.kankanlife.entity.OilNearBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.mine.TestHe;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.OilInterface;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.NavigationUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.view.OilBrandPopupWindow;
import com.zenratix.kankanlife.view.OilDistancePopupWindow;
import com.zenratix.kankanlife.view.OilKmPopupWindow;
import com.zenratix.kankanlife.view.OilModelPopupWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class DiDiOilActivity extends BasicActivity {

    @BindView(R.id.oil_km_text)
    TextView mOilKmText;
    @BindView(R.id.oil_distance_text)
    TextView mOilDistanceText;
    @BindView(R.id.oil_brand_text)
    TextView mOilBrandText;
    @BindView(R.id.oil_model_text)
    TextView mOilModelText;
    @BindView(R.id.oil_button_01)
    RadioButton mOilButton01;
    @BindView(R.id.oil_button_02)
    RadioButton mOilButton02;
    @BindView(R.id.oil_button_03)
    RadioButton mOilButton03;
    @BindView(R.id.oil_radiogroup)
    RadioGroup mOilRadiogroup;
    @BindView(R.id.oil_view)
    RecyclerView mOilView;
    private OilInterface mOilInterface;
    private User mUser;
    /**
     * Labels indexed by KKConfig.oilDistance - 1, so oilDistance is expected to lie in 1..3; for
     * example, 1 selects "智能排序".
     */
    private String[] distance = {"智能排序", "距离优先", "价格优先"};
    /**
     * Indexed by the saved "oil_range" position, while the request sends position + 1; for
     * example, "500米" at index 6 is sent as range "7".
     */
    private String[] km = {"2km", "6km", "10km", "15km", "20km", "50km", "500米"};
    private OilStationViewAdapter mStationViewAdapter;
    private List<OilNearBean.ResultBean.GasInfoListBean> mGasInfoList = new ArrayList<>();
    private OilBrandPopupWindow mOilBrandPopupWindow;
    private OilModelPopupWindow mOilModelPopupWindow;
    /**
     * mRange, mBrandTypes and mSort hold the current filters; initOilList loads them from saved
     * values and the popups update them.
     */
    private String mRange;
    private String mBrandTypes;
    private String mSort;
    /**
     * Replaced with the saved choice before the first station request.
     */
    private String mOilNo="92";
    /**
     * Page size for every station request; RequestOilList always asks for page 1.
     */
    private int size=20;
    /**
     * Only the station-list request is given this dialog.
     */
    private MyProgressDialog mDialog;
    @BindView(R.id.oil_top_pager)
    ViewPager mOilTopPager;
    private List<HomeQhbBean.ResultBean> mTopPagerList = new ArrayList<>();
    /**
     * Built during activity construction, so the handler belongs to the main thread; a message
     * with what == 1 advances the banner by one page.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) { //handlemessage 即为处理消息方法。
            super.handleMessage(msg);
            if (msg.what == 1) {
                mOilTopPager.setCurrentItem(mOilTopPager.getCurrentItem() + 1);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_di_di_oil);
        ButterKnife.bind(this);
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            OtherActivityUtil.toOtherActivity(DiDiOilActivity.this, LoginActivity.class);
            return;
        }
        mOilInterface = RetrofitManager.getInstance2().create(OilInterface.class);
        LinearLayoutManager layoutManager = new LinearLayoutManager(DiDiOilActivity.this);
        mOilView.setLayoutManager(layoutManager);
        // The adapter shares mGasInfoList; RequestOilList changes that list in place and then
        // notifies the adapter.
        mStationViewAdapter = new OilStationViewAdapter(DiDiOilActivity.this, mGasInfoList);
        mOilView.setAdapter(mStationViewAdapter);
        initToken();
        // Shows the sort label before any saved sort has been read.
        mOilDistanceText.setText(distance[KKConfig.oilDistance - 1]);
        // Created after initToken is called; it is read only in RequestOilList, which runs from
        // the token's success callback.
        mDialog = new MyProgressDialog(this, "加载中...");
        initTop();
    }

    /**
     * Binds the pager to mTopPagerList, loads the "OilTopBanner" items into it, wires banner
     * clicks and starts the auto-advance loop.
     */
    private void initTop() {
        OilTopAdapter adapter = new OilTopAdapter(this, mTopPagerList);
        mOilTopPager.setAdapter(adapter);
        AppShow.getInstance().dealMenu("OilTopBanner", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean qhbBean) {
                // The list is replaced only on state 200 with a non-empty result, so a failed or
                // empty response keeps the current items.
                if (qhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = qhbBean.getResult();
                    if (result != null && result.size() > 0) {
                        mTopPagerList.clear();
                        mTopPagerList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        adapter.setBannerOnClick(new OilTopAdapter.bannerOnClick() {
            @Override
            public void onClick(int legthNum, HomeQhbBean.ResultBean qhb) {
                // A banner with data goes to SuccessNative; without data, legthNum 1 or 2 picks a
                // home method name, and any other value does nothing.
                if (qhb != null) {
                    new SuccessNative(DiDiOilActivity.this).getNative(qhb);
                } else {
                    if (legthNum == 1) {
                        InvokeMethod.invokeHome(DiDiOilActivity.this, "homeTwo3");
                    } else if (legthNum == 2) {
                        InvokeMethod.invokeHome(DiDiOilActivity.this, "borrowAndSave");
                    }
                }
            }
        });
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // The background thread only sleeps and posts; the pager itself changes on the
                // handler's thread.
                // Ends once the screen is closed.
                while (!isDestroyed()) {
                    // Sleeps before each post, so the first page change comes about five seconds
                    // after the screen opens.
                    SystemClock.sleep(5000); //休眠5秒钟
                    handler.sendEmptyMessage(1);
                }
            }
        });
    }

    /**
     * Sends the decrypted phone number and a timestamp. On state 200 it restores the saved oil
     * number, then starts the station list, brand and oil-number loads; none of them run if this
     * request fails.
     */
    private void initToken() {
        HashMap<String, Object> paramMap = new HashMap<>();
        paramMap.put("tel", DES.decrypt(mUser.getTelphone()));
        long timeMillis = System.currentTimeMillis();
        paramMap.put("timestamp", String.valueOf(timeMillis));
        String gsonString = GsonUtil.parseMapToJson(paramMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gsonString);
        // The header is built from the same map and timestamp as the body, so both must stay in
        // step.
        Map<String, String> token = OtherTools.getOilHeader(paramMap, timeMillis);
        Call<TestHe> call = mOilInterface.getOilToken(requestBody, token);
        new OkhttpPost<TestHe>(call).postRequest(new OkhttpPost.successResponse<TestHe>() {
            @Override
            public void success(TestHe auto) {
                if (auto.getState() == 200) {
                    // Cast to int because the model popup saves "choose_oil_model_no" as an int;
                    // 92 is used when nothing is saved.
                    mOilNo = (int) SPUtil.getParam(DiDiOilActivity.this, "choose_oil_model_no", 92) + "";
                    initOilList();
                    initOilBrand();
                    initOilModel();
                }
            }
        }, false);

    }

    /**
     * Sends no body, and the header comes from a null map and the time only. The brand popup
     * exists only after a state-200 reply, so the brand filter stays inert until then.
     */
    private void initOilBrand() {
        HashMap<String, Object> paramMap = null;
        long timeMillis = System.currentTimeMillis();
        Map<String, String> token = OtherTools.getOilHeader(paramMap, timeMillis);
        Call<OilBrandBean> call = mOilInterface.getOilBrand(token);
        new OkhttpPost<OilBrandBean>(call).postRequest(new OkhttpPost.successResponse<OilBrandBean>() {
            @Override
            public void success(OilBrandBean oilBrandBean) {
                if (oilBrandBean.getState() == 200) {
                    List<OilBrandBean.ResultBean> result = oilBrandBean.getResult();
                    mOilBrandPopupWindow = new OilBrandPopupWindow(DiDiOilActivity.this, result);
                }
            }
        }, false);
    }

    /**
     * Loads the oil-number groups and marks as checked every entry whose number equals the saved
     * one; all others are unchecked. The popup is then built from those flags.
     */
    private void initOilModel() {
        HashMap<String, Object> paramMap = null;
        long timeMillis = System.currentTimeMillis();
        Map<String, String> token = OtherTools.getOilHeader(paramMap, timeMillis);
        Call<OilModelBean> call = mOilInterface.getOilModel(token);
        new OkhttpPost<OilModelBean>(call).postRequest(new OkhttpPost.successResponse<OilModelBean>() {
            @Override
            public void success(OilModelBean oilModelBean) {
                if (oilModelBean.getState() == 200) {
                    List<OilModelBean.ResultBean> result = oilModelBean.getResult();
                    int choose_oil_model_no = (int) SPUtil.getParam(DiDiOilActivity.this, "choose_oil_model_no", 92);
                    int oilModelMax = result.size();
                    for (int i = 0; i < oilModelMax; i++) {
                        List<OilModelBean.ResultBean.OliNoListBean> oliNoList = result.get(i).getOliNoList();
                        int oilNoListMax = oliNoList.size();
                        for (int j = 0; j < oilNoListMax; j++) {
                            OilModelBean.ResultBean.OliNoListBean oliNoListBean = oliNoList.get(j);
                            // For example, with 95 saved, every entry numbered 95 is checked. If
                            // several match, the label shows the last one's name; with no match,
                            // the label stays as it was.
                            if (oliNoListBean.getOilNo() == choose_oil_model_no) {
                                oliNoListBean.setChecked(true);
                                mOilModelText.setText(oliNoListBean.getOilName());
                            } else {
                                oliNoListBean.setChecked(false);
                            }
                        }
                    }
                    // Sets mOilNo to the same saved value that initToken already set.
                    mOilNo = choose_oil_model_no + "";
                    mOilModelPopupWindow = new OilModelPopupWindow(DiDiOilActivity.this, result);
                }
            }
        }, false);
    }

    /**
     * Restores the saved range, sort and brand filters and requests the first page. It also
     * installs the item, navigation and load-more listeners on the adapter.
     */
    private void initOilList() {

        // The default position 5 shows "50km" and sends range "6".
        int oil_range = (int) SPUtil.getParam(this, "oil_range", 5);
        mOilKmText.setText(km[oil_range]);
        mRange = (oil_range + 1) + "";

        // Sort is stored as a string, unlike range, which is stored as an int position; the
        // default is "1".
        mSort = (String) SPUtil.getParam(this, "oil_sort", "1");

        // An empty string means no brand filter, and RequestOilList then leaves brandTypes out.
        mBrandTypes = (String) SPUtil.getParam(this, "oil_brandTypes", "");
        RequestOilList(mRange, mSort, mBrandTypes, mOilNo, size);
        mStationViewAdapter.setOnItemClickListener(new OilStationViewAdapter.OnItemClickListener() {
            @Override
            public void onClick(OilNearBean.ResultBean.GasInfoListBean gasInfoListBean) {
                Intent intent = new Intent(DiDiOilActivity.this, DiDiOilDetailActivity.class);
                // The station object goes in as an extra, so it must be a type Intent can carry.
                intent.putExtra("gasInfo", gasInfoListBean);
                startActivity(intent);
            }
        });
        mStationViewAdapter.setOnNavigationClick(new OilStationViewAdapter.onNavigationClick() {
            @Override
            public void navigation(String latitude, String longitude) {
                LogUtils.info(latitude+"/"+longitude);
                NavigationUtils.navigationToApp(DiDiOilActivity.this, latitude, longitude);
            }
        });
        mStationViewAdapter.setOnLoadMore(new OilStationViewAdapter.OnLoadMore() {
            @Override
            public void loadMore() {

            }
        });

    }

    /**
     * Builds the JSON body from the user's phone, location, filters and paging, then signs it with
     * a header built from the whole map. On state 200 it replaces the shared list.
     */
    private void RequestOilList(String range, String sort, String brandTypes, String oilNo, int pageSize) {
        HashMap<String, Object> paramMap = new HashMap<>();
        // Fallback coordinates, used only when GpsUtil has no fix.
        String lat = "31.0442";
        String lgn = "121.4054";

        if (GpsUtil.getGpsInfo() != null) {
            lat = GpsUtil.getGpsInfo().getLatitude();
            lgn = GpsUtil.getGpsInfo().getLongitude();
        }
        paramMap.put("userPhone", DES.decrypt(mUser.getTelphone()));
        paramMap.put("userLatStr", lat);
        paramMap.put("userLngStr", lgn);
        paramMap.put("range", range);
        // brandTypes is sent only when it is non-null and non-empty.
        if (brandTypes != null && !brandTypes.equals("")) {
            paramMap.put("brandTypes", brandTypes);
        }
        paramMap.put("sort", sort);
        paramMap.put("oilNo", oilNo);
        paramMap.put("pageSize", pageSize);
        // Always page 1, so each call replaces the list instead of adding to it.
        paramMap.put("pageIndex", 1);
        long timeMillis = System.currentTimeMillis();
        paramMap.put("timestamp", String.valueOf(timeMillis));
        String gsonString = GsonUtil.parseMapToJson(paramMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), gsonString);
        // Built after every parameter is in the map; a parameter added after this line would not
        // be covered by the header.
        Map<String, String> token = OtherTools.getOilHeader(paramMap, timeMillis);
        Call<OilNearBean> call = mOilInterface.getNearOil(requestBody, token);
        new OkhttpPost<OilNearBean>(call, mDialog).postRequest(new OkhttpPost.successResponse<OilNearBean>() {
            @Override
            public void success(OilNearBean oilNearBean) {
                if (oilNearBean.getState() == 200) {
                    OilNearBean.ResultBean result = oilNearBean.getResult();
                    List<OilNearBean.ResultBean.GasInfoListBean> gasInfoList = result.getGasInfoList();
                    // Cleared before adding, so a null station list from a successful reply leaves
                    // the list empty.
                    mGasInfoList.clear();
                    if (gasInfoList != null) {
                        mGasInfoList.addAll(gasInfoList);
                    }
                    mStationViewAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }


    /**
     * Handles the four filter labels, the order button and the return button.
     */
    @OnClick({R.id.oil_km_text, R.id.oil_distance_text, R.id.oil_brand_text, R.id.oil_model_text, R.id.oil_return, R.id.oil_order})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.oil_km_text:
                // The popup is given the saved position so it can show the current choice.
                int oil_range = (int) SPUtil.getParam(this, "oil_range", 5);

                OilKmPopupWindow oilKmPopupWindow = new OilKmPopupWindow(this, oil_range);
                oilKmPopupWindow.show(mOilKmText);
                oilKmPopupWindow.setOnClick(new OilKmPopupWindow.OnClick() {
                    @Override
                    public void click(int position) {
                        mOilKmText.setText(km[position]);
                        // For example, position 0 ("2km") sends range "1". The request goes out
                        // before the position is saved.
                        mRange = String.valueOf(position + 1);
                        RequestOilList(mRange, mSort, mBrandTypes, mOilNo, size);
                        SPUtil.setParam(DiDiOilActivity.this, "oil_range", position);
                    }
                });

                break;
            case R.id.oil_distance_text:
                OilDistancePopupWindow oilDistancePopupWindow = new OilDistancePopupWindow(this);
                oilDistancePopupWindow.setOnDistanceClick(new OilDistancePopupWindow.onDistanceClick() {
                    @Override
                    public void click(int position) {

                        // The label comes from KKConfig.oilDistance, not from position. The saved
                        // and requested sort is the position as a string; for example, position 2
                        // sends sort "2".
                        mOilDistanceText.setText(distance[KKConfig.oilDistance - 1]);
                        SPUtil.setParam(DiDiOilActivity.this, "oil_sort", String.valueOf(position));
                        mSort = String.valueOf(position);
                        RequestOilList(mRange, mSort, mBrandTypes, mOilNo, size);
                    }
                });
                oilDistancePopupWindow.show(mOilDistanceText);
                break;
            case R.id.oil_brand_text:
                // The popup is null until initOilBrand has succeeded, and until then a click does
                // nothing. Each click replaces the listener.
                if (mOilBrandPopupWindow != null) {
                    mOilBrandPopupWindow.setOnClick(new OilBrandPopupWindow.OnClick() {
                        @Override
                        public void click(String id) {
                            LogUtils.info("品牌:" + id);
                            mBrandTypes = id;
                            RequestOilList(mRange, mSort, mBrandTypes, mOilNo, size);
                            SPUtil.setParam(DiDiOilActivity.this, "oil_brandTypes", id);
                        }
                    });
                    mOilBrandPopupWindow.show(mOilBrandText);
                }

                break;
            case R.id.oil_model_text:
                // Likewise null until initOilModel has succeeded.
                if (mOilModelPopupWindow != null) {
                    mOilModelPopupWindow.show(mOilModelText);
                    mOilModelPopupWindow.setOnModelClick(new OilModelPopupWindow.onModelClick() {
                        @Override
                        public void click(int id, String title) {
                            // Saved as an int, which is the type initToken and initOilModel cast
                            // it back to.
                            SPUtil.setParam(DiDiOilActivity.this, "choose_oil_model_no", id);
                            mOilNo = id + "";
                            mOilModelText.setText(title);
                            RequestOilList(mRange, mSort, mBrandTypes, mOilNo, size);
                        }
                    });
                }
                break;
            case R.id.oil_order:
                OtherActivityUtil.toOtherActivity(DiDiOilActivity.this, DiDiOilOrderActivity.class);

                break;
            case R.id.oil_return:
                // Finishing the screen leads to its destruction, which ends the banner loop at its
                // next check.
                finish();
                break;
        }
    }

}
