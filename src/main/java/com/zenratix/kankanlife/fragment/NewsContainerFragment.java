/*
 * Hosts a news pane and a video pane under one header, switching between them when the two title
 * labels are tapped, and shows today's weather for the GPS city. Arguments read in onCreate set
 * the mode: with showReturn set, a back button replaces the title row, the video pane is never
 * created and the weather is requested as soon as the view is built. onCreateView binds the views,
 * then onActivityCreated fills the tab pager and adds the video child fragment. A stored
 * preference flag records that the news pane has been opened, which keeps the video bubble hidden
 * from then on.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.ViewMaterialFragmentPagerAdapter;
import com.zenratix.kankanlife.entity.SinaWeatherBean;
import com.zenratix.kankanlife.inter_face.KsFragmentImp;
import com.zenratix.kankanlife.service.UserService;
import com.zenratix.kankanlife.utils.GpsUtil;
import com.zenratix.kankanlife.utils.NewsTitileUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.wallet.BubbleLayout;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * 新闻视频合二为一了
 */

public class NewsContainerFragment extends Fragment {

    @BindView(R.id.xmly_statusbar)
    View mStatusbar;
    @BindView(R.id.weather_city)
    TextView mWeatherCity;
    @BindView(R.id.weather_describe)
    TextView mWeatherDescribe;
    @BindView(R.id.title_news)
    TextView mTitleNews;
    @BindView(R.id.title_video)
    TextView mTitleVideo;
    @BindView(R.id.title_lin)
    LinearLayout mTitleLin;
    @BindView(R.id.video_layout_fragment)
    FrameLayout mVideoLayout;
    @BindView(R.id.news_layout)
    RelativeLayout mNewsLayout;
    @BindView(R.id.custom_video_bubble)
    BubbleLayout mCustomVideoBubble;
    @BindView(R.id.news_title_tablayout)
    TabLayout mNewsTitleTablayout;
    @BindView(R.id.weather_tmp)
    TextView mWeatherTmp;

    private ViewPager news_vp;

    private TextView mNewsGroupReturn;
    private FragmentActivity mActivity;
    private Context mContext;
    private boolean mShowReturn;
    private ViewMaterialFragmentPagerAdapter viewMaterialFragmentPagerAdapter;
    private Fragment newsRecommendFragment;
    /**
     * Tab titles handed to the pager adapter; an entry's index is also the page that a matching
     * type argument selects in onCreate.
     */
    private String[] strings = {"热点", "推荐", "养老", "本地", "国内", "国际", "社会", "娱乐", "科学", "教育", "健康", "财经", "军事", "体育"};
    ArrayList<Fragment> fragments = new ArrayList<>();

    private String mType;

    private String lat = "31.22";
    private String lon = "121.53";

    private ArrayList<Integer> integers;
    private int mPosition = 0;
    /**
     * Mirrors the stored title_video preference: 0 until the news pane has been shown once, then
     * 1.
     */
    private int mTitle_video = 0;
    private boolean mWeather = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = getActivity();

        Bundle arguments = getArguments();
        if (arguments != null) {
            mShowReturn = arguments.getBoolean("showReturn", false);
            mType = arguments.getString("type");
            // The loop keeps the last matching index, and the titles are distinct, so at most one
            // matches. For type 推荐 mPosition becomes 1; an unknown or missing type leaves it at 0,
            // the first tab.
            if (mType != null) {
                for (int i = 0; i < strings.length; i++) {
                    if (mType.equals(strings[i])) {
                        mPosition = i;
                    }
                }
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.newsgroup, container, false);
        ButterKnife.bind(this, inflate);
        news_vp = inflate.findViewById(R.id.news_vp);
        mNewsGroupReturn = inflate.findViewById(R.id.news_group_return);
        // In return mode the title row is hidden, the status bar spacer is resized through
        // ScreenUtil, and the weather is loaded here instead of waiting for the page to become
        // visible.
        if (mShowReturn) {
            mNewsGroupReturn.setVisibility(View.VISIBLE);
            mTitleLin.setVisibility(View.GONE);
            ScreenUtil.customViewHeight(mContext, mStatusbar, 15);
            getNowWeatherOporator();
        }

        // The stored value is cast to int, so it must have been saved as an Integer. Once showNews
        // has written 1, every later view starts with the bubble hidden.
        mTitle_video = (int) SPUtil.getParam(mContext, "title_video", 0);
        if (mTitle_video == 1 || mShowReturn) {
            mCustomVideoBubble.setVisibility(View.GONE);
        }
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initFragment();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // load the weather only the first time the page becomes visible
        if (isVisibleToUser) {
            if (mWeather) {
                mWeather = false;
                try {
                    getNowWeatherOporator();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    protected void initFragment() {
        initTitle();
        initVp();
        if (mPosition != -1) {
            news_vp.setCurrentItem(mPosition);
        }

        // The child fragment manager restores its fragments when the host is recreated, so the
        // container is checked first to avoid stacking a second video fragment on the restored
        // one. In return mode no video fragment is added at all.
        if (!mShowReturn && getChildFragmentManager().findFragmentById(R.id.video_layout_fragment) == null) {
            KsVideoFragment ksVideoFragment = new KsVideoFragment();
            getChildFragmentManager().beginTransaction().add(R.id.video_layout_fragment, ksVideoFragment).commit();
        }
    }

    private void initTitle() {
        // fragments is a field, so clearing it first stops duplicate pages if initFragment runs
        // again on the same instance.
        fragments.clear();
        for (int i = 0; i < strings.length; ++i) {
            String titleAlias = NewsTitileUtil.getTitleAlias(strings[i]);
            // Only the title whose alias is recommend gets a page, built through KsFragmentImp
            // with a fixed id; the other titles add nothing to the list.
            if (titleAlias.equals("recommend")) {
                newsRecommendFragment = new KsFragmentImp().getKsFragment(6030000043L);
                fragments.add(newsRecommendFragment);
            }
        }

    }


    void getNowWeatherOporator() {
        UserService userService = RetrofitManager.getInstance2().create(UserService.class);
        String uri;
        String city;
        String provice;
        // Without a GPS fix, or with a fix that has no city, the request goes to the bare
        // endpoint. Otherwise the city and province are appended as query parameters.
        if (GpsUtil.getGpsInfo() != null) {
            city = GpsUtil.getGpsInfo().getCity();
            provice = GpsUtil.getGpsInfo().getProvice();
            if (city != null) {
                uri = "https://news.example/news/weather/?city=" + city + "&province=" + provice;
            } else {
                uri = "https://news.example/news/weather";
            }
        } else {
            uri = "https://news.example/news/weather";
        }
        Call<SinaWeatherBean> weather = userService.getWeather(uri);
        OkhttpPost<SinaWeatherBean> postRxjavaRequest = new OkhttpPost<>(weather);
        // The success callback writes straight into the bound text views. If printNumber yields 18
        // and 25, the temperature line reads 18℃~25℃.
        postRxjavaRequest.postRequest(new OkhttpPost.successResponse<SinaWeatherBean>() {
            @Override
            public void success(SinaWeatherBean sinaWeatherBean) {
                SinaWeatherBean.TodayBean today = sinaWeatherBean.getToday();
                String lowTmp = OtherTools.printNumber(today.getLow_temp());
                String highTmp = OtherTools.printNumber(today.getHigh_temp());

                mWeatherTmp.setText(lowTmp + "℃" + "~" + highTmp + "℃");
                mWeatherDescribe.setText(today.getWeather());
                mWeatherCity.setText(sinaWeatherBean.getCity());


            }
        }, false);
    }

    private void initVp() {
        // destroyItem is overridden with an empty body and no super call, so pages that scroll out
        // of range are not torn down by this adapter.
        viewMaterialFragmentPagerAdapter = new ViewMaterialFragmentPagerAdapter(getChildFragmentManager(), strings, fragments) {
            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        };
        news_vp.setAdapter(viewMaterialFragmentPagerAdapter);
        mNewsTitleTablayout.setupWithViewPager(news_vp);

    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    @OnClick({R.id.news_group_return, R.id.title_news, R.id.title_video, R.id.now_weather_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The back button is visible only in return mode, and it closes the whole host
            // activity, not just this fragment.
            case R.id.news_group_return:
                getActivity().finish();
                break;
            case R.id.title_news:
                showNews();
                break;
            case R.id.title_video:
                showVideo();
                break;
            case R.id.now_weather_layout:
                OtherActivityUtil.toWXPayWebview(mContext, "天气", "https://m.tianqi.com/docking.html");
                break;
        }
    }

    /**
     * showVideo and showNews mirror each other. The active label becomes bold, blue and 23sp, the
     * other grey, normal and 18sp, and only the matching pane stays visible.
     */
    private void showVideo() {
        mTitleNews.setTextColor(Color.parseColor("#7F7F7F"));
        mTitleNews.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTitleNews.setTextSize(18);
        mTitleVideo.setTextColor(Color.parseColor("#FF086cd6"));
        mTitleVideo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleVideo.setTextSize(23);
        mVideoLayout.setVisibility(View.VISIBLE);
        mNewsLayout.setVisibility(View.GONE);
    }

    private void showNews() {
        mTitleNews.setTextColor(Color.parseColor("#FF086cd6"));
        mTitleNews.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        mTitleNews.setTextSize(23);
        mTitleVideo.setTextColor(Color.parseColor("#7F7F7F"));
        mTitleVideo.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mTitleVideo.setTextSize(18);
        mVideoLayout.setVisibility(View.GONE);
        mNewsLayout.setVisibility(View.VISIBLE);
        // The first time the news pane is shown, the flag is set in memory and persisted, so
        // onCreateView keeps the bubble hidden later on. After that, calls skip the write.
        if (mTitle_video == 0) {
            mTitle_video = 1;
            SPUtil.setParam(mContext, "title_video", 1);
            mCustomVideoBubble.setVisibility(View.GONE);
        }
    }
}
