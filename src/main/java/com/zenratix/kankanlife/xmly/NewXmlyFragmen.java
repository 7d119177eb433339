/*
 * Fragment for the audio section: a rotating search-hint ViewFlipper, channel tabs in a ViewPager,
 * and a draggable cover button for the track that is playing. onCreateView binds the views and
 * then starts setMSG and initXMLY_Data; both finish on network callbacks that return early if the
 * fragment has lost its context. initXMLY_Data chains two requests, SDK categories first and then
 * the user's saved channel names, and only the second callback builds the pager, the tabs and the
 * listeners that recolour the header from Constans.scrollHight. onResume mirrors the player state
 * in floatingImg, and onActivityResult reruns initXMLY_Data when the add-more screen reports a
 * change.
 */
package com.zenratix.kankanlife.xmly;

import android.animation.ArgbEvaluator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.request.Request;
import com.zenratix.kankanlife.civil.utils.RetrofitManager;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.xmly.bean.UserChannelListBean;
import com.zenratix.kankanlife.xmly.bean.VFDataBean;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;
import com.ximalaya.ting.android.opensdk.model.category.Category;
import com.ximalaya.ting.android.opensdk.model.category.CategoryList;
import com.ximalaya.ting.android.opensdk.model.track.Track;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NewXmlyFragmen extends Fragment {


    private TabLayout tablayout;
    private ViewPager viewPager;

    /**
     * Round cover image, 190x190 pixels, that onResume adds as child 0 of floatingImg and that
     * carries the rotation animation.
     */
    private CircleImageView img;
    /**
     * Titles shown in vf, in the same order as vf's children, so a flipper index is also an index
     * here; null until the hot-album response arrives.
     */
    private ArrayList<String> list;
    /**
     * Used by the tab listener's onTabSelected to blend white and the title-bar colour; the page
     * listener keeps a separate evaluator of its own.
     */
    private ArgbEvaluator evaluator;
    private ImageView listen_history;
    /**
     * Rotation loaded from albumrotaanim; started on img while playback runs and cleared
     * otherwise.
     */
    private Animation mLoadingAnim;
    private RelativeLayout self_search_container;

    /**
     * viewPager, tablayout, self_search_container and listen_history above are also looked up by
     * id from the same inflated view, so each of those pairs refers to one view.
     */
    @BindView(R.id.floating_img)
    MyRoatView floatingImg;
    @BindView(R.id.listen_history)
    ImageView listenHistory;
    @BindView(R.id.newfragment_tablayout)
    TabLayout newfragmentTablayout;
    @BindView(R.id.newfragment_viewPager)
    ViewPager newfragmentViewPager;
    @BindView(R.id.newxmly_add_more)
    ImageView newxmlyAddMore;
    @BindView(R.id.self_search_container)
    RelativeLayout selfSearchContainer;
    @BindView(R.id.vf)
    ViewFlipper vf;
    @BindView(R.id.xmly_fg_search)
    RelativeLayout xmlyFgSearch;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.xmlyfragment_layout, container, false);
        ButterKnife.bind(this, inflate);
        viewPager = inflate.findViewById(R.id.newfragment_viewPager);
        tablayout = inflate.findViewById(R.id.newfragment_tablayout);
        self_search_container = inflate.findViewById(R.id.self_search_container);
        listen_history = inflate.findViewById(R.id.listen_history);

        mLoadingAnim = AnimationUtils.loadAnimation(getActivity(), R.anim.albumrotaanim);
        img = new CircleImageView(getActivity());
        img.setLayoutParams(new RelativeLayout.LayoutParams(190,190));
        evaluator = new ArgbEvaluator();
        initXMLY_Data();
        // setMSG receives the ButterKnife-bound vf, so it must run after ButterKnife.bind.
        setMSG(vf);
        return inflate;

    }

    /**
     * Requests the hot-album titles with argument "1". On a successful response with state 200, it
     * adds one TextView per title to vf and starts flipping; a null or empty result uses five
     * fixed titles instead. Any other state, or a failure, leaves vf empty.
     */
    public void setMSG(final ViewFlipper vf){
        Request request = RetrofitManager.getXMLYRequest().create(Request.class);
        Call<VFDataBean> hotblum = request.getHotblum("1");
        hotblum.enqueue(new Callback<VFDataBean>() {
            @Override
            public void onResponse(Call<VFDataBean> call, Response<VFDataBean> response) {
                // The response can come back after the fragment is detached; with no context no
                // TextView can be built, so the response is dropped.
                if (getContext() == null) {
                    return;
                }
                if (response.isSuccessful() && response != null) {
                    VFDataBean body = response.body();
                    if (body.getState() == 200){
                        // Kept in the field so onViewClicked can map the flipper's displayed index
                        // back to a title.
                        list = body.getResult();
                        if (list != null && list.size() != 0) {
                            vf.setInAnimation(getContext(),R.anim.viewfiller_in);
                            vf.setOutAnimation(getContext(),R.anim.viewfiller_out);
                            for (int i = 0; i < list.size(); i++) {
                                TextView textView = new TextView(getContext());
                                // Each long title stays on one line and is cut with an end
                                // ellipsis.
                                textView.setSingleLine(true);
                                textView.setEllipsize(TextUtils.TruncateAt.END);
                                textView.setGravity(Gravity.CENTER_VERTICAL);
                                textView.setPadding(30, 0, 15, 0);
                                textView.setTextColor(getContext().getResources().getColor(R.color.fast_mail_name));
                                textView.setText(list.get(i).toString());
                                vf.addView(textView);
                            }
                            vf.startFlipping();
                        }else {
                            // The fallback titles also replace list, so the search click still
                            // reads the text on screen. These views skip the ellipsis and right
                            // padding used above.
                            list = new ArrayList<>();
                            list.add("抖音热门歌曲");
                            list.add("经典老歌");
                            list.add("郭德纲相声专场");
                            list.add("单田芳经典");
                            list.add("张作霖大传");
                            vf.setInAnimation(getContext(),R.anim.viewfiller_in);
                            vf.setOutAnimation(getContext(),R.anim.viewfiller_out);
                            for (int i = 0; i < list.size(); i++) {
                                TextView textView = new TextView(getContext());
                                textView.setGravity(Gravity.CENTER_VERTICAL);
                                textView.setPadding(30, 0, 0, 0);
                                textView.setTextColor(getContext().getResources().getColor(R.color.fast_mail_name));
                                textView.setText(list.get(i).toString());
                                vf.addView(textView);
                            }
                            vf.startFlipping();
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<VFDataBean> call, Throwable t) {

            }
        });
    }

    /**
     * 设置ViewPager适配器
     */
    private void initXMLY_Data() {
        // The stored user is read once and its id drives the channel request below, so a saved
        // user must be present.
        final User userInfo = SPUtil.getUserInfo(getActivity());
        CommonRequest.getInstanse().setDefaultPagesize(100);
        CommonRequest.getCategories(new HashMap<String, String>(), new IDataCallBack<CategoryList>() {
            @Override
            public void onSuccess(CategoryList categories1) {
                final List<Category> categories = categories1.getCategories();


                // title and fragments are parallel lists: index i in both is pager page i, with
                // the recommend page fixed at index 0.
                final ArrayList<String> title = new ArrayList<String>();
                final ArrayList<Fragment> fragments = new ArrayList<Fragment>();
                title.add("推荐");
                Fragment otherFragment1 = new TjFragment();
                fragments.add(otherFragment1);


                // The user's channel request starts only after the categories arrive, so its
                // callback can match names against this categories list.
                Request request2 = RetrofitManager.getXMLYRequest().create(Request.class);
                Call<UserChannelListBean> userChannelList = request2.getUserChannelList(userInfo.getId());
                userChannelList.enqueue(new Callback<UserChannelListBean>() {
                    @Override
                    public void onResponse(Call<UserChannelListBean> call, Response<UserChannelListBean> response) {
                        if (getContext() == null) {
                            return;
                        }
                        UserChannelListBean body = response.body();
                        List<String> result = body == null ? null : body.getResult();
                        // When the body is null or the user has no saved channels, no adapter is
                        // set and the pager stays empty.
                        if (result != null && result.size()>0){
                            // Pages follow the SDK's category order, not the user's order. A
                            // category is kept only if its exact name is in the user's list: a
                            // user list [B, A] against categories [A, B, C] gives tabs recommend,
                            // A, B.
                            for (int i = 0; i < categories.size(); i++) {
                                if (result.contains(categories.get(i).getCategoryName())){
                                    title.add(categories.get(i).getCategoryName());
                                    Fragment fragment = new MyFragment();
                                    Bundle bundle = new Bundle();
                                    // MyFragment receives the category id as a string under the
                                    // key "id".
                                    bundle.putString("id", categories.get(i).getId()+"");
                                    fragment.setArguments(bundle);
                                    fragments.add(fragment);
                                }
                            }
                                // Uses the child fragment manager because the pages live inside
                                // this fragment. getCount and getPageTitle read the two lists
                                // directly.
                                FragmentStatePagerAdapter adapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
                                    @Override
                                    public Fragment getItem(int position) {

                                        return fragments.get(position);
                                    }

                                    @Override
                                    public int getCount() {
                                        return fragments.size();
                                    }

                                    @Override
                                    public CharSequence getPageTitle(int position) {

                                        return title.get(position);
                                    }

                                };
                                viewPager.setAdapter(adapter);
                                // Creates one tab per page, named by getPageTitle.
                                tablayout.setupWithViewPager(viewPager);
                                viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                    @Override
                                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                                    }

                                    // The listener's own evaluator, created again each time page 0
                                    // is selected; inside this class it hides the fragment's field
                                    // of the same name.
                                    private ArgbEvaluator evaluator;
                                    @Override
                                    public void onPageSelected(int position) {
                                        //只有滑到第一个标签的时候，才能修改tablayout的颜色和透明度
                                        if (position == 0) {
                                            evaluator = new ArgbEvaluator();
                                            // Constans.scrollHight is the blend fraction. At 0 the
                                            // bar takes the title-bar colour with white text, at 1
                                            // a white bar with title-bar-coloured text, and at 0.5
                                            // the midpoint of each pair. Above 1 the fixed white
                                            // scheme below is used.
                                            if (Constans.scrollHight <= 1) {
                                                int endColor = KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar);
                                                int startColor = Color.WHITE;
                                                // evaluate2 and evaluate1 blend the same fraction in
                                                // opposite directions, so text and background trade
                                                // colours as the fraction grows.
                                                int evaluate2 = (int) evaluator.evaluate(Constans.scrollHight, startColor, endColor);
                                                int evaluate1 = (int) evaluator.evaluate(Constans.scrollHight, endColor, startColor);
                                                tablayout.setBackgroundColor(evaluate1);
                                                tablayout.setTabTextColors(evaluate2, evaluate2);
                                                tablayout.setSelectedTabIndicatorColor(evaluate2);
                                                // Here the search area gets the full title-bar
                                                // colour, not the blended value that onTabSelected
                                                // uses.
                                                self_search_container.setBackgroundResource(R.color.background_titlebar);
                                                listen_history.setImageResource(R.drawable.history);
                                                newxmlyAddMore.setImageResource(R.drawable.xmly_add);
                                                newxmlyAddMore.setBackgroundResource(R.color.background_titlebar);

                                            } else {
                                                tablayout.setBackgroundResource(R.color.white);
                                                tablayout.setTabTextColors(KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar), KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar));
                                                tablayout.setSelectedTabIndicatorColor(KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar));
                                                self_search_container.setBackgroundResource(R.color.white);
                                                listen_history.setImageResource(R.drawable.history_gray);
                                                newxmlyAddMore.setImageResource(R.drawable.xmly_add_more);
                                                newxmlyAddMore.setBackgroundResource(R.color.white);
                                            }
                                        } else {
                                            // Every page other than the first uses the fixed white
                                            // scheme, whatever scrollHight is.
                                            tablayout.setBackgroundResource(R.color.white);
                                            tablayout.setTabTextColors(KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar), KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar));
                                            tablayout.setSelectedTabIndicatorColor(KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar));
                                            self_search_container.setBackgroundResource(R.color.white);
                                            listen_history.setImageResource(R.drawable.history_gray);
                                            newxmlyAddMore.setImageResource(R.drawable.xmly_add_more);
                                            newxmlyAddMore.setBackgroundResource(R.color.white);
                                        }
                                    }

                                    @Override
                                    public void onPageScrollStateChanged(int state) {
                                    }
                                });
                                // Added on top of the link made by setupWithViewPager. It repeats
                                // the page-0 colouring when a tab is tapped, using the fragment's
                                // evaluator field.
                                tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                                    @Override
                                    public void onTabSelected(TabLayout.Tab tab) {
                                        if (tab.getPosition() == 0) {
                                            if (Constans.scrollHight <= 1) {
                                                int endColor = KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar);
                                                int startColor = Color.WHITE;
                                                int evaluate2 = (int) evaluator.evaluate(Constans.scrollHight, startColor, endColor);
                                                int evaluate1 = (int) evaluator.evaluate(Constans.scrollHight, endColor, startColor);
                                                tablayout.setBackgroundColor(evaluate1);
                                                tablayout.setTabTextColors(evaluate2, evaluate2);
                                                tablayout.setSelectedTabIndicatorColor(evaluate2);
                                                // Unlike onPageSelected, this branch colours the
                                                // search area with the blended value and leaves
                                                // newxmlyAddMore as it is.
                                                self_search_container.setBackgroundColor(evaluate1);
                                                listen_history.setImageResource(R.drawable.history);
                                            } else {
                                                int focusedColor = KKConfig.MyApplication_2.getResources().getColor(R.color.background_titlebar);
                                                tablayout.setBackgroundColor(KKConfig.MyApplication_2.getResources().getColor(R.color.white));
                                                tablayout.setTabTextColors(focusedColor, focusedColor);
                                                tablayout.setSelectedTabIndicatorColor(focusedColor);
                                                self_search_container.setBackgroundResource(R.color.white);
                                                listen_history.setImageResource(R.drawable.history_gray);
                                            }
                                        }
                                    }

                                    @Override
                                    public void onTabUnselected(TabLayout.Tab tab) {
                                        // Relies on the tab strip being the TabLayout's first
                                        // child and on each tab view holding its title TextView at
                                        // child 1; any other view structure breaks these casts.
                                        LinearLayout layTab = (LinearLayout) ((LinearLayout) tablayout.getChildAt(0)).getChildAt(tab.getPosition());//获取tab
                                        TextView tabTextView = (TextView) layTab.getChildAt(1);//获取title的textView
                                        tabTextView.setTypeface(Typeface.DEFAULT, Typeface.NORMAL);//设置正常字体
                                    }

                                    @Override
                                    public void onTabReselected(TabLayout.Tab tab) {

                                    }
                                });

                        }

                    }

                    @Override
                    public void onFailure(Call<UserChannelListBean> call, Throwable t) {

                    }
                });

            }

            @Override
            public void onError(int i, String s) {

            }
        });
    }

    /**
     * One ButterKnife handler for four views, chosen by the clicked id. floating_img gets a click
     * only when MyRoatView did not treat the touch as a drag.
     */
    @OnClick({R.id.floating_img, R.id.xmly_fg_search,R.id.newxmly_add_more,R.id.listen_history})
    public void onViewClicked(View view) {
        Intent intent = null;
        switch (view.getId()) {

            case R.id.floating_img:
                intent = new Intent(getActivity(), TrucksItemActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.xmly_fg_search:
                int displayedChild = vf.getDisplayedChild();
                // The displayed child's index looks up list. Before the hot-album response list is
                // null and vf is empty, so the guard gives an empty search text.
                String s = (list != null && displayedChild < list.size()) ? list.get(displayedChild) : "";
                intent = new Intent(getActivity(), XMLYSearchActivity.class);
                intent.putExtra("searchtxt",s);
                getActivity().startActivity(intent);
                break;
            case R.id.newxmly_add_more:
                // Request code 1001 is checked in onActivityResult, together with result code
                // 1000, to reload the tabs.
                startActivityForResult(new Intent(getActivity(), XmlyAddMoreActivity.class),1001);
                break;
            case R.id.listen_history:
                startActivity(new Intent(getContext(),ListenHistory.class));
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        XmPlayerManager xmPlayerManager = XMLYPlayManager.getInstance();
        if (xmPlayerManager.isPlaying()){
            int currentIndex = xmPlayerManager.getCurrentIndex();
            // The current track is found by index in the player's common track list.
            List<Track> tracks = xmPlayerManager.getCommonTrackList().getTracks();
            Track track = tracks.get(currentIndex);
            Glide.with(getContext()).load(track.getCoverUrlLarge()).into(img);

            // img is added only when floatingImg does not already hold exactly one child, so
            // repeated resumes do not add it again.
            if (floatingImg.getChildCount() != 1){
                floatingImg.setVisibility(View.VISIBLE);
                floatingImg.addView(img, 0);
            }
            // Calling setAnimation and then startAnimation restarts the rotation on every resume
            // while playing.
            if (mLoadingAnim != null) {
                img.setAnimation(mLoadingAnim);
                img.startAnimation(mLoadingAnim);
            }
        }else {
            int playerStatus = xmPlayerManager.getPlayerStatus();
            if (playerStatus == 5 || playerStatus == 3){
                // img is created again with the same 190x190 layout if it is missing.
                if (img == null) {
                    img = new CircleImageView(getActivity());
                    img.setLayoutParams(new RelativeLayout.LayoutParams(190,190));
                }
                String coverUrlLarge = xmPlayerManager.getCommonTrackList().getTracks().get(xmPlayerManager.getCurrentIndex()).getCoverUrlLarge();
                Glide.with(getContext()).load(coverUrlLarge).into(img);
                // This branch attaches the cover only to an empty floatingImg, while the playing
                // branch tests for exactly one child.
                if (floatingImg.getChildCount() == 0) {
                    floatingImg.setVisibility(View.VISIBLE);
                    floatingImg.addView(img, 0);
                }
                if (mLoadingAnim != null) {

                    // The cover stays on screen but stops rotating while playback is not running.
                    img.clearAnimation();

                }
            }else {
                if (floatingImg.getChildCount() == 1) {
                    if (img != null)
                        img.clearAnimation();
                }

            }
        }

    }

    @Override
    public void onStart() {

        super.onStart();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        LogUtils.info(resultCode+"//"+requestCode);
        // Reloads categories and channels only when the add-more screen closes with result code
        // 1000; any other result leaves the tabs as they are.
        if (requestCode == 1001 && resultCode == 1000){
            //调用修该频道的fragment方法
            initXMLY_Data();
        }
    }
}
