/*
 * Backs a grid of recharge amount cells, each showing one string from the array given to the
 * constructor. The array length sets the cell count, so the array must not be null. Cells are
 * reused through a ViewHolder stored as the view's tag.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

/**
 * 充值金额GRIDVIEW adapter
 * 
 */
public class RechargeSumGridViewAdapter extends BaseAdapter {
	private Context context;
	private String[] gridview_items;
	
	public RechargeSumGridViewAdapter(Context context, String[] gridview_items) {
		super();
		this.context = context;
		this.gridview_items = gridview_items;
	}

	@Override
	public int getCount() {
		return gridview_items.length;
	}

	@Override
	public Object getItem(int position) {
		// Returns null, so callers map a clicked position back to their own array of amounts.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (view == null || view.getTag() == null) {
			viewHolder = new ViewHolder();
			// Inflated with no parent, so layout params declared on the item's root element are
			// not applied.
			view = LayoutInflater.from(context).inflate(R.layout.item_recharge_sum_gridview, null);
			viewHolder.img = view.findViewById(R.id.gridview_item_img);
			viewHolder.txt = view.findViewById(R.id.gridview_item_txt);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// Only the text is bound. The ImageView is cached in the holder but not set in this
		// method, so it keeps whatever its layout defines.
		viewHolder.txt.setText(gridview_items[position]);
		return view;
	}

	class ViewHolder {
		private ImageView img;
		private TextView txt;
	}

}
