/*
 * Feeds a ViewPager banner that never runs out of pages: the count is Integer.MAX_VALUE and each
 * page position is folded onto the real data with a modulo. When the HomeQhbBean list is
 * non-empty, each page loads that bean's menu icon under a fixed base URL; otherwise the pages
 * cycle through two bundled drawables. Each page is a plain ImageView that serves as both the page
 * view and its key object, which lets isViewFromObject and destroyItem work on the same view that
 * instantiateItem added. Taps go to an optional bannerOnClick with the folded index and the bean,
 * or with null in the fallback.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class LifeRightPagerAdapter extends PagerAdapter {

    private Context mContext;
    private List<HomeQhbBean.ResultBean> mCenterPagerList;
    private bannerOnClick banner;

    /**
     * Fallback images, shown only when mCenterPagerList is null or empty.
     */
    private int weibao_img[] = new int[]{R.drawable.life_hot_image_01, R.drawable.life_hot_image_04};

    public LifeRightPagerAdapter(Context mContext, List<HomeQhbBean.ResultBean> mCenterPagerList) {
        this.mContext = mContext;
        this.mCenterPagerList = mCenterPagerList;
    }

    /**
     * Because the count has no real end, the pager can keep moving forward; instantiateItem maps
     * each position back onto the data with a modulo.
     */
    @Override
    public int getCount() {
        // 设置成最大
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView itself as the key, so an identity comparison is
        // enough.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        final ImageView imageView = new ImageView(mContext);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        imageView.setLayoutParams(lp);
        if (mCenterPagerList != null && mCenterPagerList.size() > 0) {
            final int size = mCenterPagerList.size();
            // Example: with 3 beans, page 7 shows bean 7 % 3 = 1.
            final HomeQhbBean.ResultBean bean = mCenterPagerList.get(position % size);
            String imgUrl = bean.getMenuIcon();
            // The bean's icon value is used as a path under a fixed base URL.
            GlideUtil.loadNormal(mContext, "http://images.example/" + imgUrl, imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != banner) {
                        // Reports the folded index rather than the raw pager position, along with
                        // the bean shown on this page.
                        banner.onClick(position % size, bean);
                    }
                }
            });
        } else {
            // Example: page 5 gives 5 % 2 = 1, which is the second bundled drawable.
            GlideUtil.loadNormal(mContext, weibao_img[position % weibao_img.length], imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != banner) {
                        // The fallback has no bean, so the listener receives null and has to
                        // handle it.
                        banner.onClick(position % weibao_img.length, null);
                    }
                }
            });

        }
        // The pager expects instantiateItem to add the page to the container itself; destroyItem
        // removes it again later.
        container.addView(imageView);

        return imageView;
    }

    public void setBannerOnClick(bannerOnClick banner) {
        this.banner = banner;
    }

    /**
     * bean is null when the page comes from the bundled fallback images.
     */
    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

}
