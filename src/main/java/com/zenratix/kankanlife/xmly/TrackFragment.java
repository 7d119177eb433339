/*
 * Fragment showing listening history in a vertical RecyclerView built in code. It queries tracks
 * by the signed-in user's phone number, or by the device ID when Constans.user is null. When the
 * reply's state is 200 it fills a HistoryTracksAdapter; otherwise it toasts the describe text.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.adapter.HistoryTracksAdapter;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.xmly.bean.HistoryTracksBean;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 收听历史的"听单"页：列出听过的节目，与专辑页一样按手机号(游客按设备号)查询
 */
public class TrackFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final RecyclerView rv = new RecyclerView(getActivity());
        rv.setLayoutManager(new LinearLayoutManager(getActivity()));
        Request request = RetrofitManager.getXMLYRequest().create(Request.class);
        Call<HistoryTracksBean> tracks;
        if (Constans.user == null) {
            try {
                // getDeviceId needs phone-state permission; without it the SecurityException
                // returns the empty list and no request is sent.
                tracks = request.tracks(((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            } catch (SecurityException e) {
                return rv;
            }
        } else {
            tracks = request.tracks(Constans.user.getTelphone());
        }
        tracks.enqueue(new Callback<HistoryTracksBean>() {
            @Override
            public void onResponse(Call<HistoryTracksBean> call, Response<HistoryTracksBean> response) {
                if (response.isSuccessful() && response.body() != null) {
                    HistoryTracksBean body = response.body();
                    // A successful HTTP reply can still carry another state; only 200 fills the
                    // list.
                    if (body.getState() == 200) {
                        rv.setAdapter(new HistoryTracksAdapter(rv.getContext(), body.getResult()));
                    } else {
                        OtherTools.shortToast(body.getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryTracksBean> call, Throwable t) {
                // Transport or conversion failures show this fixed toast instead of the server's
                // text.
                OtherTools.shortToast("加载失败，请检查网络");
            }
        });
        return rv;
    }
}
