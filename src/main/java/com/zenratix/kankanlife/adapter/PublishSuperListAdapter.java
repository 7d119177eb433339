/*
 * Shows a list of PublishClass entries in a ListView as plain text rows containing each entry's
 * category name, with no selection state or styling. A null list behaves as empty, with getCount
 * reporting 0 and getItem returning null. Rows are reused through a ViewHolder stored as the
 * view's tag.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.PublishClass;

import java.util.List;

public class PublishSuperListAdapter extends BaseAdapter
{
	private Context mContext;
	private List<PublishClass> publish_super_list_contents;

	public PublishSuperListAdapter(Context _mContext, List<PublishClass> _publish_super_list_contents) {
		mContext = _mContext;
		publish_super_list_contents = _publish_super_list_contents;
	}

	@Override
	public int getCount() {
		if (publish_super_list_contents == null) {
			return 0;
		}
		return publish_super_list_contents.size();
	}

	@Override
	public Object getItem(int position) {
		if (publish_super_list_contents == null) {
			return null;
		}
		return publish_super_list_contents.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// A view lacking a ViewHolder tag is inflated again, so the tag cast in the else branch
		// never meets an untagged view.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new ViewHolder();
			LayoutInflater _LayoutInflater = LayoutInflater.from(mContext);
			convertView = _LayoutInflater.inflate(R.layout.item_publish_super_listview, null,false);

			viewHolder.publish_super_class_item_txt = convertView.findViewById(R.id.publish_super_class_item_txt);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// Only the text is set on each bind; the row keeps whatever styling its layout defines.
		if (publish_super_list_contents != null) {
			viewHolder.publish_super_class_item_txt.setText(publish_super_list_contents.get(position).getCategoryname());
		}

		return convertView;
	}

	private class ViewHolder {
		TextView publish_super_class_item_txt;
	}
}
