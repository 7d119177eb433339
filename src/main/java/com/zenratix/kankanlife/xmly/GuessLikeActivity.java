/*
 * Screen that asks the Ximalaya SDK for up to 50 "guess you like" albums and lists them vertically
 * with FgTitleAdapter. The request is sent from onCreate right after the views are bound. The list
 * only gets its layout manager and adapter once the success callback delivers data; an error just
 * shows a toast. The return view closes the screen.
 */
package com.zenratix.kankanlife.xmly;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GuessLikeActivity extends BaseActivity {

    @BindView(R.id.guesslike_return)
    TextView guesslikeReturn;
    @BindView(R.id.guesslike_rv)
    RecyclerView guesslikeRv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.guesslikelayout);
        // Must come after setContentView, otherwise the annotated views cannot be found in the
        // layout.
        ButterKnife.bind(this);
        initGuessLike();
    }

    private void initGuessLike() {
        Map<String, String> params = new HashMap<>();
        //猜您喜欢,获取多少条
        int likeCount = 50;
        // The SDK takes string parameters, so the count 50 is sent as "50".
        params.put("like_count", likeCount + "");
        CommonRequest.getGuessLikeAlbum(params, new IDataCallBack<GussLikeAlbumList>() {
            @Override
            public void onSuccess(GussLikeAlbumList object) {
                List<Album> albumList = object.getAlbumList();
                // The layout manager and adapter are set only here, so the RecyclerView stays
                // empty until the request succeeds and stays empty if it fails.
                guesslikeRv.setLayoutManager(new LinearLayoutManager(GuessLikeActivity.this));//可设置方向（水平/垂直）
                FgTitleAdapter fgTitleAdapter = new FgTitleAdapter(GuessLikeActivity.this, albumList);
                guesslikeRv.setAdapter(fgTitleAdapter);
            }

            @Override
            public void onError(int code, String message) {
                // The message shows the SDK's numeric error code and its text, for example
                // "加载失败(404): …".
                Toast.makeText(GuessLikeActivity.this, "加载失败(" + code + "): " + message, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * The return view simply finishes the activity, so navigation goes back to whatever screen
     * launched it.
     */
    @OnClick(R.id.guesslike_return)
    public void onViewClicked() {
        finish();
    }
}
