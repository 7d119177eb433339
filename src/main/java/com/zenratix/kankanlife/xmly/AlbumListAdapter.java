/*
 * RecyclerView adapter over a list of SDK Album objects. Each row shows the large cover with
 * centre crop and rounded corners, the cleaned title, the intro and a shortened play count. The
 * adapter itself is the click listener for every row. The row position is stored as a tag during
 * binding and read back on click to open AlbumTrucksActivity for that album.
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
import com.ximalaya.ting.android.opensdk.model.album.Album;

import java.util.List;

public class AlbumListAdapter extends RecyclerView.Adapter<AlbumListAdapter.MyalbumViewHolder> implements View.OnClickListener {

    private final Context context;
    private final List<Album> albums;

    public AlbumListAdapter(Context context, List<Album> albums) {
        this.context = context;
        this.albums = albums;
    }

    @Override
    public MyalbumViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.albumlistitemlayout, viewGroup, false);
        MyalbumViewHolder myalbumViewHolder = new MyalbumViewHolder(inflate);
        // One listener object serves all rows and tells them apart only by the view tag.
        inflate.setOnClickListener(this);
        return myalbumViewHolder;
    }

    @Override
    public void onBindViewHolder(MyalbumViewHolder myalbumViewHolder, int i) {
        Album albumxs = albums.get(i);
        // The tag goes on ll while the listener sits on the inflated root, and onClick reads the
        // tag of the view it receives, so ll must be the root view of albumlistitemlayout for the
        // lookup to find an Integer.
        myalbumViewHolder.ll.setTag(i);
        GlideUtil.loadNormal(context, albumxs.getCoverUrlLarge(), myalbumViewHolder.album_item_img, new CenterCrop(), new CornersTransform(context, 40));
        myalbumViewHolder.album_item_title.setText(OtherUtils.clearOthers(albumxs.getAlbumTitle()));
        String albumIntro = albumxs.getAlbumIntro();
        myalbumViewHolder.album_item_sub_title.setText(albumIntro);
        // The long play count is turned into a string before getSimpleCount shortens it for
        // display.
        myalbumViewHolder.album_item_sum.setText(OtherUtils.getSimpleCount(albumxs.getPlayCount() + ""));
    }

    @Override
    public int getItemCount() {
        return albums.size();
    }

    @Override
    public void onClick(View view) {
        // The tag is the position set in onBindViewHolder, so it indexes the current list only
        // while rows have been rebound after any change to it.
        Integer tag = (Integer) view.getTag();
        Album album = albums.get(tag);
        long id = album.getId();
        Intent intent = new Intent(context, AlbumTrucksActivity.class);
        // NEW_TASK lets startActivity succeed even when the Context passed to the constructor is
        // not an Activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("type", 2);
        // The id and position travel as strings; AlbumTrucksActivity reads albums_id with
        // getStringExtra, so changing the type here would break that lookup.
        intent.putExtra("albums_id", id + "");
        intent.putExtra("tag", tag + "");
        context.startActivity(intent);
    }

    /**
     * Looks up each row's sub-views once when the row is created, so binding needs no
     * findViewById.
     */
    static class MyalbumViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll;
        private ImageView album_item_img;
        private TextView album_item_title;
        private TextView album_item_sub_title;
        private TextView album_item_sum;


        public MyalbumViewHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            ll = itemView.findViewById(R.id.album_item_voice_ll);
            album_item_img = itemView.findViewById(R.id.album_item_img);
            album_item_title = itemView.findViewById(R.id.album_item_title);
            album_item_sub_title = itemView.findViewById(R.id.album_item_sub_title);
            album_item_sum = itemView.findViewById(R.id.album_item_sum);
        }
    }
}
