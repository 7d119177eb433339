/*
 * Supplies an endlessly scrolling ViewPager of padded ImageViews. getCount reports
 * Integer.MAX_VALUE, and instantiateItem wraps each position onto the bean list using modulo its
 * size. When that list is null or empty, it cycles through two bundled drawables instead. Each
 * page reports taps to the optional listener set through setBannerOnClick, passing the wrapped
 * index and the bean, or null for fallback pages. destroyItem removes the same view that
 * instantiateItem added and returned.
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
import com.zenratix.kankanlife.xmly.RoundedCornersTransform;

import java.util.List;

public class WeibaoAdapter extends PagerAdapter {

    /**
     * Optional; read at tap time, so a page created before registration still reports clicks once
     * it is set.
     */
    private bannerOnClick banner;

    public interface bannerOnClick{
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

    private Context mContext;
    /**
     * Fallback images alternate by position: position 5 gives 5 % 2 = 1, the second drawable.
     */
    private int[] weibao_img = new int[]{
            R.drawable.home_new_center_01,
            R.drawable.home_new_center_02
    };

    private List<HomeQhbBean.ResultBean> mCenterPagerList;

    public WeibaoAdapter(Context context, List<HomeQhbBean.ResultBean> centerPagerList) {
        mContext = context;
        mCenterPagerList = centerPagerList;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // Pages are keyed by their own ImageView, which instantiateItem returns.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;// 无限轮播
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        // setPadding takes pixels, so this is 10 px on every side regardless of screen density.
        view.setPadding(10,10,10,10);
        if (mCenterPagerList!=null&&mCenterPagerList.size()>0){
            int size = mCenterPagerList.size();
            // With 4 beans, position 10 maps to bean 10 % 4 = 2.
            HomeQhbBean.ResultBean bean = mCenterPagerList.get(position % size);
            String menuIcon = bean.getMenuIcon();
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15.0F);
            transform.setNeedCorner(true, true, true, true);
            // The bean's icon name is appended to a fixed remote base path.
            GlideUtil.loadNormal(mContext, "http://socialsecurity.oss-cn-beijing.aliyuncs.com/" + menuIcon, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the same wrapped index that was used to pick the bean.
                    if (banner!=null)
                        banner.onClick(position % size,bean);
                }
            });

        }else {
            GlideUtil.loadNormal(mContext, weibao_img[position % weibao_img.length], view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner!=null)
                        banner.onClick(position % weibao_img.length,null);
                }
            });
        }
        // The view is added before it is returned because the pager uses the returned object as
        // the page key.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned by instantiateItem, so the cast holds.
        container.removeView((View) object);
    }

    public void setBannerOnClick(bannerOnClick banner){
        this.banner = banner;
    }

}
