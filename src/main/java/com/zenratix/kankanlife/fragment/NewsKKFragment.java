/*
 * Sets up a news screen with two lists, a horizontal title list and a vertical news list with a
 * custom divider, then asks the server for news of type "hot". onCreateView binds the views,
 * builds the Retrofit service and only then calls fillRV1, because fillRV1 sends its request
 * through that service. The request runs asynchronously, and failures are printed to standard
 * output.
 */
package com.zenratix.kankanlife.fragment;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.NewNewsBean;
import com.zenratix.kankanlife.service.InformationService;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.HashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewsKKFragment extends Fragment {
    /**
     * Holds the binding returned by ButterKnife.bind; calling unbind on it sets both list fields
     * back to null.
     */
    private Unbinder unbinder;
    private InformationService mInformationService;

    @BindView(R.id.news_rv)
    RecyclerView newsRv;
    @BindView(R.id.news_title_rv)
    RecyclerView newsTitleRv;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        View view = inflater.inflate(R.layout.newsfragment, container, false);
        // Must run right after inflating, because the lines below use newsRv and newsTitleRv,
        // which stay null until bound.
        unbinder = ButterKnife.bind(this, view);
        DividerItemDecoration dvc = new DividerItemDecoration
                (getContext(), DividerItemDecoration.VERTICAL);
        // Replaces the default divider drawable with the app's own; the decoration is added to
        // newsRv only, so the title list gets no divider.
        Drawable verticalDivider = ContextCompat.getDrawable(getContext(), R.drawable.rvitemcecoration);
        dvc.setDrawable(verticalDivider);
        newsRv.addItemDecoration(dvc);
        // Created before fillRV1 below, which calls getNewNews1 on this service.
        mInformationService = RetrofitManager.getInstance2().create(InformationService.class);
        fillTitleRv(getContext(),newsTitleRv,newsRv);
        fillRV1(getContext(), newsRv, "hot");


        return view;
    }


    /**
     * Gives rv a horizontal, non-reversed layout manager so the title items scroll sideways.
     */
    public void fillTitleRv(Context context, RecyclerView rv, RecyclerView rv1){
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        rv.setLayoutManager(linearLayoutManager);
    }


    /**
     * Serializes the map with Gson, so "hot" becomes {"news_type":"hot"}, and posts it as a UTF-8
     * JSON body through getNewNews1. enqueue returns at once, and the callback runs later when the
     * call completes.
     */
    public void fillRV1(Context context, RecyclerView rv, String news_type) {
        HashMap params = new HashMap();
        params.put("news_type", news_type);
        Gson gson = new Gson();
        String requestBody = gson.toJson(params);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), requestBody);
        Call<NewNewsBean> call1 = mInformationService.getNewNews1(body);
        call1.enqueue(new Callback<NewNewsBean>() {
            @Override
            public void onResponse(Call<NewNewsBean> call, Response<NewNewsBean> response) {
                if (response.isSuccessful()){

                }
            }

            @Override
            public void onFailure(Call<NewNewsBean> call, Throwable t) {
                // Network errors and response conversion failures end up here, and the message is
                // written only to standard output.
                System.out.println(t.getMessage());

            }
        });
    }
}
