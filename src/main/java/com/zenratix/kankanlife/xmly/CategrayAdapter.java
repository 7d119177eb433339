/*
 * Draws a row of category names and marks one as selected. The selection lives in objects, which
 * onClick fills with the tapped position; until the first tap the first entry is drawn as
 * selected. onClick also hands the position and the category's id to the registered
 * ItemClickListener and rebinds every row, so onBindViewHolder restyles each one from the stored
 * selection and type.
 */
package com.zenratix.kankanlife.xmly;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.CategoryBean;

import java.util.ArrayList;
import java.util.List;

public class CategrayAdapter extends RecyclerView.Adapter<CategrayAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * Set through setCategrayItemClickListener; onClick calls it without a null check, so it must
     * be set before the first tap.
     */
    private ItemClickListener mItemClickListener;
    private final Context context;
    private final List<CategoryBean> categories;
    /**
     * Selected position, boxed as an Integer; onClick is its only writer and keeps it at no more
     * than one entry.
     */
    private final ArrayList<Object> objects;
    private final int type;
    /**
     * type picks the colours. Type 1 draws dark or gray text with a marker in the title-bar
     * colour. Type 0 draws white text with a white marker while the first entry is selected;
     * once another entry is selected it draws as type 1 does, since XMLYFragment then turns the
     * strip white.
     */
    public CategrayAdapter(Context context, List list,int type) {
	        this.context = context;
	        // The raw List is read as CategoryBean elements in both binding and clicks.
	        categories = list;
	        this.type = type;
	        objects = new ArrayList<>();
	    }

	    @NonNull
	    @Override
	    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
	        View view = LayoutInflater.from(context).inflate(R.layout.categrayitemlayout, parent, false);
	        ViewHolder viewHolder = new ViewHolder(view);
	        // Clicks reach onClick, which reads the position from the clicked view's tag.
	        view.setOnClickListener(this);
	        return viewHolder;
	    }

	    @SuppressLint("ResourceAsColor")
	    @Override
	    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
	        CategoryBean categoryDataBean = categories.get(position);
	        holder.xmly_txt.setText(categoryDataBean.getCategoryname());
	        // Each branch below sets bold, colour and marker visibility, so a recycled holder
	        // never keeps another row's bold, colour or marker visibility.
	        holder.categray_rl.setTag(position);
	        // highlight the selected item, or the first one while nothing is selected
	        if (objects.size() == 1) {
	            // Only a stored selection of 0 lets type choose the colours; any other selection
	            // falls to the dark-text branch below, whatever the type. For example, with type 0
	            // and row 2 tapped, row 2 turns bold #4c4c4c with a title-bar marker and the rest
	            // turn gray #999999.
	            if (objects.get(0).equals(0)) {
	                if (type == 1) {
	                    // equals boxes position, so this is a value comparison.
	                    if (objects.get(0).equals(position)) {
	                        holder.xmly_txt.getPaint().setFakeBoldText(true);
                            holder.xmly_txt.setTextColor(Color.parseColor("#4c4c4c"));
	                        holder.xmly_.setBackgroundResource(R.color.background_titlebar);
                            holder.xmly_.setVisibility(View.VISIBLE);
	                    } else {
	                        holder.xmly_txt.getPaint().setFakeBoldText(false);
                            holder.xmly_txt.setTextColor(Color.parseColor("#999999"));
	                        holder.xmly_.setVisibility(View.GONE);
	                    }
	                } else {
	                    if (objects.get(0).equals(position)) {
	                        holder.xmly_txt.getPaint().setFakeBoldText(true);
	                        holder.xmly_txt.setTextColor(context.getResources().getColor(R.color.white));
	                        holder.xmly_.setBackgroundResource(R.color.white);
	                        holder.xmly_.setVisibility(View.VISIBLE);
	                    } else {
	                        holder.xmly_txt.getPaint().setFakeBoldText(false);
	                        holder.xmly_txt.setTextColor(context.getResources().getColor(R.color.white));
	                        holder.xmly_.setVisibility(View.GONE);
	                    }
	                }
	            } else {
	                if (objects.get(0).equals(position)) {
	                    holder.xmly_txt.getPaint().setFakeBoldText(true);
                        holder.xmly_txt.setTextColor(Color.parseColor("#4c4c4c"));
	                    holder.xmly_.setBackgroundResource(R.color.background_titlebar);
                        holder.xmly_.setVisibility(View.VISIBLE);
	                } else {
	                    holder.xmly_txt.getPaint().setFakeBoldText(false);
                        holder.xmly_txt.setTextColor(Color.parseColor("#999999"));
	                    holder.xmly_.setVisibility(View.GONE);
	                }
	            }
	        } else {
	            // Nothing tapped yet: row 0 is drawn as selected in the colours of the given type.
	            if (type == 0) {
                    if (position == 0) {
                        holder.xmly_txt.getPaint().setFakeBoldText(true);
                        holder.xmly_txt.setTextColor(context.getResources().getColor(R.color.white));
                        holder.xmly_.setBackgroundResource(R.color.white);
                        holder.xmly_.setVisibility(View.VISIBLE);
                    } else {
                        holder.xmly_txt.getPaint().setFakeBoldText(false);
                        holder.xmly_txt.setTextColor(context.getResources().getColor(R.color.white));
                        holder.xmly_.setVisibility(View.GONE);
                    }
                } else {
                    if (position == 0) {
                        holder.xmly_txt.getPaint().setFakeBoldText(true);
                        holder.xmly_txt.setTextColor(Color.parseColor("#4c4c4c"));
                        holder.xmly_.setBackgroundResource(R.color.background_titlebar);
                        holder.xmly_.setVisibility(View.VISIBLE);
                    } else {
                        holder.xmly_txt.getPaint().setFakeBoldText(false);
                        holder.xmly_txt.setTextColor(Color.parseColor("#999999"));
                        holder.xmly_.setVisibility(View.GONE);
                    }
                }
	        }
	    }

	    @Override
	    public int getItemCount() {
	        return categories.size();
	    }

	    @Override
	    public void onClick(View v) {
	        // The tag is unboxed back to the row position, and the listener hears of the click
	        // before the selection changes.
	        String id = categories.get((int) v.getTag()).getId();
	        mItemClickListener.itemClick((int) v.getTag(),id);
	        // Replaces the single stored position or stores the first one, so objects never grows
	        // past one entry.
	        if (objects.size() == 1) {
	            objects.remove(0);
	            objects.add((int) v.getTag());
	        } else {
	            objects.add((int) v.getTag());
	        }

	        // Rebinds every row so the old selection loses its bold text and marker.
	        notifyDataSetChanged();
	    }

	    public interface ItemClickListener {
	        void itemClick(int position,String id);
	    }

	    public void setCategrayItemClickListener(ItemClickListener mItemClickListener) {
	        this.mItemClickListener = mItemClickListener;
	    }

    /**
     * Finds each row view by id once per holder; xmly_ is the marker shown for the selected name.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        private TextView xmly_txt;
        private ImageView xmly_img;
        private RelativeLayout categray_rl;
        private View xmly_;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            initView(itemView);
        }

        private void initView(View itemView) {
            xmly_txt = (TextView) itemView.findViewById(R.id.xmly_txt);
            xmly_img = (ImageView) itemView.findViewById(R.id.xmly_img);
            categray_rl = (RelativeLayout) itemView.findViewById(R.id.categray_rl);
            xmly_ = itemView.findViewById(R.id.xmly_);
        }

    }
}
