/*
 * Fragment whose view is a RecyclerView built in code as a two-column vertical staggered grid. It
 * requests albums through RetrofitManager's XMLY request with arguments "0" and "100". When a body
 * arrives, it sets a TjAdapter over its albums. Until then the list stays empty, and a failure
 * only logs the message.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * "推荐"页：两列瀑布流显示推荐专辑，请求与听书首页的推荐专辑相同
 */
public class TjFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView rv = new RecyclerView(getActivity());
        // This padding is in raw pixels, while the item spacing is 4dp converted by ScreenUtil.
        rv.setPadding(15, 15, 15, 15);
        rv.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rv.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getActivity(), 4.0F)));
        RetrofitManager.getXMLYRequest().create(Request.class).getSelfAlbums("0", "100")
                .enqueue(new Callback<XMLYSelfAlbumsBean>() {
                    @Override
                    public void onResponse(Call<XMLYSelfAlbumsBean> call, Response<XMLYSelfAlbumsBean> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            // The callback captures the final rv, so the adapter goes to the same
                            // view returned below; an unsuccessful response or a null body leaves
                            // the list blank.
                            rv.setAdapter(new TjAdapter(rv.getContext(), response.body().getAlbums()));
                        }
                    }

                    @Override
                    public void onFailure(Call<XMLYSelfAlbumsBean> call, Throwable t) {
                        LogUtils.info(t.getMessage());
                    }
                });
        return rv;
    }
}
