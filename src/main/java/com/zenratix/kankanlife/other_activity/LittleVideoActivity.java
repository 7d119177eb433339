/*
 * Hosts a single fragment, chosen by the "title" intent extra, inside a portrait-only screen with
 * a title bar. onCreate sets the layout and binds the views, then initVideo picks a fragment for
 * one of four fixed titles. Any other title, including a missing one, gets the news container. The
 * chosen fragment goes into the frame layout in one transaction, which is committed only while the
 * frame is empty. When the forum fragment is used it is kept in a field, so onKeyDown can offer it
 * each key event before the activity handles it.
 */
package com.zenratix.kankanlife.other_activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.getui.gs.sdk.GsManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.fragment.DiscoverFragment;
import com.zenratix.kankanlife.fragment.ForumFragment;
import com.zenratix.kankanlife.fragment.NewsContainerFragment;
import com.zenratix.kankanlife.piggybank.fragment.ChangLiangFragment;
import com.zenratix.kankanlife.utils.StatusBarCompat;

public class LittleVideoActivity extends FragmentActivity {


    private FragmentManager fm;
    private FragmentTransaction fragmentTransaction;
    private DiscoverFragment mDiscoverFragment;

    /**
     * Created only in the news and default branches, and only if not already set.
     */
    private NewsContainerFragment mNewsFragment;
    /**
     * Set only in the forum branch. onKeyDown forwards key events to it while it is non-null.
     */
    private ForumFragment forumFragment;

    @BindView(R.id.jp_return)
    TextView mJpReturn;
    @BindView(R.id.framelayout)
    FrameLayout mFramelayout;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.video_re)
    RelativeLayout mVideoRe;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Tints the status bar with an opaque ARGB colour (alpha 0xFF).
        StatusBarCompat.compat(this, 0xFF086CD6);
        setContentView(R.layout.activity_little_video);

        // Must follow setContentView so the annotated views exist. initVideo below uses
        // mTitlebarName and mVideoRe.
        ButterKnife.bind(this);

        GsManager.getInstance().onEvent("LittleVideoActivity");

        // Null when the activity is started without this extra. Every branch in initVideo tests
        // for null first, so that case reaches the default news branch.
        String title = getIntent().getStringExtra("title");

        initVideo(title);
    }

    private void initVideo(String title) {

        fm = getSupportFragmentManager();
        fragmentTransaction = fm.beginTransaction();

        if (title != null && title.equals("热点新闻")) {
            mTitlebarName.setText(title);
            if (mNewsFragment == null) {
                mNewsFragment = new NewsContainerFragment();
            }
            fragmentTransaction.add(R.id.framelayout, mNewsFragment, "kk_news");
        } else if (title != null && title.equals("更多功能")) {
            mTitlebarName.setText(title);
            mDiscoverFragment = new DiscoverFragment();
            fragmentTransaction.add(R.id.framelayout, mDiscoverFragment, "kk_more_function");
        } else if (title != null && title.equals("长量基金")) {
            // Unlike the other branches, this one hides the title bar container instead of setting
            // its text. It hands the title to the fragment as a "style" argument.
            mVideoRe.setVisibility(View.GONE);
            ChangLiangFragment changLiangFragment = new ChangLiangFragment();
            Bundle changliang_bundle = new Bundle();
            changliang_bundle.putString("style", "长量基金");
            changLiangFragment.setArguments(changliang_bundle);
            fragmentTransaction.add(R.id.framelayout, changLiangFragment, "kk_cljj");
        } else if (title != null && title.equals("社区")) {
            mTitlebarName.setText(title);
            forumFragment = new ForumFragment();
            Bundle changliang_bundle = new Bundle();
            changliang_bundle.putString("style", "社区");
            forumFragment.setArguments(changliang_bundle);
            // Added without a tag, unlike the other three branches.
            fragmentTransaction.add(R.id.framelayout, forumFragment);
        } else {
            // Null and unrecognised titles land here and show the news container, the same as the
            // first branch.
            mTitlebarName.setText(title);
            if (mNewsFragment == null) {
                mNewsFragment = new NewsContainerFragment();
            }
            fragmentTransaction.add(R.id.framelayout, mNewsFragment, "kk_news");
        }
        // The commit happens only when the frame holds no fragment, as on a fresh start. If a
        // restored fragment already sits in the frame, the new one is never committed. In the
        // forum case the field is then repointed at the restored instance, so key forwarding
        // reaches the visible fragment.
        if (fm.findFragmentById(R.id.framelayout) == null) {
            fragmentTransaction.commitAllowingStateLoss();
        } else if (forumFragment != null) {
            forumFragment = (ForumFragment) fm.findFragmentById(R.id.framelayout);
        }
    }

    @OnClick(R.id.jp_return)
    public void onClick() {

        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The forum fragment gets the key first. If it returns true the event is consumed;
        // otherwise default handling runs, such as back finishing the activity.
        if (forumFragment != null && forumFragment.onKeyDown(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);

    }
}
