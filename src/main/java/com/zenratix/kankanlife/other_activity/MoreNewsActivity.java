/*
 * Hosts a NewsContainerFragment in the more_news frame. It passes the fragment a flag to show a
 * return control and the news type taken from the launching Intent's "type" extra.
 */
package com.zenratix.kankanlife.other_activity;

import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.fragment.NewsContainerFragment;
import com.zenratix.kankanlife.utils.BasicActivity;

public class MoreNewsActivity extends BasicActivity {
    @BindView(R.id.more_news)
    FrameLayout mMoreNews;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_news);
        ButterKnife.bind(this);
        // A restored fragment is kept; otherwise one is created and added into the more_news container.
        if (savedInstanceState != null) {
            return;
        }
        NewsContainerFragment newsContainerFragment = new NewsContainerFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("showReturn", true);
        // getStringExtra returns null when the Intent has no "type" extra, and that null is stored
        // in the arguments unchanged.
        bundle.putString("type", getIntent().getStringExtra("type"));
        newsContainerFragment.setArguments(bundle);
        getSupportFragmentManager().beginTransaction().add(R.id.more_news,newsContainerFragment).commit();
    }
}
