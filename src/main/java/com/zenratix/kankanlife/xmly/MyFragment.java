/*
 * Fragment that shows the albums of one category, whose id comes from its arguments, as a
 * two-column staggered grid. onCreate stores the id. onCreateView creates a RecyclerView in code,
 * starts an asynchronous album-list request and returns the still-empty view at once. The success
 * callback copies each SDK Album into an XMLYSelfAlbumsBean.AlbumsBean and only then attaches the
 * layout manager, a TjAdapter and the spacing decoration.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyFragment extends Fragment {

    private String id;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments id stays null, and that null is what gets sent as category_id.
        if (getArguments() != null) {
            //获取创建片段时传入的数据包
            id = getArguments().getString("id");
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // The RecyclerView is built in code rather than inflated, and is final so the callback can
        // fill it later.
        final RecyclerView rv = new RecyclerView(getActivity());
        // The padding values are raw pixels, not dp.
        rv.setPadding(15, 15, 15, 15);
        final List<XMLYSelfAlbumsBean.AlbumsBean> list = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("category_id", id);
        // Sent with the value "1" on every request, alongside the category.
        params.put("calc_dimension", "1");
        CommonRequest.getAlbumList(params, new IDataCallBack<AlbumList>() {
            @Override
            public void onSuccess(AlbumList albumList) {
                List<Album> albums = albumList.getAlbums();
                // A null album list leaves the RecyclerView with no layout manager or adapter, so
                // it shows nothing.
                if (albums != null) {
                    for (int i = 0; i < albums.size(); i++) {
                        Album album = albums.get(i);
                        XMLYSelfAlbumsBean.AlbumsBean albumsBean = new XMLYSelfAlbumsBean.AlbumsBean();
                        albumsBean.setAlbum_title(album.getAlbumTitle());
                        albumsBean.setCover_url_large(album.getCoverUrlLarge());
                        albumsBean.setPlay_count(album.getPlayCount() + "");
                        // The long id is boxed and then cut to int; intValue keeps only the low 32
                        // bits, so an id above Integer.MAX_VALUE would change value.
                        Long aLong = new Long(album.getId());
                        albumsBean.setId(aLong.intValue());
                        list.add(albumsBean);
                    }
                    // Two vertical columns whose item heights may differ.
                    StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    rv.setLayoutManager(mStaggeredGridLayoutManager);
                    rv.setAdapter(new TjAdapter(getActivity(), list));
                    // The dp-to-pixel conversion needs a context, so the 4 dp spacing is added
                    // only while the fragment is attached.
                    if (getActivity() != null) {
                        SpaceItemDecoration itemDecoration = new SpaceItemDecoration(ScreenUtil.dip2px(getActivity(), 4.0F));
                        rv.addItemDecoration(itemDecoration);
                    }
                }
            }

            @Override
            public void onError(int i, String s) {
                // Any error shows the same short toast, whatever the error code.
                OtherTools.shortToast("加载失败，请检查网络");
            }
        });
        // Returned before the data arrives; the callback fills this same view later.
        return rv;
    }
}
