/*
 * Supplies an endless-looking ViewPager banner of full-size, center-cropped images. getCount
 * reports Integer.MAX_VALUE, and instantiateItem folds each page position onto the data by taking
 * it modulo the list size. When the news list is null or empty, the bundled default drawables are
 * shown. Otherwise each page loads its news item's image, with a default drawable as placeholder
 * and error image, and tapping it opens the item's target URL (after OtherTools.dealBcWefareUrl
 * with KKConfig.user) in a web view titled with the news title. Each page's ImageView is also its
 * key, which is what destroyItem and isViewFromObject rely on.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.OtherTools;

import java.util.List;

public class BankBannerAdapter extends PagerAdapter {

    private Context context;
    private List<News> news_list;
    /**
     * Three bundled banner drawables. They are the whole banner when there is no news, and the
     * placeholder and error image for news pages, picked by position modulo 3.
     */
    private int[] defautImg = new int[]{R.drawable.bank_banner_01, R.drawable.bank_banner_02, R.drawable.bank_banner_03};

    public BankBannerAdapter(Context context, List<News> news_list) {
        this.context = context;
        this.news_list = news_list;
    }

    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        final ImageView bV = new ImageView(context);
        bV.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        bV.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ((ViewPager) container).addView(bV);

        if (news_list == null || news_list.size() == 0) {
            int dataSize = defautImg.length;
            // Example: position 7 with 3 defaults shows defautImg[1] for the load, the placeholder
            // and the error image alike.
            Glide.with(context).load(defautImg[position % dataSize])
                    .placeholder(defautImg[position % dataSize])
                    .error(defautImg[position % dataSize])
                    .into(bV);
        } else {
            int dataSize = news_list.size();
            // Example: with 2 news items, positions 4 and 5 show items 0 and 1, while their
            // placeholders cycle over the 3 defaults on their own (position 5 uses defautImg[2]).
            final News news = news_list.get(position % dataSize);
            Glide.with(context).load(news.getImage())
                    .placeholder(defautImg[position % defautImg.length])
                    .error(defautImg[position % defautImg.length])
                    .into(bV);

            // Only news pages get a click listener; default-image pages do nothing when tapped.
            bV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    OtherActivityUtil.toNormalWhiteWebview(context, news.getTitle(), OtherTools.dealBcWefareUrl(news.getTargetUrl(), KKConfig.user,context));

                }
            });
        }
        return bV;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ImageView view = (ImageView) object;
        if (view == null) return;
        ((ViewPager) container).removeView(view);
    }

    @Override
    public void unregisterDataSetObserver(@Nullable DataSetObserver observer) {
        // Only non-null observers are passed on to the superclass.
        if (observer != null)
            super.unregisterDataSetObserver(observer);
    }

    @Override
    public int getCount() {
        // Lets the user keep swiping without reaching an end; instantiateItem maps every position
        // back into range with modulo.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {

        // Pages are keyed by the ImageView itself, exactly the object instantiateItem returns.
        return view == o;
    }

}
