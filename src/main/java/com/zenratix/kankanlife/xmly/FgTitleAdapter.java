/*
 * Shows Ximalaya SDK albums as rows with a rounded cover, cleaned title, intro and shortened play
 * count, and opens AlbumTrucksActivity for the album that is tapped. onCreateViewHolder inflates a
 * row and makes the adapter itself the click listener of that row. onBindViewHolder fills the
 * holder from the album at its position and stores the position as a view tag. onClick reads a tag
 * back from the clicked view to find the album. The album list is kept by reference, so a caller
 * that changes it must notify the adapter.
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

public class FgTitleAdapter extends RecyclerView.Adapter<FgTitleAdapter.MyFgTitleHolder> implements View.OnClickListener {

    private final Context context;
    private final List<Album> list;

    public FgTitleAdapter(Context context, List<Album> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public MyFgTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.fgtitlelayout, parent, false);
        MyFgTitleHolder holder = new MyFgTitleHolder(view);
        // One listener instance serves every row, so the row is identified only through a view tag
        // and never through the holder.
        view.setOnClickListener(this);
        return holder;
    }

    @Override
    public void onBindViewHolder(MyFgTitleHolder holder, int position) {
        Album dataBean = list.get(position);//实体
        // Set on every bind, so a recycled row carries the position of the album it now shows
        // rather than the one it showed before.
        holder.guesslike_item_voice_ll.setTag(position);
        // CenterCrop runs before CornersTransform, so the cover is first cropped to the view's
        // shape and the corners (radius argument 10) are rounded on the cropped result.
        Glide.with(context).load(dataBean.getCoverUrlLarge())
                .transform(new CenterCrop(), new CornersTransform(context, 10))
                .into(holder.guesslike_item_img);
        holder.guesslike_item_title.setText(OtherUtils.clearOthers(dataBean.getAlbumTitle()));

        String albumIntro = dataBean.getAlbumIntro();
        holder.guesslike_item_sub_title.setText(albumIntro);
        // The long play count is turned into a String by concatenation before getSimpleCount
        // formats it.
        holder.guesslike_item_sum.setText(OtherUtils.getSimpleCount(dataBean.getPlayCount() + ""));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void onClick(View v) {
        // The boxed tag is used directly as the list index; a tag of 3 opens the fourth album.
        Integer tag = (Integer) v.getTag();
        long id = list.get(tag).getId();
        Intent intent = new Intent(context, AlbumTrucksActivity.class);
        // NEW_TASK lets startActivity succeed even when the context passed in is not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Both extras are sent as strings, so album id 12345 arrives as "12345" and position 3 as
        // "3"; the receiving activity must parse them.
        intent.putExtra("albums_id", id + "");
        intent.putExtra("tag", tag + "");
        context.startActivity(intent);
    }


    /**
     * Static, so a holder keeps no reference to the adapter; it looks up the row's child views
     * once when the row is created and caches them.
     */
    static class MyFgTitleHolder extends RecyclerView.ViewHolder {

        private LinearLayout guesslike_item_voice_ll;
        private ImageView guesslike_item_img;
        private TextView guesslike_item_title;
        private TextView guesslike_item_sub_title;
        private TextView guesslike_item_sum;

        public MyFgTitleHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View view) {
            guesslike_item_voice_ll = (LinearLayout) view.findViewById(R.id.guesslike_item_voice_ll);
            guesslike_item_img =  view.findViewById(R.id.guesslike_item_img);
            guesslike_item_title = view.findViewById(R.id.guesslike_item_title);
            guesslike_item_sub_title = view.findViewById(R.id.guesslike_item_sub_title);
            guesslike_item_sum = view.findViewById(R.id.guesslike_item_sum);
        }
    }
}
