/*
 * Pages through a fixed array of drawable resources, one full-size, centre-cropped ImageView per
 * page. Pages are created in instantiateItem, matched by identity and removed in destroyItem. An
 * optional listener is told each time a page is created.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class GuideAdapter extends PagerAdapter {
    private Context context;
    private int[] images;
    public GuideAdapter(Context context, int[] images) {
        this.context = context;
        this.images = images;
    }

    @Override
    public int getCount() {
        return images.length;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key, so an identity comparison is
        // enough.
        return view == (View) object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {//这个方法用来实例化页卡
        ImageView view = new ImageView(context);
        // Fills the pager and crops the image to cover it, without stretching it.
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        view.setImageResource(images[position]);
        ((ViewPager) container).addView(view,0);
        // The callback fires when a page is built, not when it is tapped or shown. Because
        // ViewPager builds neighbouring pages ahead of time, the reported position can be an
        // offscreen page.
        if(mOnGuideClickListener!=null){
            mOnGuideClickListener.onGuideClick(position);
        }
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {//销毁预加载以外的view对象, 会把需要销毁的对象的索引位置传进来就是position
        // Removes the same view that instantiateItem returned as this page's key.
        container.removeView((View) object);  //removeView(View childView)根据View删除
    }
    private OnGuideClickListener mOnGuideClickListener;
    /**
     * The listener only hears about pages created after it is set.
     */
    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener){
        mOnGuideClickListener = onGuideClickListener;
    }
    public interface OnGuideClickListener{
        /**当前是多少页*/
        void onGuideClick(int countPos);


    }
}
