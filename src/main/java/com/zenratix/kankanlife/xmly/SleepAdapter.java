/*
 * RecyclerView adapter over the sleep cards passed in by the caller. The list is stored without
 * copying. Each row shows a centre-cropped cover with rounded corners, the card title, and a play
 * count shortened by OtherUtils. The adapter itself is the click listener on every inflated row,
 * and it takes the row index from the clicked view's tag. Only a card with card_type 1 starts
 * navigation, opening AlbumTrucksActivity for the album of the card's track.
 */
package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.CornersTransform;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.xmly.bean.OperationCategories;

import java.util.List;

class SleepAdapter extends RecyclerView.Adapter<SleepAdapter.MySleepViewHolder> implements View.OnClickListener {
    private final List<OperationCategories.OperationCategoriesBean> list;
    private final Context context;

    public SleepAdapter(Context context, List<OperationCategories.OperationCategoriesBean> beanList) {
        this.context = context;
        this.list = beanList;
    }

    @Override
    public MySleepViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.sleeplayout, parent, false);
        MySleepViewHolder mySleepViewHolder = new MySleepViewHolder(inflate);
        // One listener instance serves all rows, so the row is identified by tag, not by a per-row
        // closure.
        inflate.setOnClickListener(this);
        return mySleepViewHolder;
    }

    @Override
    public void onBindViewHolder(MySleepViewHolder viewHolder, int position) {
        OperationCategories.OperationCategoriesBean bean = list.get(position);
        String card_title = bean.getCard_title();
        // The transforms are passed in this order: center-crop first, then CornersTransform for
        // the rounded corners.
        GlideUtil.loadNormal(context,bean.getCard_cover_url(),viewHolder.img, new CenterCrop(),new CornersTransform(context,10.0F));
        viewHolder.title.setText(card_title);
        // The tag is rewritten on every bind, so a recycled row carries the position of the data
        // it currently shows.
        viewHolder.ll.setTag(position);
        // The play count is turned into a String by concatenation before formatting. For example,
        // 12 becomes "12".
        viewHolder.sum.setText(OtherUtils.getSimpleCount(bean.getPlay_count()+""));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    @Override
    public void onClick(View v) {
        Object o = v.getTag();
        // This is an unboxing cast, so a tag that is not an Integer throws here.
        int position = (int)o;
        OperationCategories.OperationCategoriesBean bean = list.get(position);
        int card_type = bean.getCard_type();
        if(card_type==2){
            bean.getAssisted_sleep_track();
        }else if(card_type==1){
            //专辑--直接进入专辑页
            int album_id = bean.getAssisted_sleep_track().getAlbum_id();
            Intent intent = new Intent(context, AlbumTrucksActivity.class);
            // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when context is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Both extras are strings. Album 123 at row 4 sends "123" and "4".
            intent.putExtra("albums_id", album_id + "");
            intent.putExtra("tag", position + "");
            context.startActivity(intent);
        }
    }

    /**
     * Caches the four child views once per inflated row, so binding needs no repeated
     * findViewById.
     */
    public static class MySleepViewHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView title;
        private TextView sum;
        private LinearLayout ll;

        public MySleepViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            img = itemView.findViewById(R.id.sleep_item_img);
            title = itemView.findViewById(R.id.sleep_item_title);
            sum = itemView.findViewById(R.id.sleep_item_sum);
            ll = itemView.findViewById(R.id.sleep_item_voice_ll);
        }
    }
}
