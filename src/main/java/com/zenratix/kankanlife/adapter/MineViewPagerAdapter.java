/*
 * Supplies a banner pager whose pages appear endless: getCount reports Integer.MAX_VALUE, and
 * every page position is folded back onto the data with a modulo. With a non-empty list, page p
 * shows the remote icon of entry p % list.size(); otherwise it shows the single bundled drawable.
 * instantiateItem builds an ImageView, adds it to the container and returns it as its own key,
 * which isViewFromObject and destroyItem rely on.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.HomeQhbBean;
import com.zenratix.kankanlife.utils.GlideUtil;

import java.util.List;

public class MineViewPagerAdapter extends PagerAdapter {
    private Context mContext;
    private viewPagerClick mViewPagerClick;
    private List<HomeQhbBean.ResultBean> list;
    /**
     * A single bundled fallback image, so every position folds to index 0.
     */
    private int[] image = {R.drawable.mine_center_pager01};

    public MineViewPagerAdapter(Context mContext,List<HomeQhbBean.ResultBean> list) {
        this.mContext = mContext;
        this.list = list;
    }

    @Override
    public int getCount() {
        // Positions can be huge, which is why each lookup below reduces them with a modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The page key returned by instantiateItem is the view itself.
        return (view == object);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the ImageView returned from instantiateItem for this page.
        ImageView mImageView = (ImageView) object;
        if(null == mImageView) return;
        ((ViewPager) container).removeView(mImageView);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // FIT_XY stretches the image to fill the page regardless of its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Without server entries, the page falls back to the bundled drawable, which doubles as
        // its own placeholder; for example, position 5 gives 5 % 1 = 0.
        if (list == null || list.size()<=0){
            Glide.with(mContext)
                    .load(image[position % image.length])
                    .placeholder(image[position % image.length])
                    .into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mViewPagerClick!=null){
                        // The listener gets the folded index and a null bean for the fallback
                        // page.
                        mViewPagerClick.click(position % image.length,null);
                    }
                }
            });
        }else{
            // For example, with 3 entries, position 7 maps to 7 % 3 = 1, the second entry.
            final HomeQhbBean.ResultBean bean = list.get(position % list.size());
            GlideUtil.loadNormal(mContext,"http://oss.example/"+bean.getMenuIcon(),imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if(mViewPagerClick!=null){
                        mViewPagerClick.click(position % list.size(),bean);
                    }
                }
            });
        }
        // The page must be added to the container before it is returned, or the pager has nothing
        // to show for that key.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        // Only non-null observers are passed on to the superclass.
        if(null != observer){
            super.unregisterDataSetObserver(observer);
        }
    }

    public interface viewPagerClick{
        void click(int position,HomeQhbBean.ResultBean bean);
    }

    public void setViewPagerClick(viewPagerClick pagerClick){
        this.mViewPagerClick = pagerClick;
    }
}
