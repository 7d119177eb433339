/*
 * Supplies a ViewPager with an endless strip of full-size ImageViews that alternate between two
 * drawables. instantiateItem builds each page, adds it to the container and returns the view
 * itself as the page key, which isViewFromObject compares by identity and destroyItem removes. A
 * tap on a page reports the drawable's index to a listener that is read at click time, so it can
 * be set after pages exist.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.zenratix.kankanlife.R;

/**
 * 卡通照片样式轮播：两种样式循环显示，点击某页回调样式序号(0 免费，1 消耗金币)
 */
public class CarToonDialogAdapter extends PagerAdapter {
    private Context context;
    private int[] images = {R.drawable.car_toon_style_free, R.drawable.car_toon_style_gold};
    private OnGuideClickListener mOnGuideClickListener;

    public CarToonDialogAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // 页数足够大，弹窗每 5 秒翻到下一页时一直循环
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The style follows from the remainder: positions 0, 2 and 4 give index 0, and 1, 3 and 5
        // give index 1, so adding a drawable to images changes both the cycle and the indexes
        // reported.
        final int type = position % images.length;
        ImageView view = new ImageView(context);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageResource(images[type]);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnGuideClickListener != null) {
                    mOnGuideClickListener.onGuideClick(type);
                }
            }
        });
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public void setOnGuideClickListener(OnGuideClickListener onGuideClickListener) {
        mOnGuideClickListener = onGuideClickListener;
    }

    public interface OnGuideClickListener {
        void onGuideClick(int position);
    }
}
