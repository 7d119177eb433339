/*
 * Shows one album's tracks and a floating, spinning cover of the current track. onCreate makes the
 * status bar transparent, binds views, fires getTracks for the "albums_id" extra, and gets the
 * XmPlayerManager and the rotation animation. The success callback fills the header with the
 * title, cover, blurred background and episode count, and installs the list adapter. The floating
 * CircleImageView is created lazily by whichever of onResume or tracksitemViewClickListener runs
 * first. It is added once into floatviewContainer, then spun, frozen or hidden by the playback
 * hooks. Tapping it opens TrucksItemActivity.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.model.track.TrackList;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AlbumTrucksActivity extends XMLYBaseActivty implements AlbumTrucksAdapter.TucksItemClickListener , View.OnClickListener{

    @BindView(R.id.album_return)
    TextView albumReturn;
    @BindView(R.id.album_titleimg)
    ImageView albumTitleimg;
    @BindView(R.id.album_title_txt)
    TextView albumTitleTxt;
    @BindView(R.id.albumlist_rv)
    RecyclerView albumlistRv;
    @BindView(R.id.album_title_container)
    LinearLayout albumTitleContainer;
    @BindView(R.id.album_sum)
    TextView albumSum;
    @BindView(R.id.album_playall)
    TextView albumPlayall;
    @BindView(R.id.xh_bg)
    ImageView xhBg;
    @BindView(R.id.floatview_container)
    MyRoatView floatviewContainer;
    /**
     * Created lazily in three places with the same 190 by 190 layout params and this activity as
     * its click listener. It is null until then, which is why the buffering and pause hooks check
     * it.
     */
    private CircleImageView imageView;
    private XmPlayerManager instance;
    private AlbumTrucksAdapter albumTrucksAdapter;
    /**
     * Loaded once in onCreate and reused for every spin start.
     */
    private Animation mLoadingAnim;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_album_trucks);
        Window window = getWindow();
        // The system UI calls below exist only from Lollipop on; older devices keep the default
        // status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // Layout-fullscreen plus layout-stable lets content draw under the status bar, and the
            // transparent colour set below lets the blurred header show through it.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);;
            // let the window draw the status bar background so its color can be set
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(0x00000000);
        }
        ButterKnife.bind(this);
        initIntent();
        instance = XmPlayerManager.getInstance(this);
        mLoadingAnim = AnimationUtils.loadAnimation(this, R.anim.albumrotaanim);

    }

    private void initIntent() {
        Intent intent = getIntent();

        intent.getStringExtra("tag");
        String albums_id = intent.getStringExtra("albums_id");

        Map<String,String>params = new HashMap<>();
        params.put("album_id", albums_id);
        params.put("sort","asc");
        // Runs asynchronously. The header and list are filled only in onSuccess, so until then
        // albumTrucksAdapter stays null, which onResume and onPlayStop check before use.
        CommonRequest.getTracks(params, new IDataCallBack<TrackList>() {
            @Override
            public void onSuccess(final TrackList trackList) {
                String albumTitle = trackList.getAlbumTitle();
                albumTitleTxt.setText(albumTitle);
                String coverUrlLarge = trackList.getCoverUrlLarge();
                Glide.with(AlbumTrucksActivity.this).load(coverUrlLarge).into(albumTitleimg);
                // The same cover URL feeds both the sharp header image and the blurred background
                // xhBg.
                GlideUtil.loadNormal(AlbumTrucksActivity.this, coverUrlLarge, xhBg, new BlurTransformation(AlbumTrucksActivity.this));
                final List<Track> tracks = trackList.getTracks();
                // Shows the count as "共N集"; for example, 12 tracks gives "共12集".
                albumSum.setText("共"+tracks.size()+"集");
                albumlistRv.setLayoutManager(new LinearLayoutManager(AlbumTrucksActivity.this));
                // Besides the tracks, the adapter receives the album id string and the whole
                // TrackList.
                albumTrucksAdapter = new AlbumTrucksAdapter(AlbumTrucksActivity.this, tracks,albums_id,trackList);
                albumTrucksAdapter.setTucksItemClickListener(AlbumTrucksActivity.this);
                albumlistRv.setAdapter(albumTrucksAdapter);

            }

            @Override
            public void onError(int errorCode, String errorMsg) {
                Toast.makeText(AlbumTrucksActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
            }
        });



    }

    /**
     * Bound to both album_return and album_playall through the view binding; only album_return is
     * matched here, and it closes the activity.
     */
    @OnClick({ R.id.album_return, R.id.album_playall})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.album_return) {
            finish();

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Rebinds all rows on return to the screen; the adapter is null if the track request has
        // not yet succeeded.
        if (albumTrucksAdapter != null) {
            albumTrucksAdapter.notifyDataSetChanged();
        }
        // There are three cases. While playing, the container is shown and the current cover
        // spins. At player status 5, the cover is shown without starting the spin. In any other
        // state, an already added cover only stops spinning.
        boolean playing = instance.isPlaying();
        if (playing) {
            floatviewContainer.setVisibility(View.VISIBLE);
            if (imageView == null) {
                imageView = new CircleImageView(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(190, 190);
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(this);
            }
            // Reads the cover of the player's current track, which needs a non-null common track
            // list and a current index inside it.
            List<Track> tracks = instance.getCommonTrackList().getTracks();
            int currentIndex = instance.getCurrentIndex();
            Track track = tracks.get(currentIndex);
            String coverUrlLarge = track.getCoverUrlLarge();
            Glide.with(this).load(coverUrlLarge).into(imageView);
            int childCount = floatviewContainer.getChildCount();
            // The cover is added only when the container is empty, so repeated resumes reuse the
            // single child instead of stacking copies.
            if (childCount == 0) {
                floatviewContainer.addView(imageView, 0);
            }
            if (mLoadingAnim != null) {
                // Caps the image at the container's current size, which is 0 by 0 if the container
                // has not been laid out yet.
                imageView.setMaxWidth(floatviewContainer.getWidth());
                imageView.setMaxHeight(floatviewContainer.getHeight());
                imageView.setAnimation(mLoadingAnim);
                imageView.startAnimation(mLoadingAnim);
            }
        }else if (instance.getPlayerStatus()==5){
            if (imageView ==null){
                imageView = new CircleImageView(this);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(190, 190);
                imageView.setLayoutParams(layoutParams);
                imageView.setOnClickListener(this);
            }
            List<Track> tracks = instance.getCommonTrackList().getTracks();
            int currentIndex = instance.getCurrentIndex();
            Track track = tracks.get(currentIndex);
            String coverUrlLarge = track.getCoverUrlLarge();
            Glide.with(this).load(coverUrlLarge).into(imageView);
            int childCount = floatviewContainer.getChildCount();
            if (childCount == 0) {
                // Unlike the playing branch, the container is made visible here only when the
                // cover is first added.
                floatviewContainer.setVisibility(View.VISIBLE);
                floatviewContainer.addView(imageView, 0);
            }
            if (mLoadingAnim != null) {
                imageView.setMaxWidth(floatviewContainer.getWidth());
                imageView.setMaxHeight(floatviewContainer.getHeight());
            }
        }else {
            int childCount = floatviewContainer.getChildCount();
            // With the cover already added, clearing its animation freezes the spin in place.
            if (childCount==1){
                // 清除动画
                if (imageView!=null){
                    imageView.clearAnimation();
                }
            }
        }
    }

    @Override
    public void tucksItemClickListener() {

    }

    @Override
    public void onBufferingStart() {
        super.onBufferingStart();
        // While buffering, the cover ignores taps, so TrucksItemActivity cannot be opened until
        // onBufferingStop restores clicks.
        if (imageView!=null){
            imageView.setClickable(false);
            imageView.setFocusableInTouchMode(false);
        }
    }

    @Override
    public void onBufferingStop() {
        super.onBufferingStop();
        if (imageView!=null){
            imageView.setClickable(true);
            imageView.setFocusableInTouchMode(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the floating cover from the container as the activity goes away.
        floatviewContainer.removeAllViews();
    }

    @Override
    public void onPlayStop() {
        super.onPlayStop();
        // Hides the whole float area; the cover stays as its child, so onPlayStart only has to
        // make it visible again.
        floatviewContainer.setVisibility(View.GONE);
        if (albumTrucksAdapter != null) {
            albumTrucksAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onPlayPause() {
        super.onPlayPause();
        // Pause stops the spin but leaves the cover visible.
        if (imageView!=null){
            imageView.clearAnimation();
        }
    }


    @Override
    public void onPlayStart() {
        super.onPlayStart();
        floatviewContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void tracksitemViewClickListener(String cover, String trackTitle) {
        if (imageView == null) {
            imageView = new CircleImageView(this);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(190, 190);
            imageView.setLayoutParams(layoutParams);
            imageView.setOnClickListener(this);
        }
        Glide.with(this).load(cover).into(imageView);

        // 获取当前状态
        int playerStatus = instance.getPlayerStatus();
        boolean playing = instance.isPlaying();
        // Statuses 0 and 3 start the spin, status 5 stops it only when not playing, and any other
        // status leaves the current animation as it is.
        switch (playerStatus) {
            case 0:
                if (mLoadingAnim != null) {
                    imageView.setAnimation(mLoadingAnim);
                    imageView.startAnimation(mLoadingAnim);
                }
                break;
            case 3:
                if (mLoadingAnim != null) {
                    imageView.setAnimation(mLoadingAnim);
                    imageView.startAnimation(mLoadingAnim);
                }
                break;
            case 5:
                if (playing == false) {
                    imageView.clearAnimation();
                }
                break;

        }
        int childCount = floatviewContainer.getChildCount();
        if (childCount == 0) {
            floatviewContainer.setVisibility(View.VISIBLE);
            floatviewContainer.addView(imageView, 0);
        }
    }

    /**
     * The floating cover is the only view given this listener; a tap opens TrucksItemActivity with
     * Constans.MUSICTYPE as the "tag" extra.
     */
    @Override
    public void onClick(View view) {
        Intent intent = new Intent(AlbumTrucksActivity.this, TrucksItemActivity.class);
        intent.putExtra("tag", Constans.MUSICTYPE);
        startActivity(intent);
    }
}
