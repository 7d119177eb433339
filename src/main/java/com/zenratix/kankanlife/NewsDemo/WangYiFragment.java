/*
 * Shows a pull-to-refresh list of news fetched as JSONP text, with a picture header built from the
 * first entry. `count` chooses both the URL suffix and how a response is parsed. Count 1 parses a
 * WangYiDao: its main list fills NewsDaoList and the header, and its live and news sections are
 * held back. Load-more appends those held-back sections in stages, then fetches counts 2 and 3,
 * which are parsed as NewsOtherDao and appended. NewsDaoList is shared by reference with the
 * adapter, so each append followed by notifyDataSetChanged updates the ListView.
 */
package com.zenratix.kankanlife.NewsDemo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.mine.GsonUtil;
import com.zenratix.kankanlife.other_activity.CommonWebActivity;
import com.zenratix.kankanlife.query.ThreadUtil;
import com.zenratix.kankanlife.query.WangYiDao;
import com.zenratix.kankanlife.service.WangYiApi;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WangYiFragment extends Fragment {

    private Context mContext;
    private ListView mListView;
    private WangYiDao mWangYiDao;
    private WangYiAdapter mYiAdapter;
    private int mCount = 1;

    /**
     * Single backing list for the adapter. Refresh clears it, and PutListInto, PutLiveInto,
     * PutNewsInto and the later-page branch append to it; its size also acts as the load-more
     * stage marker.
     */
    private ArrayList<NewsDao> NewsDaoList = new ArrayList<>();

    private String url = "https://3g.163.com/touch/jsonp/sy/recommend/";
    /**
     * Indexed by `count`, so count 1 requests url + "0-10.html" and count 3 requests url +
     * "0-9.html?miss=11&refresh=A".
     */
    private String[] urlId = {"","0-10.html","0-9.html?miss=41&refresh=A","0-9.html?miss=11&refresh=A"};
    private List<WangYiDao.ListBean> mList;
    private WangYiApi mWangYiApi;
    private TwinklingRefreshLayout mRefreshLayout;

    private View header_view;
    private ImageView news_header_img;
    private TextView news_header_txt;

    /**
     * The live and news sections of the first-page response, kept so load-more can append them
     * later without another request.
     */
    private List<WangYiDao.LiveBean> mLive;
    private List<WangYiDao.NewsBean> mNews;
    /**
     * Holds 1, 2 or 3 and is read when GetWangYi builds the URL and picks a parser; refresh resets
     * it to 1.
     */
    private int count = 1;
    private List<NewsOtherDao.ListBean> otherDaoList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_wangyi, container, false);
        mListView = (ListView) inflate.findViewById(R.id.wangyi_listview);
        mRefreshLayout = (TwinklingRefreshLayout)inflate.findViewById(R.id.wangyi_refreshLayout);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mContext = getActivity();

        // init must run before GetWangYi because it creates mWangYiApi, which GetWangYi calls.
        init();
        GetWangYi();

        mRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter(){
            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                super.onLoadMore(refreshLayout);
                // Picks the next step from the exact row count. At 10, live items are appended; at
                // 20, news items are appended; at 30 and 39, pages 2 and 3 are requested; at 48,
                // the end is announced. Sizes that match no step only stop the footer animation.
                if (NewsDaoList != null && NewsDaoList.size() != 0) {
                    if (NewsDaoList.size() == 10) {
                        PutLiveInto(mLive);
                        mYiAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadmore();
                    } else if (NewsDaoList.size() == 20) {
                        PutNewsInto(mNews);
                        mYiAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadmore();
                    } else if (NewsDaoList.size() == 30) {
                        // Set before GetWangYi because the URL is built from it. The request is
                        // asynchronous, so the footer stops at once and the new rows appear when
                        // the callback calls notifyDataSetChanged.
                        count = 2;
                        GetWangYi();
                        mRefreshLayout.finishLoadmore();

                    } else if (NewsDaoList.size() == 39) {
                        count = 3;
                        GetWangYi();
                        mYiAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadmore();
                    } else if (NewsDaoList.size() == 48) {
                        OtherTools.shortToast("没有更多了!");
                        mRefreshLayout.finishLoadmore();
                    } else {
                        mRefreshLayout.finishLoadmore();
                    }
                }else {
                    // Reached when no rows exist yet, for example before the first response has
                    // been handled.
                    OtherTools.shortToast("加载失败!");
                    mRefreshLayout.finishLoadmore();
                }
            }

            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                super.onRefresh(refreshLayout);
                count = 1;
                // Clearing the shared list and notifying empties the screen at once; GetWangYi
                // with count 1 then refills it and installs a new adapter.
                NewsDaoList.clear();
                if (mYiAdapter != null) {
                    mYiAdapter.notifyDataSetChanged();
                }
                GetWangYi();
                mRefreshLayout.finishRefreshing();

            }
        });


    }

    private void init() {
        // Inflated once and reused, so the first-page branch removes this same view before adding
        // it again.
        header_view = LayoutInflater.from(mContext).inflate(R.layout.header_news_listview, null);
        news_header_img = header_view.findViewById(R.id.news_header_img);
        news_header_txt = header_view.findViewById(R.id.news_header_txt);
        mRefreshLayout.setHeaderView(new SinaRefreshView(mContext));
        mRefreshLayout.setBottomView(new LoadingView(mContext));

        // The API instance comes from RetrofitManager.getInstance2, so the URL passed to
        // getWangYiNews is combined with that instance's configuration.
        mWangYiApi = RetrofitManager.getInstance2().create(WangYiApi.class);

    }

    //  获取网易新闻数据
    private void GetWangYi() {
        mWangYiApi.getWangYiNews(url+urlId[count])
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        String wangyi = null;
                        try {
                            // A null body or a read failure leaves `wangyi` null, and the callback
                            // then returns without touching the list.
                            if (response.body() != null) {
                                wangyi = response.body().string();
                            }
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        if (wangyi == null) {
                            return;
                        }
                        LogUtils.info(wangyi.length()+"");
                        LogUtils.info(wangyi);
                        // strip the JSONP callback wrapper
                        String string = wangyi.substring(9, wangyi.length() - 1);
                        LogUtils.info(string);
                        LogUtils.info(string.length()+"");
                        // Removed only for first-page responses, which add it back, so repeated
                        // first-page responses never stack two headers.
                        if (count == 1) {
                            mListView.removeHeaderView(header_view);
                        }
                        if (count == 1) {
                            // The parsed sections are stored in fields so that load-more and the
                            // header click listener can read them later.
                            mWangYiDao = GsonUtil.parseJsonToBean(string, WangYiDao.class);
                            mList = mWangYiDao.getList();
                            mLive = mWangYiDao.getLive();
                            mNews = mWangYiDao.getNews();

                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The header shows the digest and the first picture of the
                                    // first main-list entry, so that entry must have at least one
                                    // picInfo item.
                                    news_header_txt.setText(mList.get(0).getDigest());
                                    Glide.with(mContext).load(mList.get(0).getPicInfo().get(0).getUrl()).into(news_header_img);

                                    mListView.addHeaderView(header_view);
                                }
                            });
                            news_header_img.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    Intent intent = new Intent(mContext, CommonWebActivity.class);
                                    intent.putExtra("titlebarName", "新闻资讯");
                                    intent.putExtra("url", mList.get(0).getLink());
                                    startActivity(intent);
                                }
                            });

                            // Rows are added before the adapter is created, so its first getCount
                            // already sees them; every first-page response builds a new adapter
                            // over the same list.
                            PutListInto(mList);
                            mYiAdapter = new WangYiAdapter(mContext, NewsDaoList);
                            ThreadUtil.runOnUIThread(new Runnable() {
                                @Override
                                public void run() {
                                    mListView.setAdapter(mYiAdapter);
                                }
                            });

                        } else if (count == 2||count == 3) {
                            // Later pages use a different response shape but map the same three
                            // fields (title, link, first picture URL) into NewsDao rows.
                            NewsOtherDao NewsOtherDao = GsonUtil.parseJsonToBean(string, com.zenratix.kankanlife.NewsDemo.NewsOtherDao.class);
                            otherDaoList = NewsOtherDao.getList();
                            for (int i = 0; i < otherDaoList.size(); i++) {
                                NewsDao newsDao = new NewsDao();
                                newsDao.setTitle(otherDaoList.get(i).getTitle());
                                newsDao.setLinkUrl(otherDaoList.get(i).getLink());
                                newsDao.setPicUrl(otherDaoList.get(i).getPicInfo().get(0).getUrl());
                                NewsDaoList.add(newsDao);
                            }
                            // Uses the adapter built by the count 1 branch, so a count 1 response
                            // must have been handled before these pages.
                            mYiAdapter.notifyDataSetChanged();
                        }

                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {

                    }
                });
    }

    /**
     * PutListInto, PutLiveInto and PutNewsInto each copy a bean's title, link and first picture
     * URL into a new NewsDao appended to NewsDaoList. Every bean therefore needs at least one
     * picInfo entry.
     */
    private void PutListInto(List<WangYiDao.ListBean> list) {
        for (int i = 0; i < list.size(); i++) {
            NewsDao newsDao = new NewsDao();
            newsDao.setTitle(list.get(i).getTitle());
            newsDao.setLinkUrl(list.get(i).getLink());
            newsDao.setPicUrl(list.get(i).getPicInfo().get(0).getUrl());
            NewsDaoList.add(newsDao);
        }

    }

    /**
     * Called from load-more when the list holds exactly 10 rows.
     */
    private void PutLiveInto(List<WangYiDao.LiveBean> list) {
        for (int i = 0; i < list.size(); i++) {
            NewsDao newsDao = new NewsDao();
            newsDao.setTitle(list.get(i).getTitle());
            newsDao.setLinkUrl(list.get(i).getLink());
            newsDao.setPicUrl(list.get(i).getPicInfo().get(0).getUrl());
            NewsDaoList.add(newsDao);
        }

    }

    /**
     * Called from load-more when the list holds exactly 20 rows.
     */
    private void PutNewsInto(List<WangYiDao.NewsBean> list) {
        for (int i = 0; i < list.size(); i++) {
            NewsDao newsDao = new NewsDao();
            newsDao.setTitle(list.get(i).getTitle());
            newsDao.setLinkUrl(list.get(i).getLink());
            newsDao.setPicUrl(list.get(i).getPicInfo().get(0).getUrl());
            NewsDaoList.add(newsDao);
        }

    }
}
