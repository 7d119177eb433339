/*
 * Builds the audio tab. It shows a horizontal category strip, a two-column album grid, a short
 * list of albums from the liked-albums request, a flipping caption bar and a spinning cover of the
 * current track. onCreateView binds the views and then starts three asynchronous loads; each
 * callback creates a new layout manager and adapter and sets them. A tap in the category strip
 * calls itemClick, which reloads the grid from the app's own album service for the first entry, or
 * from the SDK's album list for any other category. The fragment also listens to the shared
 * player: onResume reads the current track to show its cover, and onPlayStop hides it.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.entity.CategoryBean;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.ScreenUtil;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.PlayableModel;
import com.ximalaya.ting.android.opensdk.model.album.Album;
import com.ximalaya.ting.android.opensdk.model.album.AlbumList;
import com.ximalaya.ting.android.opensdk.model.album.GussLikeAlbumList;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.ximalaya.ting.android.opensdk.player.service.IXmPlayerStatusListener;
import com.ximalaya.ting.android.opensdk.player.service.XmPlayerException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implementing CategrayAdapter.ItemClickListener lets the category adapter report taps back
 * through itemClick with the tapped position and the entry's id.
 */
public class XMLYFragment extends Fragment implements CategrayAdapter.ItemClickListener, IXmPlayerStatusListener {
    @BindView(R.id.categray)
    RecyclerView categray;
    @BindView(R.id.xmly_search_hu)
    ImageView xmlySearchHu;
    private Unbinder unbinder;
    @BindView(R.id.listen_history)
    ImageView listenHistory;
    @BindView(R.id.xmly_fg_imgcontainer)
    RelativeLayout xmlyFgImgcontainer;
    @BindView(R.id.xmly_fm)
    RecyclerView xmlyFm;
    @BindView(R.id.categray_item)
    RecyclerView categrayItem;
    @BindView(R.id.self_search_container)
    RelativeLayout selfSearchContainer;
    @BindView(R.id.fm_container)
    RelativeLayout fmContainer;
    @BindView(R.id.xmly_title_layout)
    RelativeLayout xmlyTitleLayout;
    @BindView(R.id.my_scrollview)
    DiscolourScrollView myScrollview;
    @BindView(R.id.vf)
    ViewFlipper vf;

    /**
     * Loaded once in onCreateView and reused on every onResume to rotate the cover while the
     * player is playing.
     */
    private Animation mLoadingAnim;
    /**
     * Created in code rather than taken from the layout, and added to xmlyFgImgcontainer only in
     * onResume, when the player has a track whose cover should be shown.
     */
    private CircleImageView circleImageView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.xmlyfragmentlayout, container, false);
        // Binding must come before the init calls below, because their callbacks write to the
        // bound RecyclerViews and containers.
        unbinder = ButterKnife.bind(this, view);
        circleImageView = new CircleImageView(getActivity());
        // RelativeLayout.LayoutParams sizes are in pixels, so this cover is 190 by 190 pixels and
        // its physical size changes with screen density.
        circleImageView.setLayoutParams(new RelativeLayout.LayoutParams(190, 190));
        mLoadingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.albumrotaanim);
        XmPlayerManager.getInstance(getContext()).addPlayerStatusListener((IXmPlayerStatusListener) this);//为音乐播放器设置播放状态改变的监听器
        // The decoration belongs to the RecyclerView itself, so the spacing of 4 dp, converted to
        // pixels, stays in place when later callbacks replace the grid's layout manager and
        // adapter.
        categrayItem.addItemDecoration(new SpaceItemDecoration(ScreenUtil.dip2px(getContext(), 4)));
        // These three requests run at the same time and their callbacks can arrive in any order;
        // each fills a different view, so the order does not matter.
        initXMLY_Data();
        initXMLYFG();
        initGuessLike();
        setMSG(vf);
        return view;
    }




    /**
     * Adds one TextView per caption to the given ViewFlipper and then starts flipping; it never
     * removes existing children, so a second call on the same flipper would append a second copy
     * of all five.
     */
    public void setMSG(ViewFlipper viewFlipper) {
        // 自定义文字动态轮播
        List<String> msg = new ArrayList<>();
        msg.add("抖音热门歌曲");
        msg.add("经典老歌");
        msg.add("郭德纲相声专场");
        msg.add("单田芳经典");
        msg.add("张作霖大传");
        viewFlipper.setInAnimation(getContext(), R.anim.viewfiller_in);//进入动画
        viewFlipper.setOutAnimation(getContext(), R.anim.viewfiller_out);//退出动画
        for (int i = 0; i < msg.size(); i++) {
            TextView textView = new TextView(getContext());
            textView.setGravity(Gravity.CENTER_VERTICAL);//设置文字内容布局垂直居中
            textView.setPadding(30, 0, 0, 0);//左边距
            textView.setTextColor(getContext().getResources().getColor(R.color.fast_mail_name));
            textView.setText(msg.get(i).toString());
            viewFlipper.addView(textView);
        }
        viewFlipper.startFlipping();//开始轮播动画

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops flipping and removes the player listener when the view is destroyed, which pairs
        // with the setup in onCreateView.
        vf.stopFlipping();//停止轮播动画
        XmPlayerManager.getInstance(getContext()).removePlayerStatusListener((IXmPlayerStatusListener) this);
    }

    private void initGuessLike() {
        // Sends like_count as "100", then passes the returned album list and the count 3 to
        // ListRandom.random, and the list shows whatever that returns.
        Map<String, String> guessLike = new HashMap<>();
        guessLike.put("like_count", "100");
        CommonRequest.getGuessLikeAlbum(guessLike, new IDataCallBack<GussLikeAlbumList>() {
            @Override
            public void onSuccess(GussLikeAlbumList gussLikeAlbumList) {
                //猜你喜欢专辑列表
                List<Album> list = ListRandom.random(gussLikeAlbumList.getAlbumList(), 3);
                // Each successful call creates a new layout manager and FmAdapter, so a repeat
                // call from the more button replaces the whole list.
                xmlyFm.setLayoutManager(new LinearLayoutManager(getContext()));
                FmAdapter fmAdapter = new FmAdapter(getContext(), list);
                xmlyFm.setAdapter(fmAdapter);

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    private void initXMLYFG() {
        // The fm container is made visible before the request, so it shows even if the request
        // fails.
        fmContainer.setVisibility(View.VISIBLE);
        RetrofitManager.getXMLYRequest().create(Request.class).getSelfAlbums("0", "100")
                .enqueue(new Callback<XMLYSelfAlbumsBean>() {
                    @Override
                    public void onResponse(Call<XMLYSelfAlbumsBean> call, Response<XMLYSelfAlbumsBean> response) {
                        if (response.isSuccessful() && response != null) {
                            List<XMLYSelfAlbumsBean.AlbumsBean> albums = response.body().getAlbums();
                            // Two columns, scrolling vertically; the same grid setup is repeated
                            // in itemClick for every category.
                            StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                            categrayItem.setLayoutManager(staggeredGridLayoutManager);
                            TjAdapter tjAdapter = new TjAdapter(getContext(), albums);
                            categrayItem.setAdapter(tjAdapter);
                        }
                    }

                    @Override
                    public void onFailure(Call<XMLYSelfAlbumsBean> call, Throwable t) {
                        // A failure is only logged, so the grid keeps its previous adapter.
                        LogUtils.info(t.getMessage());
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Player state is read again on every resume, so the cover reflects playback that changed
        // while other screens were in front.
        XmPlayerManager xmPlayerManager = XMLYPlayManager.getInstance();
        boolean playing = xmPlayerManager.isPlaying();
        LogUtils.info("播放器状态" + xmPlayerManager.getPlayerStatus() + "播放状态" + playing);
        if (playing){
            // The current index selects the playing track from the common track list, and that
            // track's large cover is loaded into the shared circle view.
            int index = xmPlayerManager.getCurrentIndex();
            List<Track> tracks = xmPlayerManager.getCommonTrackList().getTracks();
            Track track = tracks.get(index);
            Glide.with(this).load(track.getCoverUrlLarge()).into(circleImageView);
            xmlyFgImgcontainer.setVisibility(View.VISIBLE);
            // Adding a view that already has a parent throws, so the add is skipped when the
            // container already holds one child, for example on a second resume.
            if (xmlyFgImgcontainer.getChildCount()!=1){
                xmlyFgImgcontainer.addView(circleImageView,0);
            }
            if (mLoadingAnim != null) {
                // Setting the animation and then starting it restarts the rotation from the
                // beginning on each resume while playing.
                circleImageView.setAnimation(mLoadingAnim);
                circleImageView.startAnimation(mLoadingAnim);
            }
        }else {
            // When not playing, only statuses 3 and 5 keep the cover visible; any other status
            // leaves visibility as it is.
            int playerStatus = xmPlayerManager.getPlayerStatus();
            // 播放器状态为 3 或 5 时仍显示当前曲目封面
            if (playerStatus==5||playerStatus==3){
                if (circleImageView==null){
                    circleImageView =new CircleImageView(getActivity());
                    circleImageView.setLayoutParams(new RelativeLayout.LayoutParams(190, 190));
                }
                List<Track> tracks = xmPlayerManager.getCommonTrackList().getTracks();
                int lastIndex = xmPlayerManager.getCurrentIndex();
                Track track = tracks.get(lastIndex);
                Glide.with(this).load(track.getCoverUrlLarge()).into(circleImageView);
                xmlyFgImgcontainer.setVisibility(View.VISIBLE);
                // This branch adds the cover only when the container is empty, a stricter check
                // than the playing branch uses.
                if (xmlyFgImgcontainer.getChildCount()==0){
                    xmlyFgImgcontainer.addView(circleImageView,0);
                }
                if (mLoadingAnim != null) {
                    // Clearing the animation leaves the cover still, since the player is not
                    // playing.
                    circleImageView.clearAnimation();
                }
            }else {
                // For any other status, an existing rotation is stopped when the cover is in the
                // container, but the container is not hidden here.
                if (xmlyFgImgcontainer.getChildCount()==1&&circleImageView!=null){
                    circleImageView.clearAnimation();
                }
            }
        }
    }


    private void initXMLY_Data() {
        CommonRequest commonRequest = CommonRequest.getInstanse();
        // Sets the default page size on the SDK's shared CommonRequest instance to 100 before the
        // category request.
        commonRequest.setDefaultPagesize(100);
        Map<String, String> categoryParams = new HashMap<>();
        CommonRequest.getCategories(categoryParams, new IDataCallBack<CategoryList>() {

            @Override
            public void onSuccess(CategoryList categoryList) {
                List<Category> categories = categoryList.getCategories();
                List<CategoryBean> mlist = new ArrayList<>();
                // This fixed first entry, with id "tj", always sits at position 0. itemClick
                // treats position 0 as the app's own album grid, so this id is never sent to the
                // SDK.
                CategoryBean categoryBean1 = new CategoryBean();
                categoryBean1.setId("tj");
                categoryBean1.setCategoryname("推荐");
                mlist.add(categoryBean1);
                for (int i = 0; i < categories.size(); i++) {
                    // Keeps only the categories whose name matches one of the six cases, in the
                    // order the server returns them, and drops all others because there is no
                    // default case. For example, 20 returned categories that include all six names
                    // give a list of 7 entries.
                    switch (categories.get(i).getCategoryName()) {
                        case "有声书":
                        case "儿童":
                        case "音乐":
                        case "相声评书":
                        case "戏曲":
                        case "国学书院":
                            CategoryBean categoryBean = new CategoryBean();
                            categoryBean.setId(categories.get(i).getId() + "");
                            categoryBean.setCategoryname(categories.get(i).getCategoryName());
                            mlist.add(categoryBean);
                    }
                }
                categray.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
                CategrayAdapter adapter = new CategrayAdapter(getContext(), mlist, 0);
                // The listener is attached before the adapter is set, so the strip is clickable as
                // soon as it is shown.
                adapter.setCategrayItemClickListener(XMLYFragment.this);
                categray.setAdapter(adapter);
            }

            @Override
            public void onError(int i, String s) {

            }
        });

    }

    @Override
    public void itemClick(int position, String id) {
        // Resets the scroll to the top so the newly loaded grid is seen from its start.
        myScrollview.scrollTo(0, 0);//滚动视图中,当前的滚动位置
        // Position 0 is the entry prepended in initXMLY_Data. It restores the blue title bar, the
        // search icon, the coloured history icon and the fm container, then repeats the same
        // own-album request as initXMLYFG.
        if (position == 0) {
            fmContainer.setVisibility(View.VISIBLE);
            categray.setBackgroundResource(R.color.background_titlebar);
            selfSearchContainer.setBackgroundResource(R.color.background_titlebar);
            xmlySearchHu.setVisibility(View.VISIBLE);
            listenHistory.setImageResource(R.drawable.history);
            RetrofitManager.getXMLYRequest().create(Request.class).getSelfAlbums("0", "100")
                    .enqueue(new Callback<XMLYSelfAlbumsBean>() {
                        @Override
                        public void onResponse(Call<XMLYSelfAlbumsBean> call, Response<XMLYSelfAlbumsBean> response) {
                            if (response.isSuccessful() && response != null) {
                                List<XMLYSelfAlbumsBean.AlbumsBean> albums = response.body().getAlbums();
                                StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                                categrayItem.setLayoutManager(staggeredGridLayoutManager);
                                TjAdapter tjAdapter = new TjAdapter(getContext(), albums);
                                categrayItem.setAdapter(tjAdapter);
                            }
                        }

                        @Override
                        public void onFailure(Call<XMLYSelfAlbumsBean> call, Throwable t) {
                            LogUtils.info(t.getMessage());
                        }
                    });
        } else {
            // Any other category switches to a white title bar, a grey history icon, and hides the
            // search icon and the fm container before loading.
            listenHistory.setImageResource(R.drawable.history_gray);
            categray.setBackgroundResource(R.color.white);
            selfSearchContainer.setBackgroundResource(R.color.white);
            xmlySearchHu.setVisibility(View.GONE);
            fmContainer.setVisibility(View.GONE);
            //分类id用于获取分类下的专辑列表
            Map<String, String> categoryParams = new HashMap<>();
            categoryParams.put("category_id", id + "");
            categoryParams.put("calc_dimension", "1");
            // An SDK error is ignored, leaving the grid with the previous category's albums.
            CommonRequest.getAlbumList(categoryParams, new IDataCallBack<AlbumList>() {
                @Override
                public void onSuccess(AlbumList albumList) {
                    List<Album> albums = albumList.getAlbums();
                    List<XMLYSelfAlbumsBean.AlbumsBean> mlist = new ArrayList<>();
                    // Converts each SDK Album into the app's AlbumsBean, so TjAdapter shows both
                    // sources with one bean type; the play count is stored as a string.
                    for (int i = 0; i < albums.size(); i++) {
                        Album album = albums.get(i);
                        XMLYSelfAlbumsBean.AlbumsBean bean = new XMLYSelfAlbumsBean.AlbumsBean();
                        bean.setAlbum_title(album.getAlbumTitle());
                        bean.setCover_url_large(album.getCoverUrlLarge());
                        bean.setPlay_count(album.getPlayCount() + "");
                        // intValue keeps only the low 32 bits of the long album id.
                        bean.setId(new Long(album.getId()).intValue());
                        mlist.add(bean);
                    }
                    StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                    categrayItem.setLayoutManager(staggeredGridLayoutManager);
                    TjAdapter tjAdapter = new TjAdapter(getContext(), mlist);
                    categrayItem.setAdapter(tjAdapter);
                }

                @Override
                public void onError(int i, String s) {

                }
            });
        }
    }

    /**
     * One handler serves four views and branches on the clicked view's id.
     */
    @OnClick({R.id.xmly_listen_more, R.id.xmly_fg_imgcontainer, R.id.xmly_fg_search,
            R.id.listen_history})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.listen_history:
                intent = new Intent(getContext(), ListenHistory.class);
                startActivity(intent);
                break;
            case R.id.xmly_listen_more:
                // The more button reruns the liked-albums request, which builds a new adapter with
                // a new selection.
                initGuessLike();
                break;
            case R.id.xmly_fg_imgcontainer:
                // Tapping the spinning cover opens TrucksItemActivity.
                intent = new Intent(getActivity(), TrucksItemActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.xmly_fg_search:
                intent = new Intent(getActivity(), XMLYSearchActivity.class);
                getActivity().startActivity(intent);
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the cover from its container when it is the only child, so the view created in
        // onCreateView is detached before the fragment goes away.
        if (xmlyFgImgcontainer.getChildCount()==1){
            xmlyFgImgcontainer.removeAllViews();
        }
    }


    @Override
    public void onPlayStop() {
        // Hides the cover area when playback stops; onResume shows it again according to the
        // player's state.
        xmlyFgImgcontainer.setVisibility(View.GONE);
    }


    @Override
    public void onPlayStart() {

    }

    @Override
    public void onPlayPause() {

    }

    @Override
    public void onSoundPrepared() {

    }

    @Override
    public void onSoundSwitch(PlayableModel lastModel, PlayableModel curModel) {

    }

    @Override
    public void onBufferingStart() {

    }

    @Override
    public void onBufferingStop() {

    }

    @Override
    public void onBufferProgress(int progress) {

    }

    @Override
    public void onPlayProgress(int currPos, int duration) {

    }

    @Override
    public boolean onError(XmPlayerException e) {
        return false;
    }

    @Override
    public void onSoundPlayComplete() {

    }
}
