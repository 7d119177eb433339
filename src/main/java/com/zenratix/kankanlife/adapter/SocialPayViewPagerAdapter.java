/*
 * Supplies an endlessly scrolling banner of ImageViews to a ViewPager. getCount reports
 * Integer.MAX_VALUE, and instantiateItem maps each page position onto the bean list by taking the
 * position modulo the list size. When the list is null or empty, it falls back to the bundled
 * drawable array. Taps go to the optional listener registered through setBannerOnClick, with the
 * wrapped index and the bean, or null in the fallback case.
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

public class SocialPayViewPagerAdapter extends PagerAdapter {

    /**
     * Optional click listener. It is read at tap time, so it may be set after pages have been
     * created.
     */
    private bannerOnClick banner;

    public interface bannerOnClick{
        void onClick(int position, HomeQhbBean.ResultBean bean);
    }

    private Context mContext;
    /**
     * Fallback images, used only when no beans are given; with a single entry every position shows
     * the same image.
     */
    private int[] top = new int[]{
            R.drawable.pay_image_01,

    };

    private List<HomeQhbBean.ResultBean> mList;

    public SocialPayViewPagerAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        // instantiateItem returns the ImageView itself, so a page and its key object are the same
        // instance.
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        return Integer.MAX_VALUE;// 无限轮播
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (mList!=null&&mList.size()>0){
            int size = mList.size();
            // Wraps the huge position onto the real data: with 3 beans, position 7 shows bean 7 %
            // 3 = 1.
            HomeQhbBean.ResultBean bean = mList.get(position % size);
            String menuIcon = bean.getMenuIcon();
            // The icon name from the bean is appended to a fixed remote base path.
            GlideUtil.loadNormal(mContext,"http://socialsecurity.oss-cn-beijing.aliyuncs.com/" + menuIcon,view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner!=null)
                        banner.onClick(position % size,bean);
                }
            });
        }else {
            GlideUtil.loadNormal(mContext,top[position % top.length],view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (banner!=null)
                        banner.onClick(position % top.length,null);
                }
            });
        }

        // The view must be added before it is returned; destroyItem later removes this same
        // object.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setBannerOnClick(bannerOnClick banner){
        this.banner = banner;
    }

}
