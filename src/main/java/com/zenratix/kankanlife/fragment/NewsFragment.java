/*
 * Shows one page of news headlines in a ListView, with the first headline promoted to a clickable
 * header. onActivityCreated calls init to build the service, header and adapter, and then
 * send_call. send_call requests the category picked by the counter i, parses the JSON reply into
 * News2 items and refreshes the list. Tapping the header opens NewsDetails with that item's url.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.NewsAdapter;
import com.zenratix.kankanlife.entity.News2;
import com.zenratix.kankanlife.other_activity.NewsDetails;
import com.zenratix.kankanlife.service.OtherService;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsFragment extends Fragment {

    @BindView(R.id.news_listview)
    ListView newsListview;
    @BindView(R.id.framelayout)
    FrameLayout mFrameLayout;
    private List<News2> new2_list = new ArrayList<>();
    private View header_view = null;
    private Context context;
    private ImageView news_header_img;
    private TextView news_header_txt;
    /**
     * Category codes appended to the request URL. Entry i - 1 is requested, so i must stay between
     * 1 and the array length, 10.
     */
    private String[] news_style = {"top", "shehui", "guonei", "guoji", "yule", "tiyu", "junshi",
            "keji", "caijing", "shishang"};
    /**
     * One-based page counter. At 1, the next reply replaces the list and fills the header; each
     * non-empty successful reply raises it by one.
     */
    private int i = 1;
    private Call<ResponseBody> news2_call;
    private NewsAdapter listNewsAdapter;
    private OtherService otherService;
    private Fragment currentFragment;
    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_news, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        init();
        send_call();
    }

    private void initDftt() {
        fm = getActivity().getSupportFragmentManager();
        fragmentTransaction.commitAllowingStateLoss();
    }

    void send_call() {
        // The URL is the configured base, then the category code, then the configured key, joined
        // by plain concatenation. With i = 1 the category is top.
        news2_call = otherService.getNews2(KKConfig.NEW2_URL + news_style[i - 1] + KKConfig.juheKey);
        news2_call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    // The list is cleared only for the first page, and before parsing, so later
                    // pages append to what is shown. A first-page reply that then fails to parse
                    // still leaves the list empty.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        if (i == 1) {
                            new2_list.clear();
                        }
                        String result = response.body().string();
                        JSONObject jsonObject = new JSONObject(result);
                        // Only error_code 0 is processed; any other code leaves the list as it is
                        // and does not notify the adapter.
                        if (jsonObject.getInt("error_code") == 0) {
                            JSONArray result_Array = jsonObject.getJSONObject("result")
                                    .getJSONArray("data");
                            // This loop variable shadows the field i; after the loop, i again
                            // means the page counter.
                            for (int i = 0; i < result_Array.length(); i++) {
                                JSONObject object = result_Array.getJSONObject(i);
                                // getString throws if a field is missing. Items added before that
                                // point stay in the list, and the catch below still refreshes the
                                // adapter.
                                new2_list.add(new News2(
                                        object.getString("title"),
                                        object.getString("date"),
                                        object.getString("category"),
                                        object.getString("author_name"),
                                        object.getString("url"),
                                        object.getString("thumbnail_pic_s")));
                            }
                            if (new2_list.size() != 0) {
                                // On the first page the top item moves into the header: its image
                                // and title are shown and its url is captured for the click. It is
                                // then removed so the list does not repeat it; 30 parsed items
                                // give a header plus 29 rows.
                                if (i == 1) {
                                    Glide.with(context)
                                            .load(new2_list.get(0).getThumbnail_pic_s())
                                            .into(news_header_img);
                                    news_header_txt.setText(new2_list.get(0).getTitle());
                                    final String url2 = new2_list.get(0).getUrl();
                                    new2_list.remove(0);
                                    header_view.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            Intent intent = new Intent(context,
                                                    NewsDetails.class);
                                            intent.putExtra("url", url2);
                                            context.startActivity(intent);
                                        }
                                    });
                                    listNewsAdapter.notifyDataSetChanged();
                                    i++;
                                } else {
                                    listNewsAdapter.notifyDataSetChanged();
                                    i++;
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    listNewsAdapter.notifyDataSetChanged();
                }
            }

            // A network failure is ignored; the list and i stay unchanged.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    void init() {
        context = getActivity();

        otherService = RetrofitManager.getInstance2().create(OtherService.class);

        header_view = LayoutInflater.from(context).inflate(R.layout.header_news_listview
                , null);
        news_header_img = header_view.findViewById(R.id.news_header_img);
        news_header_txt = header_view.findViewById(R.id.news_header_txt);

        // The header is added before setAdapter, which ListView on older Android versions
        // requires.
        newsListview.addHeaderView(header_view);
        // The adapter is given new2_list itself. send_call later changes that list in place and
        // then calls notifyDataSetChanged.
        listNewsAdapter = new NewsAdapter(context, new2_list);
        newsListview.setAdapter(listNewsAdapter);
    }
}
