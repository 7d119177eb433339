/*
 * Builds a health screen from server-driven menus: a four-column grid of entries, a swiping banner
 * pager with dot indicators, five image tiles with two text blocks, and two flipping headline
 * tickers fed by a news request. Adapters are created first over shared lists, then
 * AppShow.dealMenu callbacks fill those lists and refresh the adapters when a menu arrives. A tap
 * on an item that has a server bean goes to SuccessNative; a tap on one without a bean falls back
 * to a fixed InvokeMethod route chosen by position. A background loop posts a message every five
 * seconds to advance the pager, and onDestroy ends it through a volatile flag.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.HealthLeftPagerAdapter;
import com.zenratix.kankanlife.adapter.OtherResourceAdapter;
import com.zenratix.kankanlife.allowance.MyWebView;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.entity.NewNewsBean;
import com.zenratix.kankanlife.event.InvokeMethod;
import com.zenratix.kankanlife.inter_face.AppShow;
import com.zenratix.kankanlife.inter_face.ForeignAccessImp;
import com.zenratix.kankanlife.inter_face.ForeignToken;
import com.zenratix.kankanlife.inter_face.KsFragmentImp;
import com.zenratix.kankanlife.inter_face.SuccessNative;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

import retrofit2.Call;

public class MindWZActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills all these fields, so they are null until that call.
     */
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.health_recyclerview)
    RecyclerView mHealthRecyclerview;
    @BindView(R.id.health_pager)
    ViewPager mHealthPager;
    @BindView(R.id.health_pager_point)
    LinearLayout mHealthPagerPoint;
    @BindView(R.id.wz_banner)
    ImageView mWzBanner;
    @BindView(R.id.health_top_left_image)
    ImageView mHealthTopLeftImage;
    @BindView(R.id.health_top_right_image)
    ImageView mHealthTopRightImage;
    @BindView(R.id.health_one_flipper)
    ViewFlipper mHealthOneFlipper;
    @BindView(R.id.health_two_flipper)
    ViewFlipper mHealthTwoFlipper;
    @BindView(R.id.health_women)
    ImageView mHealthWomen;
    @BindView(R.id.health_man)
    ImageView mHealthMan;
    @BindView(R.id.text_01)
    TextView mText01;
    @BindView(R.id.text_01_tip)
    TextView mText01Tip;
    @BindView(R.id.text_02)
    TextView mText02;
    @BindView(R.id.text_02_tip)
    TextView mText02Tip;
    @BindView(R.id.re_01)
    RelativeLayout re01;
    @BindView(R.id.re_02)
    RelativeLayout re02;
    /**
     * Parallel with title: index i of each gives the icon and label of one default grid entry, and
     * the fallback switch in initRecyclerView uses the same index order.
     */
    private final int[] image = {R.drawable.health_zjyz, R.drawable.health_yygh, R.drawable.health_pjyf, R.drawable.health_znwz};
    private final String[] title = {"保险", "平价药房", "海外医疗", "大病医疗"};
    /**
     * Shared with the grid adapter: the HealthCenterItem callback adds server items here and then
     * calls notifyDataSetChanged.
     */
    private List<HomeQhbBean.ResultBean> mList = new ArrayList<>();
    /**
     * Shared with HealthLeftPagerAdapter; each valid HealthLeftPager callback replaces its whole
     * contents.
     */
    private List<HomeQhbBean.ResultBean> pagerList = new ArrayList<>();
    /**
     * Dot views in page order, each tagged with its index; onPageSelected reads them to mark the
     * current page.
     */
    private List<ImageView> mPagerpointList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mind_wz);
        // Must come before the init calls below, because they use the bound views.
        ButterKnife.bind(this);
        mTitlebarName.setText("看病买药");
        initRecyclerView();
        initOtherItem();
        initNews();
        initViewPager();
        // A restored news fragment is kept; only a fresh start adds one.
        if (savedInstanceState == null) {
            initFragment();
        }
        CensusUtils.eventGs("health_pager");
    }


    /**
     * The adapter starts over an empty pagerList; the menu callback fills it later, and the
     * pager's items cannot change until then.
     */
    private void initViewPager() {
        HealthLeftPagerAdapter pagerAdapter = new HealthLeftPagerAdapter(MindWZActivity.this, pagerList);
        mHealthPager.setAdapter(pagerAdapter);
        pagerAdapter.setBannerOnClick(new HealthLeftPagerAdapter.bannerOnClick() {
            @Override
            public void onClick(int i, HomeQhbBean.ResultBean bean) {
                // A page with no bean uses a fixed route for positions 0 to 2; any other position
                // does nothing.
                if (bean != null) {
                    new SuccessNative(MindWZActivity.this).getNative(bean);
                } else {
                    switch (i) {
                        case 0:
                            InvokeMethod.invokeHome(MindWZActivity.this, "healthFamily");
                            break;
                        case 1:
                            InvokeMethod.invokeHome(MindWZActivity.this, "healthApparatus");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(MindWZActivity.this, "healthNourishing");
                            break;
                    }
                }
            }
        });


        AppShow.getInstance().dealMenu("HealthLeftPager", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean yyglBean) {
                // Only state 200 with a non-empty result replaces the pages; any other reply
                // leaves the current pages shown.
                if (yyglBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = yyglBean.getResult();
                    if (result != null && result.size() > 0) {
                        pagerList.clear();
                        pagerList.addAll(result);
                        pagerAdapter.notifyDataSetChanged();

                        // Dots are built only for two or more pages. The old row is cleared first
                        // so a repeated callback does not add a second row.
                        if (result.size() > 1) {
                            mPagerpointList.clear();
                            mHealthPagerPoint.removeAllViews();
                            for (int i = 0; i < pagerList.size(); i++) {
                                ImageView point = new ImageView(MindWZActivity.this);
                                // The first dot starts gray to mark page 0 as current, matching
                                // onPageSelected, which turns the selected dot gray.
                                if (i == 0) {
                                    point.setBackgroundResource(R.drawable.view_pager_point_gray);
                                } else {
                                    point.setBackgroundResource(R.drawable.view_pager_point_white);
                                }

                                FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                                // The margin is in pixels, since it is set straight on the
                                // LayoutParams.
                                lp.rightMargin = 10;
                                // The tag is the dot's index, which onPageSelected compares with
                                // the page position.
                                point.setTag(i);
                                point.setLayoutParams(lp);

                                mHealthPagerPoint.addView(point);
                                mPagerpointList.add(point);
                            }
                        }
                    }
                }
            }
        });

        //自动轮播
        ThreadUtil.runOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Sleeps five seconds before each tick and checks the flag again after waking, so
                // a destroy during the sleep posts no further message; the Handler then runs the
                // advance on the main thread.
                while (!mLoopStopped) {
                    SystemClock.sleep(5000);
                    if (mLoopStopped) {
                        break;
                    }
                    handler.sendEmptyMessage(1);
                }
            }
        });

        mHealthPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // The page index modulo the dot count picks the gray dot, so positions past the
                // dot count still map to one. For example, with 3 dots, page 4 gives 4 % 3 = 1 and
                // the second dot turns gray.
                if (mPagerpointList != null && mPagerpointList.size() > 0) {
                    for (int j = 0; j < mPagerpointList.size(); j++) {
                        ImageView viewPoint = mPagerpointList.get(j);
                        Integer tag = (Integer) viewPoint.getTag();
                        if (tag == i % mPagerpointList.size()) {
                            viewPoint.setBackgroundResource(R.drawable.view_pager_point_gray);
                        } else {
                            viewPoint.setBackgroundResource(R.drawable.view_pager_point_white);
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
     * Set at destroy so the auto-play loop ends.
     */
    private volatile boolean mLoopStopped = false;

    @Override
    protected void onDestroy() {
        // Stops the loop and drops any tick already queued, so the pager is not advanced after
        // destroy.
        mLoopStopped = true;
        handler.removeMessages(1);
        super.onDestroy();
    }

    /**
     * Created with no looper argument while the activity is being built, so handleMessage runs on
     * the main thread. Message 1 moves one page forward, and ViewPager clamps an index past the
     * last page, so wrapping depends on the adapter's count.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                int curItem = mHealthPager.getCurrentItem();
                mHealthPager.setCurrentItem(curItem + 1);
            }
        }
    };

    /**
     * Requests news of type healthy and fills both flippers with one headline view per item, in
     * the same order.
     */
    private void initNews() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("news_type", "healthy");
        Call<NewNewsBean> call = RetrofitManager.getInstance2().create(InformationService.class).getNewNews1(OtherTools.getRequestBody(params));
        OkhttpPost<NewNewsBean> okhttpPost = new OkhttpPost<>(call);
        okhttpPost.postRequest(new OkhttpPost.successResponse<NewNewsBean>() {
            @Override
            public void success(NewNewsBean newNews) {
                // Only status 0 fills the flippers; any other status leaves them empty and not
                // flipping.
                if (newNews.getStatus() == 0) {
                    CopyOnWriteArrayList<Object> news_list = newNews.getNews_list();
                    for (int i = 0; i < news_list.size(); i++) {
                        // Each list entry arrives as a map, so it is turned back into JSON and
                        // parsed into the news entity; the cast assumes each entry is a map.
                        final NewNewsBean.News_listEntity news = GsonUtil.parseJsonToBean(GsonUtil.parseMapToJson((Map<String, Object>) news_list.get(i)), NewNewsBean.News_listEntity.class);
                        // The first ticker uses bold 15sp dark text. Both tickers open the same
                        // news URL in MyWebView when tapped.
                        TextView textView = new TextView(MindWZActivity.this);
                        textView.setTextColor(0xFF4C4C4C);
                        textView.setTextSize(15);
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        textView.setSingleLine();
                        textView.setEllipsize(TextUtils.TruncateAt.END);
                        textView.setBackgroundResource(R.drawable.text_click_selector);
                        textView.setText(news.getTitle());
                        textView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MindWZActivity.this, MyWebView.class);
                                intent.putExtra("title", "新闻");
                                intent.putExtra("url", news.getNews_url());
                                startActivity(intent);
                            }
                        });

                        mHealthOneFlipper.addView(textView);

                        // The second ticker shows the same title in smaller gray text.
                        TextView textView1 = new TextView(MindWZActivity.this);
                        textView1.setTextColor(0xFF9C9C9C);
                        textView1.setTextSize(13);
                        textView1.setSingleLine();
                        textView1.setEllipsize(TextUtils.TruncateAt.END);
                        textView1.setBackgroundResource(R.drawable.text_click_selector);
                        textView1.setText(news.getTitle());
                        textView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                Intent intent = new Intent(MindWZActivity.this, MyWebView.class);
                                intent.putExtra("title", "新闻");
                                intent.putExtra("url", news.getNews_url());
                                startActivity(intent);
                            }
                        });
                        mHealthTwoFlipper.addView(textView1);
                    }
                    // The second ticker starts at once and the first starts 4000 ms later, so the
                    // two do not switch headlines together.
                    mHealthTwoFlipper.startFlipping();
                    Timer timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            // The TimerTask runs on the timer's own thread, so startFlipping is
                            // posted to the UI thread. Cancelling after this single run ends that
                            // thread.
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    mHealthOneFlipper.startFlipping();
                                }
                            });
                            timer.cancel();
                        }
                    }, 4000);
                }
            }
        }, false);

    }

    /**
     * Maps menu entry i to image view i in the order listed below, so at least five entries are
     * needed; extra entries are ignored.
     */
    private void initOtherItem() {
        final List<ImageView> list = new ArrayList<>();
        list.add(mWzBanner);
        list.add(mHealthTopLeftImage);
        list.add(mHealthTopRightImage);
        list.add(mHealthWomen);
        list.add(mHealthMan);
        AppShow.getInstance().dealMenu("HealthOtherItem", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean otherItemBean) {
                if (otherItemBean.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = otherItemBean.getResult();
                    if (result != null && result.size() >= 5) {
                        for (int i = 0; i < list.size(); i++) {
                            final HomeQhbBean.ResultBean resultBean = result.get(i);
                            String menuIcon = resultBean.getMenuIcon();
                            ImageView imageView = list.get(i);

                            // The icon URL is a fixed prefix followed by the entry's menuIcon.
                            GlideUtil.loadNormal(MindWZActivity.this, "http://static.example/" + menuIcon, list.get(i));

                            // Entries 1 and 2, the top-left and top-right tiles, also carry a JSON
                            // menuTag with title and des. A parse failure is only printed, which
                            // leaves the texts unchanged while the click wiring below still runs.
                            if (i == 1 || i == 2) {
                                String menuTag = resultBean.getMenuTag();
                                try {
                                    JSONObject jsonObject = new JSONObject(menuTag);
                                    String title = jsonObject.getString("title");
                                    String des = jsonObject.getString("des");
                                    if (i == 1) {
                                        mText01.setText(title);
                                        mText01Tip.setText(des);
                                    } else {
                                        mText02.setText(title);
                                        mText02Tip.setText(des);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            // setOnClickListener replaces the listener ButterKnife attached for
                            // onViewClicked, so after a valid menu these rows open the menu entry
                            // instead of the fixed routes.
                            if (i == 1) {
                                re01.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new SuccessNative(MindWZActivity.this).getNative(resultBean);
                                    }
                                });
                            } else if (i == 2) {
                                re02.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        new SuccessNative(MindWZActivity.this).getNative(resultBean);
                                    }
                                });
                            }

                            // The same replacement applies to wz_banner, health_women and
                            // health_man. Once this callback runs, their onViewClicked routes no
                            // longer fire.
                            imageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    new SuccessNative(MindWZActivity.this).getNative(resultBean);
                                }
                            });

                        }
                    }
                }
            }
        });

    }

    /**
     * These fixed routes handle taps until initOtherItem's callback replaces the listeners;
     * about_return keeps finishing the activity.
     */
    @OnClick({R.id.about_return, R.id.re_01, R.id.re_02, R.id.wz_banner, R.id.health_women, R.id.health_man})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.re_01:
                InvokeMethod.invokeHome(this, "homeTwoZNWZ");
                break;
            case R.id.re_02:
                // Without a successful login this handler does nothing further.
                if (OtherTools.isLoginSuccess(this)) {
                    // The request hands back a URL through the ForeignToken callback, which then
                    // opens it in a web view with a fixed title.
                    new ForeignAccessImp(this, KKConfig.user).haodaifu(new ForeignToken() {
                        @Override
                        public void getForeignToken(String url) {
                            OtherActivityUtil.toBCWebview(MindWZActivity.this, "医疗服务", url);
                        }
                    });
                }
                break;

            case R.id.wz_banner:
                CensusUtils.eventGs("health_top_banner");
                InvokeMethod.invokeHome(this, "homeTwoPMYF");
                break;
            case R.id.health_women:
                InvokeMethod.invokeHome(this, "healthWoman");
                break;
            case R.id.health_man:
                InvokeMethod.invokeHome(this, "healthMan");
                break;
        }
    }

    /**
     * Adds the fragment that KsFragmentImp returns for the given id into the health_news
     * container; onCreate calls this only on a fresh start.
     */
    private void initFragment() {
        KsFragmentImp ksFragmentImp = new KsFragmentImp();
        Fragment ksFragment = ksFragmentImp.getKsFragment(6030000217L);
        getSupportFragmentManager().beginTransaction().add(R.id.health_news, ksFragment).commit();

    }

    private void initRecyclerView() {
        // Four columns hold the four default entries in a single row.
        mHealthRecyclerview.setLayoutManager(new GridLayoutManager(this, 4, GridLayoutManager.VERTICAL, false));
        OtherResourceAdapter adapter = new OtherResourceAdapter(this, image, title, mList);
        mHealthRecyclerview.setAdapter(adapter);
        adapter.itemClickListener(new OtherResourceAdapter.ClickListener() {
            @Override
            public void click(int i, HomeQhbBean.ResultBean resultBean) {
                // A null bean falls back to the defaults by index, in the same order as the title
                // array: entry 0 opens a web page, and entries 1 to 3 use in-app routes.
                if (resultBean != null) {
                    new SuccessNative(MindWZActivity.this).getNative(resultBean);
                } else {
                    switch (i) {
                        case 0:
                            CensusUtils.eventGs("health_01");
                            OtherActivityUtil.toBCWebview(MindWZActivity.this, "保险", "http://shortlink.example/insurance");
                            break;
                        case 1:
                            CensusUtils.eventGs("health_02");
                            InvokeMethod.invokeHome(MindWZActivity.this, "homeTwoPMYF");
                            break;
                        case 2:
                            CensusUtils.eventGs("health_03");
                            InvokeMethod.invokeHome(MindWZActivity.this, "healthOverseas");
                            break;
                        case 3:
                            CensusUtils.eventGs("health_04");
                            InvokeMethod.invokeHome(MindWZActivity.this, "homeDBCK");
                            break;
                    }
                }
            }
        });

        // Server items are appended to mList, which the adapter shares, so notifyDataSetChanged
        // shows them alongside the defaults.
        AppShow.getInstance().dealMenu("HealthCenterItem", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean bean) {
                if (bean.getState() == 200) {
                    final List<HomeQhbBean.ResultBean> result = bean.getResult();
                    if (result != null && result.size() > 0) {
                        mList.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
    }

}
