/*
 * Shows a three-page onboarding pager built from drawables and leaves for ActivityGroup by one of
 * three routes: the start button, a click on the third page through the adapter's callback, or a
 * swipe past the last page. The swipe route is active only when the launching intent's flags equal
 * 1001. Every route starts ActivityGroup and then finishes this activity, so the guide is not left
 * on the back stack.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.adapter.GuideAdapter;
import com.zenratix.kankanlife.utils.BaseActivity;

public class GuideActivity extends BaseActivity implements ViewPager.OnPageChangeListener {
    @BindView(R.id.guide_viewpager)
    ViewPager guideViewpager;
    @BindView(R.id.start)
    Button start;
    private GuideAdapter mGuideAdapter;
    /**
     * Dragging clears it and settling sets it. It stays false only when a drag ends at idle
     * without settling, which is what a swipe beyond the last page produces.
     */
    private boolean misScrolled = false;
    /**
     * Three entries, so the last index is 2, the position hard-coded in the click callback.
     */
    private int[] images = {R.drawable.guide_01, R.drawable.guide_02, R.drawable.guide_03};
    private int flags;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
      
        Intent intent = getIntent();
        // The raw intent flags are compared to 1001; for any other value no page listener is set,
        // so only the button and the page click can leave.
        flags = intent.getFlags();
        mGuideAdapter = new GuideAdapter(this, images);
        guideViewpager.setAdapter(mGuideAdapter);
        if (flags == 1001) {
            guideViewpager.setOnPageChangeListener(this);
        }
        mGuideAdapter.setOnGuideClickListener(new GuideAdapter.OnGuideClickListener() {
            @Override
            public void onGuideClick(int position) {
                if (position == 2) {
                    startActivity(new Intent(GuideActivity.this, ActivityGroup.class));
                    finish();
                }

            }
        });
    }


    @OnClick(R.id.start)
    public void onClick() {
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {


    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Example: on page 2, a drag sets the flag false; the pager cannot move, so it goes
        // straight to idle and the activity exits. A swipe from page 1 to 2 passes through
        // settling and sets the flag true, so arriving on the last page does not exit.
        switch (state) {
            case ViewPager.SCROLL_STATE_IDLE:
                // Leave the guide when the last page settles without a further swipe
                if (guideViewpager.getCurrentItem() == guideViewpager.getAdapter().getCount() - 1 && !misScrolled) {

                    startActivity(new Intent(this, ActivityGroup.class));

                    finish();

                }
                // Set true after idle so that another idle event with no new drag cannot trigger
                // the exit again.
                misScrolled = true;
                break;
            case ViewPager.SCROLL_STATE_DRAGGING:
                misScrolled = false;
                break;
            case ViewPager.SCROLL_STATE_SETTLING:
                misScrolled = true;
                break;
        }
    }
}
