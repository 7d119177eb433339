/*
 * Builds the app's home screen. It shows a header image, a weather line, an auto-advancing banner
 * with a dot indicator, several icon grids, a switchable bottom section and a notice/news panel.
 * onActivityCreated runs the init methods in a fixed order. Most of them attach an adapter to an
 * empty list, ask AppShow for a named menu, and refill that same list in place when the reply has
 * state 200 and a non-empty result. Item clicks go to SuccessNative when the adapter passes a
 * result bean and otherwise fall back to a fixed action chosen by position. The notice panel is
 * refreshed by flashPanelPushRecord, first with no user and later from the static observer that
 * initFunctionPanel installs and onDestroy clears.
 */
package com.zenratix.kankanlife.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.HomeBottomRecyclerAdapter;
import com.zenratix.kankanlife.adapter.HomeNCRecyclerAdapter;
import com.zenratix.kankanlife.adapter.HomePushPanelListAdapter;
import com.zenratix.kankanlife.adapter.HomeThirdFragmentRecyclerAdapter;
import com.zenratix.kankanlife.adapter.HomeTopMainAdapter;
import com.zenratix.kankanlife.adapter.WeibaoAdapter;
import com.zenratix.kankanlife.allowance.MyWebView;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.custom.MyListView;
import com.zenratix.kankanlife.entity.Function;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.NewNewsBean;
import com.zenratix.kankanlife.entity.TencentWeatherBean;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.inter_face.TencentListener;
import com.zenratix.kankanlife.inter_face.WeatherModel;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.AuthQueryActivity;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observer;

public class HomeFragment extends Fragment {

    @BindView(R.id.nongcun_re)
    LinearLayout mNongCunRe;
    @BindView(R.id.six_re)
    LinearLayout mSixRe;
    @BindView(R.id.text_life)
    TextView mTextLife;
    @BindView(R.id.text_nc)
    TextView mTextNc;
    @BindView(R.id.nc_recyview)
    RecyclerView mNcRecyview;
    @BindView(R.id.title_bar_image)
    ImageView title_bar_image;
    @BindView(R.id.home_main_view)
    RecyclerView mHomeMainView;
    @BindView(R.id.home_weather_address)
    TextView mHomeWeatherAddress;
    @BindView(R.id.home_weather_tem)
    TextView mHomeWeatherTem;
    /**
     * Set to the host activity in onActivityCreated. Every init method, adapter and network
     * callback below reads it, so none of them may run before that assignment.
     */
    private Context mContext;

    /**
     * Adapter for the function panel list, created in initFunctionPanel over functionList.
     */
    private HomePushPanelListAdapter homePushPanelListAdapter;

    /**
     * Panel entries; initFunctionPanel adds the helper entry each time it runs and nothing in this
     * class removes entries.
     */
    private List<Function> functionList = new ArrayList<>();

    /**
     * Backing list for the five-column icon grid; the NewHomeMenu callback clears and refills this
     * same object, then notifies the adapter that was built with it.
     */
    private List<HomeQhbBean.ResultBean> mHomeTopList = new ArrayList<>();

    /**
     * Banner entries; the ShouYeBanner callback refills this list and builds one indicator dot per
     * entry.
     */
    private List<HomeQhbBean.ResultBean> mCenterPagerList = new ArrayList<>();

    /**
     * Indicator dots in banner order, each tagged with its index; onPageSelected compares those
     * tags with the selected page to pick the highlighted dot.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();
    /**
     * Backing list for the four-column top grid, replaced wholesale by the HomeTopMenuVB callback.
     */
    private List<HomeQhbBean.ResultBean> mHomeMainList = new ArrayList<>();

    /**
     * Retrofit service from RetrofitManager.getInstance(), used for the notice request; dealView
     * builds a separate one from getInstance2().
     */
    private InformationService informationService;
    /**
     * Renders the panel's default news and the helper line. It is created in onActivityCreated
     * before initFunctionPanel, which calls into it straight away through
     * flashPanelPushRecord(null).
     */
    private HomeFragmentModel mHomeFragmentModel;
    /**
     * Static, so code outside this fragment can push a User into the panel; each onNext re-runs
     * flashPanelPushRecord with that user. It holds the observer of whichever instance ran
     * initFunctionPanel last.
     */
    public static Observer<User> observer;
    /**
     * This fragment's own observer, kept so onDestroy can tell whether the static field still
     * points at it.
     */
    private Observer<User> mPanelObserver;

    @BindView(R.id.news_re)
    RelativeLayout mNewsRe;
    @BindView(R.id.weibao_pager)
    ViewPager mViewPager;
    @BindView(R.id.viewpager_point)
    LinearLayout mViewpagerPoint;
    @BindView(R.id.home_new_recyview)
    RecyclerView mHomeNewRecyview;
    @BindView(R.id.news_one_flipper)
    TextView mFirstNews;
    @BindView(R.id.soncend_flipper)
    ViewFlipper mSoncendFlipper;
    @BindView(R.id.news_two_flipper)
    TextView mSoncendNews;
    @BindView(R.id.bottom_recyview)
    RecyclerView mBottomRecyview;
    @BindView(R.id.auth_re)
    RelativeLayout mAuthRe;
    @BindView(R.id.auth_new_tip)
    TextView mAuthNewTip;
    @BindView(R.id.function_push_panel_listview)
    MyListView functionPushPanelListview;
    @BindView(R.id.first_auth)
    TextView mFirstAuth;
    @BindView(R.id.first_auth_time)
    TextView mFirstAuthTime;

    /**
     * Built without an explicit Looper, so it uses the looper of the thread that constructs the
     * fragment. It is the target of the initAuto runnable's ticks.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only message 1 is handled; it moves the banner one page forward. ViewPager clamps
            // setCurrentItem to its page count, so what a step past the last page does depends on
            // how many pages WeibaoAdapter reports.
            if (msg.what == 1) {
                mViewPager.setCurrentItem(mViewPager.getCurrentItem() + 1);
            }
        }
    };
    /**
     * Read by the initAuto runnable on every tick; onDestroy sets it false and onResume sets it
     * true.
     */
    private boolean isLoop = true;
    private WeibaoAdapter weibaoAdapter;

    /**
     * Menu key passed to AppShow.dealMenuList to fetch the header image entry.
     */
    private final String HomeActivityMenu = "HomeActivityMenuVB";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment manager adds the view to the container
        // itself.
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The init calls below rely on mContext, informationService and mHomeFragmentModel, so
        // these three assignments must come first.
        mContext = getActivity();
        informationService = RetrofitManager.getInstance().create(InformationService.class);
        mHomeFragmentModel = new HomeFragmentModelImp(mContext);
        // Starts the banner timer before the banner adapter exists; the first tick comes only
        // after 5000 ms, by which time initCenterPager has set the adapter.
        initAuto();
        initIcon();
        initCenterPager();
        initTopMainView();
        // Must follow the creation of mHomeFragmentModel, because flashPanelPushRecord(null)
        // inside it uses the model at once.
        initFunctionPanel();
        initBottom();
        initTopMainBkgData();
    }

    /**
     * Loads the header image from the first HomeActivityMenuVB entry and makes a tap on it open
     * that entry.
     */
    private void initTopMainBkgData() {
        AppShow.getInstance().dealMenuList(HomeActivityMenu, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> mMenuList) {
                // Assumes the callback delivers at least one entry, because get(0) on an empty
                // list throws.
                HomeQhbBean.ResultBean resultBean = mMenuList.get(0);
                // isDestroyed exists only from API 17 (JELLY_BEAN_MR1), and Glide refuses to start
                // a load for a destroyed activity. Below API 17, or once the activity is
                // destroyed, nothing is loaded and no click listener is set.
                if (mContext instanceof Activity) {
                    Activity activity = (Activity) mContext;
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                        if (!activity.isDestroyed()) {
                            // The URL is a fixed prefix plus the entry's menu icon path. The
                            // placeholder shows until the image arrives, and AUTOMATIC lets Glide
                            // choose what to cache on disk.
                            Glide.with(mContext)
                                    .load("http://static.example/" + resultBean.getMenuIcon())
                                    .listener(new RequestListener<Drawable>() {
                                        @Override
                                        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                            // Returning false keeps Glide's normal failure
                                            // handling; no error drawable is set on this request.
                                            return false;
                                        }

                                        @Override
                                        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                            // FIT_XY stretches the drawable to fill the bounds
                                            // computed below.
                                            if (title_bar_image.getScaleType() != ImageView.ScaleType.FIT_XY) {
                                                title_bar_image.setScaleType(ImageView.ScaleType.FIT_XY);
                                            }
                                            ViewGroup.LayoutParams params = title_bar_image.getLayoutParams();
                                            // Keeps the image's aspect ratio across the view's
                                            // content width. A 1080 px view with no padding and a
                                            // 750×300 image gives a scale of 1.44 and a height of
                                            // 432. Before layout getWidth() is 0, so the height
                                            // would be only the vertical padding.
                                            int vw = title_bar_image.getWidth() - title_bar_image.getPaddingLeft() - title_bar_image.getPaddingRight();
                                            float scale = (float) vw / (float) resource.getIntrinsicWidth();
                                            int vh = Math.round(resource.getIntrinsicHeight() * scale);
                                            params.height = vh + title_bar_image.getPaddingTop() + title_bar_image.getPaddingBottom();
                                            title_bar_image.setLayoutParams(params);
                                            // False lets Glide go on to set the drawable into
                                            // title_bar_image itself.
                                            return false;
                                        }
                                    })
                                    .placeholder(R.drawable.home_new_top)
                                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                                    .into(title_bar_image);

                            // A view holds only one click listener, so this replaces the one
                            // ButterKnife bound to title_bar_image through onClick. After this
                            // runs, a tap opens the menu entry instead of that case.
                            title_bar_image.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new SuccessNative(mContext).getNative(resultBean);
                                }
                            });
                        }
                    }
                }
            }
        });
    }

    /**
     * Picks the bottom section from the first HomeBottomSwitch entry: content "1001" shows the
     * rural strip and fills it through initNc, and any other content shows the grid section and
     * fills it through initLife.
     */
    private void initBottom() {
        AppShow.getInstance().dealMenu("HomeBottomSwitch", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                // A non-200 state still runs initNc but leaves both sections' visibility as the
                // layout set it; a 200 state with an empty result does nothing.
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> mResult = homeQhbBean.getResult();
                    if (mResult != null && mResult.size() > 0) {
                        HomeQhbBean.ResultBean resultBean = mResult.get(0);
                        String showName = resultBean.getMenuName();
                        if (resultBean.getContent().equals("1001")) {
                            mNongCunRe.setVisibility(View.VISIBLE);
                            mSixRe.setVisibility(View.GONE);
                            mTextNc.setText(showName);
                            initNc();
                        } else {
                            mNongCunRe.setVisibility(View.GONE);
                            mSixRe.setVisibility(View.VISIBLE);
                            mTextLife.setText(showName);
                            initLife();
                        }
                    }
                } else {
                    initNc();
                }
            }
        });
    }

    /**
     * Two-column vertical grid over a local list. The adapter and the HomeBottomIcon callback
     * share that list through the closure, so the callback can fill it after the adapter is
     * attached.
     */
    private void initLife() {
        List<HomeQhbBean.ResultBean> mBottomeList = new ArrayList<>();
        GridLayoutManager mBottomLayoutManager = new GridLayoutManager(mContext, 2, RecyclerView.VERTICAL, false);
        mBottomRecyview.setLayoutManager(mBottomLayoutManager);
        HomeBottomRecyclerAdapter homeBottomRecyclerAdapter = new HomeBottomRecyclerAdapter(mContext, mBottomeList);
        mBottomRecyview.setAdapter(homeBottomRecyclerAdapter);
        homeBottomRecyclerAdapter.setOnItemClickListener(new HomeBottomRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon, HomeQhbBean.ResultBean resultBean) {
                // Server entries open through SuccessNative. A null bean falls back to one of four
                // fixed web or native actions by position, and positions above 3 do nothing.
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (positon) {
                        case 0:
                            String shebaoUrl = "http://www.wodeshebao.com/calc/index.html";
                            OtherActivityUtil.toWXPayWebview(mContext, "社保计算器", shebaoUrl);
                            break;
                        case 1:
                            String dbzfUrl = "https://www.shuidichou.com/tf/ads/business/register?channel=BD_cooperation_index_kankanshebao";
                            OtherActivityUtil.toWXPayWebview(mContext, "大病筹款", dbzfUrl);
                            break;
                        case 2:
                            String lawUrl = "https://www.ilaw66.com/jasmine/?channel=kkss";
                            OtherActivityUtil.toNormalWebview(mContext, "问律师", lawUrl);
                            break;
                        case 3:
                            InvokeMethod.invokeHome(mContext, "homeTT");
                            break;
                    }
                }
            }
        });

        AppShow.getInstance().dealMenu("HomeBottomIcon", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean mQhbBean) {
                if (mQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> mResult = mQhbBean.getResult();
                    if (mResult != null && mResult.size() > 0) {
                        // Clears before adding, so a repeated callback shows only the latest menu
                        // rather than appending to it.
                        mBottomeList.clear();
                        mBottomeList.addAll(mResult);
                        homeBottomRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Single-row horizontal list over a local list filled from HomeBottomNc. On click, a null bean
     * opens one fixed web page whatever the position.
     */
    private void initNc() {
        List<HomeQhbBean.ResultBean> mNcList = new ArrayList<>();
        HomeNCRecyclerAdapter homeNCRecyclerAdapter = new HomeNCRecyclerAdapter(mContext, mNcList);
        LinearLayoutManager manager = new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false);
        mNcRecyview.setLayoutManager(manager);
        mNcRecyview.setAdapter(homeNCRecyclerAdapter);
        homeNCRecyclerAdapter.setOnItemClickListener(new HomeNCRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int positon, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    String nongyeUrl = "http://tv.cctv.com/cctv17/";
                    OtherActivityUtil.toWXPayWebview(mContext, "农业·农村", nongyeUrl);
                }
            }
        });
        // Same refresh rule as the other menus: only a 200 state with a non-empty result replaces
        // the list contents.
        AppShow.getInstance().dealMenu("HomeBottomNc", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean mQhbBean) {
                if (mQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> mResult = mQhbBean.getResult();
                    if (mResult != null && mResult.size() > 0) {

                        mNcList.clear();
                        mNcList.addAll(mResult);
                        homeNCRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

    /**
     * Fills the weather line, then sets up the four-column top grid over mHomeMainList.
     */
    private void initTopMainView() {
        //===========天气预报
        WeatherModel.getTencentWeather(new TencentListener() {
            @Override
            public void back(TencentWeatherBean mWeatherBean, String address) {
                // Only status 200 with a non-null degree updates the two weather views; otherwise
                // they keep their layout text. A short weather text of "Cloudy" with degree "25"
                // shows as "Cloudy 25℃".
                int state = mWeatherBean.getStatus();
                LogUtils.info(mWeatherBean.toString());
                if (state == 200) {
                    TencentWeatherBean.DataDTO.ObserveDTO mObserveDTO = mWeatherBean.getData().getObserve();
                    String tem = mObserveDTO.getDegree();
                    if (tem != null) {
                        mHomeWeatherAddress.setText(address);
                        String weatherText = mObserveDTO.getWeather_short();
                        mHomeWeatherTem.setText(weatherText + " " + tem + "℃");
                    }
                }
            }
        });
        GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        mHomeMainView.setLayoutManager(manager);
        HomeTopMainAdapter homeTopMainAdapter = new HomeTopMainAdapter(mContext, mHomeMainList);
        mHomeMainView.setAdapter(homeTopMainAdapter);
        homeTopMainAdapter.setOnItemClickListener(new HomeTopMainAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // The event name appends position+1 to "home_icon_1", so position 0 logs
                // home_icon_11 and position 3 logs home_icon_14. It is logged before the bean
                // check, so it covers both server and fallback items.
                CensusUtils.eventGs("home_icon_1" + (position + 1));
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    // Fallback keys for positions 0–3; any later position does nothing.
                    switch (position) {
                        case 0:
                            invokeMethod("homeOne1");
                            break;
                        case 1:
                            invokeMethod("homeOne2");
                            break;
                        case 2:
                            invokeMethod("homeOne3");
                            break;
                        case 3:
                            invokeMethod("homeOne4");
                            break;
                        default:
                            break;
                    }
                }
            }
        });

        AppShow.getInstance().dealMenuList("HomeTopMenuVB", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> mResultBean) {
                mResultBean.get(0).getMenuTag();
                // Unlike the dealMenu callbacks, this one has no state or emptiness check, so
                // whatever list dealMenuList delivers replaces the grid's contents.
                mHomeMainList.clear();
                mHomeMainList.addAll(mResultBean);
                homeTopMainAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Acts only when both the request and the result code are 993. It reads the faceUrl extra,
        // logs it and shows it in a short toast, and a null intent is ignored.
        if (requestCode == 993 && resultCode == 993) {
            if (data != null) {
                String head = data.getStringExtra("faceUrl");
                LogUtils.info("faceUrl:" + head);
                OtherTools.shortToast("faceUrl:" + head);
            }
        }
    }

    /**
     * Five-column icon grid over mHomeTopList, filled from NewHomeMenu.
     */
    private void initIcon() {
        GridLayoutManager manager = new GridLayoutManager(mContext, 5);
        mHomeNewRecyview.setLayoutManager(manager);
        HomeThirdFragmentRecyclerAdapter homeThirdFragmentRecyclerAdapter = new HomeThirdFragmentRecyclerAdapter(mContext, mHomeTopList);
        mHomeNewRecyview.setAdapter(homeThirdFragmentRecyclerAdapter);

        AppShow.getInstance().dealMenu("NewHomeMenu", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean homeQhbBean) {
                if (homeQhbBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> mResultBeanList = homeQhbBean.getResult();
                    if (mResultBeanList != null && mResultBeanList.size() > 0) {
                        mHomeTopList.clear();
                        mHomeTopList.addAll(mResultBeanList);
                        homeThirdFragmentRecyclerAdapter.notifyDataSetChanged();
                    }
                }
            }
        });
        homeThirdFragmentRecyclerAdapter.setOnItemClickListener(new HomeThirdFragmentRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(String mTypeName, int position, HomeQhbBean.ResultBean resultBean) {
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    // Unlike the top grid, the event is logged only for fallback items and uses
                    // the bare position, so position 2 logs home_icon_2.
                    CensusUtils.eventGs("home_icon_" + position);
                    // Positions 0–9 each map to a fixed InvokeMethod key; position 10 and above do
                    // nothing.
                    switch (position) {
                        case 0:
                            invokeMethod("homeTwo1");
                            break;
                        case 1:
                            invokeMethod("miniPaySocial");
                            break;
                        case 2:
                            invokeMethod("moreRZCX");
                            break;
                        case 3:
                            invokeMethod("homeTwo3");
                            break;
                        case 4:
                            invokeMethod("homeTwo4");
                            break;
                        case 5:
                            invokeMethod("homeTwoOil");
                            break;
                        case 6:
                            invokeMethod("freePublishH5");
                            break;
                        case 7:
                            invokeMethod("homeThree3");
                            break;
                        case 8:
                            invokeMethod("lifeZJZ");
                            break;
                        case 9:
                            invokeMethod("homeTwo6");
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    /**
     * Banner pager over mCenterPagerList, filled from ShouYeBanner, with a row of indicator dots
     * built when the data arrives.
     */
    private void initCenterPager() {
        weibaoAdapter = new WeibaoAdapter(mContext, mCenterPagerList);
        mViewPager.setAdapter(weibaoAdapter);
        AppShow.getInstance().dealMenu("ShouYeBanner", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean mBannerBean) {
                if (mBannerBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> mResultBeanList = mBannerBean.getResult();
                    if (mResultBeanList != null && mResultBeanList.size() > 0) {
                        mCenterPagerList.clear();
                        mCenterPagerList.addAll(mResultBeanList);
                        weibaoAdapter.notifyDataSetChanged();
                        mPagerpointList.clear();
                        // Dot 0 starts gray to mark the first page as selected, and the rest start
                        // white. Each dot's tag is its index, so three banners give tags 0, 1 and
                        // 2 for onPageSelected to match.
                        for (int i = 0; i < mCenterPagerList.size(); i++) {
                            ImageView point = new ImageView(mContext);
                            if (i == 0) {
                                point.setBackgroundResource(R.drawable.view_pager_point_gray);
                            } else {
                                point.setBackgroundResource(R.drawable.view_pager_point_white);
                            }
                            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                            // Margin is in pixels, so a 10 px gap sits after each dot.
                            layoutParams.rightMargin = 10;
                            point.setTag(i);
                            point.setLayoutParams(layoutParams);
                            mViewpagerPoint.addView(point);
                            mPagerpointList.add(point);
                        }
                    }
                }
            }
        });

        weibaoAdapter.setBannerOnClick(new WeibaoAdapter.bannerOnClick() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean resultBean) {
                // Server banners open through SuccessNative. With a null bean, positions 0 and 1
                // open fixed invokeHome keys and any other position does nothing.
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    if (position == 0) {
                        InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                    } else if (position == 1) {
                        InvokeMethod.invokeHome(mContext, "homeThree2");
                    }
                }
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                if (mPagerpointList != null && mPagerpointList.size() > 0) {
                    for (int ii = 0; ii < mPagerpointList.size(); ii++) {
                        ImageView imageView = mPagerpointList.get(ii);
                        // Reduces the page index modulo the dot count, so with 3 dots page 4
                        // highlights dot 1. The matching dot turns gray and every other dot white.
                        if ((int) imageView.getTag() == i % mPagerpointList.size()) {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_gray);
                        } else {
                            imageView.setBackgroundResource(R.drawable.view_pager_point_white);
                        }
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * The first tick comes after 5000 ms. The runnable then re-posts itself every 5000 ms while
     * isLoop is true, and each tick sends message 1 for a one-page advance. A tick that finds
     * isLoop false does not re-post, and only onActivityCreated starts the runnable.
     */
    private void initAuto() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (isLoop) {
                    handler.sendEmptyMessage(1);
                    handler.postDelayed(this, 5000);
                }
            }
        }, 5000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The pending banner runnable sees this at its next tick and does not schedule another.
        isLoop = false;
        // Another instance may have set its own observer since; only this fragment's is cleared.
        if (observer == mPanelObserver) {
            observer = null;
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Takes effect only if a banner runnable is still scheduled when this runs.
        isLoop = true;
    }


    /**
     * 刷新用户推送消息
     */
    void flashPanelPushRecord(User user) {
        try {
            // With no user, the panel shows the model's default news at once. With a user, the
            // notice request is posted, and every failure path (HTTP error, network failure,
            // non-200 state, empty result or parse error) falls back to that same default.
            if (user == null) {
                mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
            } else {
                // The request body is a JSON object with userid, telphone, fromapp, version and
                // frommodel, serialised by GsonUtil.
                Map paramsMap = new HashMap();
                paramsMap.put("userid", user.getId());
                paramsMap.put("telphone", user.getTelphone());
                paramsMap.put("fromapp", "kksb");
                paramsMap.put("version", OtherTools.getVersionCode(mContext));
                paramsMap.put("frommodel", 1);
                String params = GsonUtil.parseMapToJson(paramsMap);
                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"),
                        params);
                // enqueue runs the call asynchronously; the view updates below happen in its
                // callbacks.
                Call<ResponseBody> call = informationService.noticeMsg(body);
                call.enqueue(new retrofit2.Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ResponseBody body = response.body();
                            try {
                                // Reads the whole body as a string; a ResponseBody can be read
                                // only once.
                                String res = body.string();
                                JSONObject jsonObject = new JSONObject(res);
                                int state = jsonObject.getInt("state");
                                String describe = jsonObject.getString("describe");
                                // describe is itself a JSON string whose "all" field holds a
                                // count. It is read before the state check, so a reply with a
                                // missing or malformed describe lands in the catch and shows the
                                // default news.
                                JSONObject jsonOb = new JSONObject(describe);
                                int allCount = jsonOb.getInt("all");
                                if (state == 200) {
                                    JSONArray result = jsonObject.getJSONArray("result");
                                    if (result != null && result.length() > 0) {
                                        Object obResult = result.get(0);
                                        String strJson = obResult.toString();
                                        JSONObject jsonObes = new JSONObject(strJson);
                                        jsonObes.getInt("noticeType");
                                        String noticeTime = jsonObes.getString("noticeTime");
                                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                                        long timmInt = format.parse(noticeTime).getTime();
                                        // Integer division gives the notice's age in whole days. A
                                        // notice 8 days old is 691,200,000 ms, and /60/1000/60/24
                                        // yields 8, so with allCount 0 it counts as stale and the
                                        // default news is shown. At 6.9 days the result truncates
                                        // to 6 and the notice stays.
                                        if ((((System.currentTimeMillis() - timmInt) / 60) / 1000 / 60 / 24) >= 7 && allCount == 0) {
                                            mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                                        } else {
                                            // Shows the latest notice: a zero count hides the
                                            // new-notice tip, the title goes on the first line,
                                            // dealView fills the news flipper, and kkHelper
                                            // formats the time line from timmInt.
                                            if (allCount == 0) {
                                                mAuthNewTip.setVisibility(View.GONE);
                                            }
                                            String safeAuthTitle = jsonObes.getString("title");
                                            mFirstAuth.setText("•  " + safeAuthTitle);
                                            dealView();
                                            mHomeFragmentModel.kkHelper(mFirstAuthTime, timmInt, mNewsRe, mAuthRe, functionPushPanelListview);
                                        }

                                    } else {
                                        mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                                    }
                                } else {
                                    mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                                }
                            } catch (Exception e) {
                                // Catches JSON, date-parsing and I/O errors from the block above;
                                // all of them lead to the default news.
                                mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                                e.printStackTrace();
                            }
                        } else {
                            // Reached when the HTTP status is not successful or an error body is
                            // present; the default news is shown and the error body is logged.
                            mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                            ResponseBody errorbody = response.errorBody();
                            try {
                                LogUtils.info(errorbody.string());
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        LogUtils.info(t.getMessage());
                        // Network or call failure: the message is logged and the default news is
                        // shown.
                        mHomeFragmentModel.dealTextNews(mFirstNews, mSoncendNews, mNewsRe, functionPushPanelListview, mAuthRe);
                    }
                });
            }
        } catch (Exception e) {
            // Catches exceptions thrown while the request is built or enqueued, before any
            // callback runs.
            e.printStackTrace();
        }
    }

    /**
     * Fetches "hot" news through the second Retrofit instance and adds one clickable single-line
     * TextView per item to mSoncendFlipper. Success here means status 0, not the 200 used
     * elsewhere in this class.
     */
    private void dealView() {
        Map<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("news_type", "hot");
        InformationService informationService = RetrofitManager.getInstance2().create(InformationService.class);
        Gson gson = new Gson();
        String route = gson.toJson(paramsMap);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), route);
        Call<NewNewsBean> call = informationService.getNewNewsHome(requestBody);

        OkhttpPost<NewNewsBean> httpPost = new OkhttpPost(call);
        httpPost.postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object resule) {
                NewNewsBean newNewsBean = (NewNewsBean) resule;

                int state = newNewsBean.getStatus();
                if (state == 0) {
                    // Items arrive as generic maps, so each one is re-serialised to JSON and
                    // parsed into News_listEntity.
                    CopyOnWriteArrayList<Object> mArray = newNewsBean.getNews_list();
                    if (mArray != null && mArray.size() > 0) {
                        for (int i = 0; i < mArray.size(); i++) {
                            Object o = mArray.get(i);
                            String newsJson = GsonUtil.parseMapToJson((Map) o);
                            final NewNewsBean.News_listEntity news_listEntity = GsonUtil.parseJsonToBean(newsJson, NewNewsBean.News_listEntity.class);
                            TextView textView = new TextView(mContext);
                            // Grey 16sp text on one line, cut with an ellipsis at the end; the
                            // selector background gives pressed feedback.
                            textView.setTextColor(0xFF666666);
                            textView.setTextSize(16);
                            textView.setSingleLine();
                            textView.setEllipsize(TextUtils.TruncateAt.END);
                            textView.setBackgroundResource(R.drawable.text_click_selector);
                            textView.setText("•  " + news_listEntity.getTitle());
                            // Opens MyWebView with this item's news URL. news_listEntity is final
                            // so that each listener captures its own item.
                            textView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, MyWebView.class);
                                    intent.putExtra("title", "新闻");
                                    intent.putExtra("url", news_listEntity.getNews_url());
                                    mContext.startActivity(intent);
                                }
                            });
                            // Appends to the flipper without removing earlier children.
                            mSoncendFlipper.addView(textView);
                        }
                    }

                }
            }
        }, false);
    }


    /**
     * 功能面板
     */
    void initFunctionPanel() {
        // Replaces the static observer with one bound to this fragment. onCompleted and onError do
        // nothing, so only onNext has an effect.
        observer = new Observer<User>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(User user) {

                flashPanelPushRecord(user);
            }
        };

        // Remembered so onDestroy clears the static field only while it still holds this observer.
        mPanelObserver = observer;

        // Fills the panel with the default news before any user arrives through the observer.
        flashPanelPushRecord(null);

        // One fixed helper entry; personState -1 and style 1 are handed as they are to
        // HomePushPanelListAdapter.
        Function bzFunc = new Function("看看助手", R.drawable.kankanzhushou_icon);
        bzFunc.setPersonName("足不出户，安全认证，放心领钱");
        bzFunc.setPersonState(-1);
        bzFunc.setStyle(1);

        functionList.add(bzFunc);

        homePushPanelListAdapter = new HomePushPanelListAdapter(mContext, functionList);
        functionPushPanelListview.setAdapter(homePushPanelListAdapter);
        functionPushPanelListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

                // Any row opens AuthQueryActivity, but only when OtherTools.isLoginSuccess reports
                // a login; otherwise nothing happens here.
                if (OtherTools.isLoginSuccess(mContext))
                    OtherActivityUtil.toOtherActivity(mContext, AuthQueryActivity.class);
            }
        });
    }

    /**
     * Opens a title and URL in the normal web view screen.
     */
    void startWebIntent(String title, String url) {
        OtherActivityUtil.toNormalWebview(mContext, title, url);
    }

    /**
     * ButterKnife binds this handler to three views at bind time. The header image's binding is
     * later replaced by the listener set in initTopMainBkgData.
     */
    @OnClick({R.id.home_top_kefu, R.id.home_weather_group, R.id.title_bar_image})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_weather_group:
                //=========跳转至天气面板
                String tiqUrl = "https://m.tianqi.com/docking.html";
                OtherActivityUtil.toWXPayWebview(mContext, "天气", tiqUrl);
                break;
            case R.id.home_top_kefu:
                //=======跳转至客服
                String kefuUrl = "https://service.example/appH5/appoutlink/#/customer";
                OtherActivityUtil.toWXPayWebview(mContext, "智能客服", kefuUrl);
                break;
            case R.id.title_bar_image:
                // The wallet entry needs a stored user: with one, it goes through
                // SuccessNative.unionLogin; without one, it goes to the login screen.
                User userInfo = SPUtil.getUserInfo(MyApplication.sMyApplication);
                if (userInfo != null) {
                    new SuccessNative(mContext).unionLogin(userInfo, "养老钱包", "https://web.example:444/common/forward/KK_WALLET");
                } else {
                    OtherTools.goToLogin(mContext);
                }

                break;
        }
    }

    /**
     * Shared shortcut for the fallback click handlers; each one passes a fixed key to
     * InvokeMethod.invokeHome.
     */
    private void invokeMethod(String methodName) {
        InvokeMethod.invokeHome(mContext, methodName);
    }
}
