/*
 * Displays items built from parallel title and image arrays, each item sized to a quarter of the
 * screen width so four fit across the display. A click reports the bound position to an optional
 * listener.
 */
package com.zenratix.kankanlife.adapter;

import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;

public class HomeRecyclerAdapter extends RecyclerView.Adapter<HomeRecyclerAdapter.ViewHolder> {

    private FragmentActivity context;
    private String[] title;
    private int[] image;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onClick(int position);
    }

    public HomeRecyclerAdapter(FragmentActivity context, String[] title, int[] image) {
        this.context = context;
        this.image = image;
        this.title = title;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_recycler_view, viewGroup, false);
        // The width is measured again each time a holder is created; e.g. a 1080-pixel-wide
        // display gives 270 pixels per item, with integer division dropping any remainder.
        WindowManager wm = context.getWindowManager();
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;
        // Non-null because the inflate call passed the parent with attachToRoot false, which gives
        // the view layout params generated by that parent.
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.width = width / 4;
        view.setLayoutParams(layoutParams);

        return new ViewHolder(view);

    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        int imageId = image[position];
        CharSequence holderTitle = title[position];
        // The image is set as the view's background, not its source drawable.
        viewHolder.imageView.setBackgroundResource(imageId);
        viewHolder.title.setText(holderTitle);
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, and only when a listener has been
                // set.
                if (listener != null)
                    listener.onClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the title array, so the image array must be at least as long.
        return title.length;
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = ((ImageView) itemView.findViewById(R.id.gridview_item_img));
            title = (TextView) itemView.findViewById(R.id.gridview_item_txt);
        }
    }

    /**
     * Read at click time, so a listener set after binding still receives clicks.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
