/*
 * Supplies grid cells for a list of Function entries, each showing the entry's local logo resource
 * and its name. The list given to the constructor replaces the empty default and is read directly
 * by getCount and getView, so it must not be null. getItem returns null, so callers look entries
 * up in their own list by position.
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
import com.zenratix.kankanlife.entity.Function;

import java.util.ArrayList;
import java.util.List;

public class RandomViewAdapter extends BaseAdapter {
	private Context context;
	private int[] gridview_imgs;
	private String[] gridview_items;
	private boolean is_home = false;
	private List<Function> functionList = new ArrayList<>();

	public RandomViewAdapter(Context context, List<Function> functionList) {
		super();
		this.context = context;
		this.functionList = functionList;
	}


	@Override
	public int getCount() {
		return functionList.size();
	}

	@Override
	public Object getItem(int position) {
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
			// Inflating against the parent with attachToRoot false gives the cell layout params
			// from the grid without adding it to the parent here.
			view = LayoutInflater.from(context).inflate(R.layout.item_home_gridview, parent, false);
			viewHolder.img = view.findViewById(R.id.gridview_item_img);
			viewHolder.txt = view.findViewById(R.id.gridview_item_txt);
			view.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}
		Function function = functionList.get(position);
		// Both image and text are set on every call, so a recycled cell never keeps the previous
		// entry's logo or name.
		viewHolder.img.setImageResource(function.getLocalLogo());
		viewHolder.txt.setText(function.getName());

		return view;
	}

	class ViewHolder {
		private ImageView img;
		private TextView txt;
	}

}
