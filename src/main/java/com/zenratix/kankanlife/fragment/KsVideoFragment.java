/*
 * Shows a tabbed pager of content pages, one per entry in the title array, each page built by
 * KsFragmentImp from the matching ksId entry. onCreateView inflates the layout and binds the tab
 * layout and pager. onActivityCreated then builds the page list, attaches the adapter and links
 * the tabs, so it relies on the views bound earlier. The static setTabWidth helper resizes each
 * tab after layout, reading the tab's TextView through reflection or a child search.
 */
package com.zenratix.kankanlife.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.inter_face.KsFragmentImp;

import java.lang.reflect.Field;
import java.util.ArrayList;

public class KsVideoFragment extends Fragment {

    @BindView(R.id.news_video_tablayout)
    TabLayout mNewsVideoTablayout;
    @BindView(R.id.news_video_pager)
    ViewPager mNewsVideoPager;
    /**
     * Tab titles; position i here pairs with ksId[i], so both arrays must keep the same length and
     * order.
     */
    private String[] title = new String[]{
            "资讯", "搞笑", "三农", "健康", "舞蹈", "美食", "生活", "亲子", "教育", "旅游", "运动"
    };

    /**
     * Ids passed to KsFragmentImp; the loop indexes this array by title's positions, so a shorter
     * array would throw ArrayIndexOutOfBoundsException.
     */
    private long[] ksId = new long[]{
            6030000238L,6030000189L,6030000224L,6030000217L,6030000182L,
            6030000168L,6030000203L,6030000231L,6030000210L,6030000196L,6030000175L
    };

    /**
     * Filled in onActivityCreated and read by ContentPagerAdapter for both the page count and each
     * page.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<Fragment>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.ks_video_fragment, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Clearing first stops a repeated onActivityCreated from appending a second set of pages
        // after the first.
        mFragments.clear();
        for (int i = 0; i < title.length; i++) {
            KsFragmentImp fragmentImp = new KsFragmentImp();
            Fragment ksContenPage = fragmentImp.getKsContenPage(ksId[i]);
            mFragments.add(ksContenPage);
        }

        // The child fragment manager scopes the pages to this fragment; setupWithViewPager then
        // creates one tab per page, titled from getPageTitle.
        ContentPagerAdapter adapter = new ContentPagerAdapter(getChildFragmentManager());
        mNewsVideoPager.setAdapter(adapter);
        mNewsVideoTablayout.setupWithViewPager(mNewsVideoPager);
        // 30 becomes both the left and right margin of every tab, so the texts of adjacent tabs
        // sit 60 pixels apart.
        setTabWidth(mNewsVideoTablayout, 30);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Returns the prebuilt fragments in order rather than creating a new one for each position.
     */
    class ContentPagerAdapter extends FragmentPagerAdapter {

        public ContentPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return title[position];
        }
    }


    public static void setTabWidth(TabLayout tabLayout, final int i) {
        // Posting defers the work until after the tab layout's pending layout pass, when its tab
        // views and text widths exist.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    for (int j = 0; j < mTabStrip.getChildCount(); j++) {
                        View tabView = mTabStrip.getChildAt(j);
                        //拿到tabView的mTextView属性
                        TextView mTextView;
                        try {
                            // The field is looked up on the tab view's own class; if that class
                            // does not declare it, the first direct TextView child is used
                            // instead.
                            Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                            mTextViewField.setAccessible(true);
                            mTextView = (TextView) mTextViewField.get(tabView);
                        } catch (NoSuchFieldException e) {
                            mTextView = findTabTextView(tabView);
                        }
                        // Clearing padding makes the tab's width equal to its text width, so only
                        // the margins set the spacing.
                        tabView.setPadding(0, 0, 0, 0);

                        int width = mTextView.getWidth();
                        // A zero width means the text has not been laid out yet; measure(0, 0)
                        // passes UNSPECIFIED specs and yields the text's natural width.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }
                        //设置tab左右间距
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = i;
                        params.rightMargin = i;
                        tabView.setLayoutParams(params);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    // Reached when findTabTextView finds no TextView; the loop stops there, so
                    // that tab and the ones after it keep their earlier layout.
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Searches only one level deep; a non-ViewGroup, or a group with no TextView child, raises
     * NoSuchFieldException for the caller's outer catch.
     */
    private static TextView findTabTextView(View tabView) throws NoSuchFieldException {
        if (tabView instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) tabView;
            for (int k = 0; k < group.getChildCount(); k++) {
                View child = group.getChildAt(k);
                if (child instanceof TextView) {
                    return (TextView) child;
                }
            }
        }
        throw new NoSuchFieldException("mTextView");
    }
}
