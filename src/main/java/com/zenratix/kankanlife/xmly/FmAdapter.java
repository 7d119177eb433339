/*
 * Binds a list of Ximalaya SDK albums into rows with a rounded cover, the raw album title, intro
 * and shortened play count, and opens AlbumTrucksActivity for the tapped album. The adapter is
 * registered as the click listener on each row it creates. Rows are matched to albums through the
 * position stored as a tag during binding, and the same list object is read by both binding and
 * clicks.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.CornersTransform;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class FmAdapter extends RecyclerView.Adapter<FmAdapter.MyItemFmHolder> implements View.OnClickListener {
    private final Context context;
    private final List<Album> list;

    public FmAdapter(Context context, List<Album> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyItemFmHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.itemfmlayout, parent, false);
        MyItemFmHolder holder = new MyItemFmHolder(view);
        // A single shared listener handles all rows, so the clicked row has to be identified
        // through its tag.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyItemFmHolder holder, int position) {
        Album dataBean = list.get(position);
        // Rewritten on each bind, so a recycled row always carries the position it currently
        // displays.
        holder.linearLayout.setTag(position);
        // The crop is applied before the rounded corners so that the corners are cut on the final,
        // cropped bitmap.
        Glide.with(context).load(dataBean.getCoverUrlLarge()).transform(new CenterCrop(), new CornersTransform(context, 10)).into(holder.img);
        holder.title.setText(dataBean.getAlbumTitle());
        String albumIntro = dataBean.getAlbumIntro();
        holder.subtitle.setText(albumIntro);
        // The play count is concatenated into a String first because getSimpleCount takes text.
        holder.palycount.setText(OtherUtils.getSimpleCount(dataBean.getPlayCount() + ""));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // Casting straight to int unboxes the tag, so the tag read here must be a non-null
        // Integer.
        int tag = (int) v.getTag();
        long id = list.get(tag).getId();
        Intent intent = new Intent(context, AlbumTrucksActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The id and the position both travel as strings; for example, position 0 is sent as "0".
        intent.putExtra("albums_id", id + "");
        intent.putExtra("tag", tag + "");
        context.startActivity(intent);
    }

    /**
     * Not static, so every holder keeps an implicit reference to its FmAdapter.
     */
    public class MyItemFmHolder extends RecyclerView.ViewHolder {

        private ImageView img;
        private TextView title;
        private TextView subtitle;
        private TextView palycount;
        private LinearLayout linearLayout;

        public MyItemFmHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            img = (ImageView) view.findViewById(R.id.item_fm_img);
            title = (TextView) view.findViewById(R.id.item_fm_title);
            subtitle = (TextView) view.findViewById(R.id.item_fm_sub_title);
            palycount = (TextView) view.findViewById(R.id.item_fm_sum);
            linearLayout = (LinearLayout) view.findViewById(R.id.item_fm_voice_ll);
        }
    }
}
