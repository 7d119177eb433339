/*
 * Binds its views with ButterKnife, then asks the SDK's CommonRequest.getTracks for page 1 of the
 * album named by the "album" intent extra, sorted ascending. Neither callback touches the views,
 * so the bound image and list stay as the layout defines them.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BasicActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;

import java.util.HashMap;
import java.util.Map;

public class AlbumListActivity extends BasicActivity {
    @BindView(R.id.album_bg)
    ImageView albumBg;
    @BindView(R.id.album_rv)
    RecyclerView albumRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.albumlayout);
        ButterKnife.bind(this);
        initIntent();
    }

    private void initIntent() {
       // Null when the extra is absent; it is passed on as album_id unchanged.
       String record =  getIntent().getStringExtra("album");
        Map<String,String> params = new HashMap<>();
        params.put("album_id",record);
        params.put("sort","asc");
        params.put("page","1");
        CommonRequest.getTracks(params, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(TrackList trackList) {
                trackList.getTracks();

            }

            @Override
            public void onError(int errorCode, String errorMsg) {

            }
        });
    }
}
