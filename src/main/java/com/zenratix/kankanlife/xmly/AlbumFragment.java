/*
 * Shows the user's album history in a RecyclerView. onCreateView inflates the layout, shows a
 * loading dialog and starts an asynchronous Retrofit call. The call is keyed by the logged-in
 * user's phone number, or by the device id when no user is set. The callback hides the dialog; on
 * a state of 200 it installs a HistoryAlbumAdapter over the result, otherwise it toasts the
 * server's description. The call and the dialog are held in fields so onDestroyView can cancel and
 * dismiss them, and both callbacks check isCanceled first so they do nothing once the view is
 * gone.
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
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.HistoryAlbumAdapter;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.MyLoading;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.xmly.bean.HistoryAlbumsBean;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AlbumFragment extends Fragment {

    private RecyclerView rv;
    /**
     * Kept so onDestroyView can cancel it; it stays null if the device id lookup throws.
     */
    private Call<HistoryAlbumsBean> albums;
    private MyLoading myLoading;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.albumfragment, container, false);
        rv = inflate.findViewById(R.id.album);
        Request request = RetrofitManager.getXMLYRequest().create(Request.class);
        myLoading = new MyLoading(getContext(), "数据加载中。。。");
        myLoading.show();
        // With no logged-in user the device id is the key. Reading it can throw SecurityException
        // when the phone permission is not granted; then the dialog is dismissed and the empty
        // layout is returned without any request.
        if (Constans.user == null) {
            try {
                albums = request.albums(((TelephonyManager) KKConfig.MyApplication.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
            } catch (SecurityException e) {
                myLoading.dismiss();
                return inflate;
            }
        } else {
            albums = request.albums(Constans.user.getTelphone());
        }
        albums.enqueue(new Callback<HistoryAlbumsBean>() {
            @Override
            public void onResponse(Call<HistoryAlbumsBean> call, Response<HistoryAlbumsBean> response) {
                // A cancelled call means onDestroyView already ran, so the views and dialog are
                // left alone.
                if (call.isCanceled()) {
                    return;
                }
                myLoading.dismiss();
                if (response.isSuccessful() && response != null) {
                    HistoryAlbumsBean body = response.body();
                    if (body.getState() == 200 ) {
                        List<HistoryAlbumsBean.DataEntity> result = body.getResult();
                        // The layout manager is set only here, so the list has none until a
                        // successful response arrives.
                        rv.setLayoutManager(new LinearLayoutManager(getContext()));
                        HistoryAlbumAdapter historyAlbumAdapter = new HistoryAlbumAdapter(getActivity(),result);
                        rv.setAdapter(historyAlbumAdapter);
                    } else {
                        OtherTools.shortToast(body.getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<HistoryAlbumsBean> call, Throwable t) {
                if (call.isCanceled()) {
                    return;
                }
                myLoading.dismiss();
            }
        });
        return inflate;
    }

    @Override
    public void onDestroyView() {
        // Null when no request was built, as on the SecurityException path.
        if (albums != null) {
            albums.cancel();
        }
        if (myLoading != null) {
            myLoading.dismiss();
        }
        super.onDestroyView();
    }
}
