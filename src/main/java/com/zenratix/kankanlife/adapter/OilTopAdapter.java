/*
 * Feeds a ViewPager banner that seems to loop without end: it reports Integer.MAX_VALUE pages and
 * maps each page to an item by taking position modulo the item count. instantiateItem builds a new
 * ImageView for each page and destroyItem removes it again. Server items load from a fixed base
 * address joined with their relative icon path; when the list is null or empty, three bundled
 * drawables appear instead. Taps go to bannerOnClick with the wrapped index and the item, or with
 * null in the fallback case.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.xmly.RoundedCornersTransform;

import java.util.List;

public class OilTopAdapter extends PagerAdapter {

    private Context mContext;
    private bannerOnClick banner;
    private List<HomeQhbBean.ResultBean> mCenterPagerList;
    /**
     * Fallback images, used only when mCenterPagerList is null or empty.
     */
    private int[] weibao_img = new int[]{R.drawable.oil_top_image_01,
            R.drawable.oil_top_image_02,
            R.drawable.oil_top_image_03};

    public OilTopAdapter(Context context, List<HomeQhbBean.ResultBean> list) {
        mContext = context;
        mCenterPagerList = list;
    }

    @Override
    public int getCount() {
        //返回一个很大的数，实现无限轮播
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page key, so an identity comparison
        // is enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (mCenterPagerList != null && mCenterPagerList.size() > 0) {
            //取模，永远是用 position % mCenterPagerList.size()，这样就可以获取到对应的位置；
            final int size = mCenterPagerList.size();
            // Example: with 4 items, page 1000001 maps to index 1000001 % 4 = 1.
            final HomeQhbBean.ResultBean bean = mCenterPagerList.get(position % size);
            String menuIcon = bean.getMenuIcon();
            //创建一个图片切角工具类，给图片切圆角
            RoundedCornersTransform transform = new RoundedCornersTransform(mContext, 15);
            transform.setNeedCorner(true, true, true, true);
            //后台返回的是相对路径，拼接完整地址后加载
            GlideUtil.loadNormal(mContext, "http://media.example/"+menuIcon, view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                  if (banner != null){
                      // The callback gets the wrapped index, not the raw page position.
                      banner.onClick(position % size,bean);
                  }
                }
            });
        } else {
            // Example: page 7 shows weibao_img[7 % 3], the second drawable, and a tap reports
            // index 1 with a null bean.
            GlideUtil.loadNormal(mContext, weibao_img[position % weibao_img.length], view);
            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                   if (banner != null){
                       banner.onClick(position % weibao_img.length,null);
                   }
                }
            });
        }

        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same ImageView that instantiateItem added and returned as the key.
        container.removeView((View) object);
    }


    public interface bannerOnClick {
        void onClick(int pos,HomeQhbBean.ResultBean bean);
    }

    public void setBannerOnClick(bannerOnClick bannerOnClick) {
        banner = bannerOnClick;
    }
}
