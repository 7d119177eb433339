/*
 * Feeds a RecyclerView an effectively unbounded run of identical items from the item_splash
 * layout, each sized to two and a half screen widths. onBindViewHolder sets nothing, so every item
 * shows only what the layout itself holds.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class SplashAdapter extends RecyclerView.Adapter<SplashAdapter.ViewHolder> {

    private int imgWidth;

    public SplashAdapter(Context context) {
        // The screen width is read once at construction and reused for every item.
        imgWidth = ScreenUtil.getScreenWidth(context);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_splash, parent, false);
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        // For example, a 1080 px screen gives 2.5 × 1080 = 2700 px; the cast drops any fraction.
        layoutParams.width = (int) (2.5 * imgWidth);
        view.setLayoutParams(layoutParams);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
    }

    @Override
    public int getItemCount() {
        // No data backs the positions, so the count only makes scrolling practically endless.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView item_bg;

        public ViewHolder(View itemView) {
            super(itemView);
            item_bg = itemView.findViewById(R.id.item_bg);
        }
    }
}
