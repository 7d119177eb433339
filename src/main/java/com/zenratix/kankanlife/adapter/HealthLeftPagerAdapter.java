/*
 * Runs an endless banner pager by reporting Integer.MAX_VALUE pages and mapping each page position
 * back onto its data with modulo. If there is server data, each page loads a remote icon URL.
 * Otherwise it cycles through three bundled drawables. Taps report the wrapped index and the data
 * item to an optional listener.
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

public class HealthLeftPagerAdapter extends PagerAdapter {
    private Context mContext;
    private List<HomeQhbBean.ResultBean> mCenterPagerList;

    public interface bannerOnClick {
        void onClick(int position, HomeQhbBean.ResultBean resultBean);
    }

    private HealthLeftPagerAdapter.bannerOnClick banner;

    public void setBannerOnClick(bannerOnClick banner) {
        this.banner = banner;
    }

    public HealthLeftPagerAdapter(Context context, List<HomeQhbBean.ResultBean> mCenterPagerList) {
        this.mContext = context;
        this.mCenterPagerList = mCenterPagerList;
    }

    //设置无线循环推流动播放
    @Override
    public int getCount() {
        // No real page count exists. Every position is reduced with % before it is used.
        return Integer.MAX_VALUE;
    }

    //当前的View是否是传递到instantiateItem()方法中的Object对象
    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    //当ViewPager手动滚动的时候删除不显示的页卡
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Used only when the server list is null or empty.
     */
    private int[] weibao_img = {R.drawable.health_baojian_01,
            R.drawable.health_baojian_02, R.drawable.health_baojian_03};

    //完成类似ListView里Adapter的Item的setTag值一样的，设置页卡
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (null != mCenterPagerList && mCenterPagerList.size() > 0) {
            final int size = mCenterPagerList.size();
            // For example, with 3 items, position 7 maps to 7 % 3 = 1.
            final HomeQhbBean.ResultBean resultBean = mCenterPagerList.get(position % size);
            String centralIcon = resultBean.getMenuIcon();
            // The icon field is appended to a fixed base URL.
            GlideUtil.loadNormal(mContext, "http://static-images.example/" + centralIcon, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != banner) {
                        // Reports the wrapped index, not the raw pager position.
                        banner.onClick(position % size, resultBean);
                    }
                }
            });
        } else {
            // The drawables are cycled the same way. Taps pass a null bean, so the listener must
            // handle null.
            GlideUtil.loadNormal(mContext, weibao_img[position % weibao_img.length], view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != banner) {
                        banner.onClick(position % weibao_img.length, null);
                    }
                }
            });
        }


        // The view returned below is both the page content and its key for isViewFromObject.
        container.addView(view);
        return view;
    }

}
