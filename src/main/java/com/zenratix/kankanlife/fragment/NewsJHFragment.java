/*
 * Shows a horizontal row of news categories above a vertical list of articles for the chosen
 * category. Tapping a category maps its position to a type code and calls getNews, which requests
 * that feed through the service built in onCreateView, parses the JSON reply and refills mNewsList
 * before notifying the content adapter. The first category is fetched once when the view is
 * created, and a failed or rejected request leaves the earlier articles on screen.
 */
package com.zenratix.kankanlife.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.JhContentAdapter;
import com.zenratix.kankanlife.adapter.JhTitleAdapter;
import com.zenratix.kankanlife.entity.News2;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.RetrofitManager;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 聚合新闻：上方分类栏，下方为所选分类的新闻列表，点击新闻打开网页
 */
public class NewsJHFragment extends Fragment {
    @BindView(R.id.jh_title_rv)
    RecyclerView mJhTitleRv;
    @BindView(R.id.jh_content_rv)
    RecyclerView mJhContentRv;

    /**
     * Parallel to news_style: the label at index i is fetched with the code at the same index,
     * e.g. position 3 shows 国际 and requests guoji; both arrays hold ten entries and must keep the
     * same length and order.
     */
    private String[] news_title = {"头条", "社会", "国内", "国际", "娱乐", "体育", "军事", "科技", "财经", "时尚"};
    private String[] news_style = {"top", "shehui", "guonei", "guoji", "yule", "tiyu", "junshi",
            "keji", "caijing", "shishang"};
    private List<News2> mNewsList = new ArrayList<>();
    private JhContentAdapter mContentAdapter;
    private OtherService otherService;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_news_jh, container, false);
        // Binding must come before the RecyclerView fields are used below, since it is what
        // assigns them.
        ButterKnife.bind(this, view);
        otherService = RetrofitManager.getInstance2().create(OtherService.class);
        mJhTitleRv.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        JhTitleAdapter titleAdapter = new JhTitleAdapter(getActivity(), news_title);
        mJhTitleRv.setAdapter(titleAdapter);
        titleAdapter.setOnItemClickListener(new JhTitleAdapter.OnItemClickListener() {
            @Override
            public void onClick(int p) {
                // A negative position is ignored so it never indexes news_style.
                if (p >= 0) {
                    getNews(news_style[p]);
                }
            }
        });
        mJhContentRv.setLayoutManager(new LinearLayoutManager(getActivity()));
        mContentAdapter = new JhContentAdapter(getActivity(), mNewsList);
        mJhContentRv.setAdapter(mContentAdapter);
        // Runs only after mContentAdapter exists, because the reply handler notifies it.
        getNews(news_style[0]);
        return view;
    }

    private void getNews(String type) {
        // The request path is the base constant, the type code and the key constant joined with no
        // separator added here; the reply is read as a raw body and parsed by hand.
        otherService.getNews2(KKConfig.NEW2_URL + type + KKConfig.juheKey).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful() && response.body() != null) {
                        JSONObject jsonObject = new JSONObject(response.body().string());
                        // error_code 0 为成功，否则保留当前列表
                        if (jsonObject.getInt("error_code") == 0) {
                            JSONArray data = jsonObject.getJSONObject("result").getJSONArray("data");
                            // Articles go into a fresh list first; getString throws on any missing
                            // field, which jumps to the catch before mNewsList is touched, so one
                            // bad item keeps the old articles instead of showing a partial list.
                            List<News2> list = new ArrayList<>();
                            for (int i = 0; i < data.length(); i++) {
                                JSONObject object = data.getJSONObject(i);
                                list.add(new News2(object.getString("title"), object.getString("date"),
                                        object.getString("category"), object.getString("author_name"),
                                        object.getString("url"), object.getString("thumbnail_pic_s")));
                            }
                            // Cleared and refilled rather than reassigned, keeping the same list
                            // object that was handed to the content adapter.
                            mNewsList.clear();
                            mNewsList.addAll(list);
                            mContentAdapter.notifyDataSetChanged();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
