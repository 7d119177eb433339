/*
 * RecyclerView adapter over album entries from XMLYSelfAlbumsBean. Each row shows the album title,
 * a shortened play count, and the large cover loaded through a RoundedCornersTransform with only
 * some corners rounded. The adapter itself is the click listener on every row. A click reads the
 * row index from the view's tag and opens AlbumTrucksActivity with the album id and the position
 * as strings.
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

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.GlideUtil;
import com.zenratix.kankanlife.utils.OtherUtils;
import com.zenratix.kankanlife.xmly.bean.XMLYSelfAlbumsBean;

import java.util.List;

public class TjAdapter extends RecyclerView.Adapter<TjAdapter.TjHolder> implements View.OnClickListener {
    private final Context context;
    /**
     * May be null; getItemCount then reports zero rows.
     */
    private final List<XMLYSelfAlbumsBean.AlbumsBean> list;

    public TjAdapter(Context context, List<XMLYSelfAlbumsBean.AlbumsBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public TjHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.selftilayout, parent, false);
        // The same adapter instance listens on every row, so onClick relies on the tag to know
        // which album was tapped.
        inflate.setOnClickListener(this);
        return new TjHolder(inflate);
    }

    @Override
    public void onBindViewHolder(TjHolder holder, int position) {
        XMLYSelfAlbumsBean.AlbumsBean albumsBean = list.get(position);
        // The tag is refreshed on each bind, so after recycling it matches the row's current data.
        holder.ll.setTag(position);
        holder.txt.setText(albumsBean.getAlbum_title());
        String simpleCount = OtherUtils.getSimpleCount(albumsBean.getPlay_count());
        holder.playcount.setText(simpleCount);
        // A new transform is built on every bind. Of its four corner flags, only the first two are
        // enabled.
        RoundedCornersTransform cornersTransform = new RoundedCornersTransform(context,10.0F);
        cornersTransform.setNeedCorner(true,true,false,false);
        GlideUtil.loadNormal(context,albumsBean.getCover_url_large(),holder.img, cornersTransform);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so binding and clicks never read from it.
        return list == null ? 0 : list.size();
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        XMLYSelfAlbumsBean.AlbumsBean albumsBean = list.get(position);
        // The id is a long, and concatenation turns it into text, for example 98765 to "98765".
        long album_id = albumsBean.getId();
        Intent intent = new Intent(context, AlbumTrucksActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("albums_id", album_id+"");
        intent.putExtra("tag", position + "");
        context.startActivity(intent);

    }

    /**
     * Being a non-static inner class, each holder keeps a reference to its enclosing TjAdapter.
     */
    public class TjHolder extends RecyclerView.ViewHolder {
        private ImageView img;
        private TextView txt;
        private TextView playcount;
        private LinearLayout ll;

        public TjHolder(View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            img = itemView.findViewById(R.id.self_tj_img);
            txt = itemView.findViewById(R.id.self_tj_txt);
            playcount = itemView.findViewById(R.id.self_tj_palycount);
            ll = itemView.findViewById(R.id.self_tj_layout);
        }
    }
}
