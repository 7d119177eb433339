/*
 * Binds PublishInformation records to ListView rows showing a cover image, a title, the parent and
 * child category names, and a creation time. Views are reused through a tagged ViewHolder. A row
 * is filled only while the list is non-null and non-empty. The cover is the record's first image,
 * loaded through Glide.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.entity.PublishInformation;
import com.zenratix.kankanlife.utils.DES;

import java.util.List;

public class PublishListAdapter extends BaseAdapter {
	private Context mContext;
	private List<PublishInformation> publish_information_list;

	public PublishListAdapter(Context _mContext, List<PublishInformation> _publish_information_list) {
		mContext = _mContext;
		publish_information_list = _publish_information_list;
	}

	@Override
	public int getCount() {
		if (publish_information_list == null) {return 0;}
		return publish_information_list.size();
	}

	@Override
	public Object getItem(int position) {
		if (publish_information_list == null) {return null;}
		return publish_information_list.get(position);
	}

	@Override
	public long getItemId(int position) {return position;}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Missing or untagged views are inflated afresh, so the ViewHolder cast in the else branch
		// is valid.
		if (convertView == null || convertView.getTag() == null) {
			viewHolder = new ViewHolder();
			LayoutInflater _LayoutInflater = LayoutInflater.from(mContext);
			convertView = _LayoutInflater.inflate(R.layout.item_publish_list_listview, null,false);
			viewHolder.item_publish_cover =  convertView.findViewById(R.id.item_publish_cover);
			viewHolder.item_publish_title =  convertView.findViewById(R.id.item_publish_title);
			viewHolder.item_selected_super_class_btn =  convertView.findViewById(R.id.item_selected_super_class_btn);
			viewHolder.item_selected_sub_class_btn = convertView.findViewById(R.id.item_selected_sub_class_btn);
			viewHolder.item_publish_create_time =  convertView.findViewById(R.id.item_publish_create_time);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		if (publish_information_list != null && publish_information_list.size() != 0) {
			PublishInformation publishInformation = publish_information_list.get(position);

			//设置标题
			String title = publishInformation.getPublishName();
			// The stored name is passed through DES.decrypt, and only the result is displayed.
			viewHolder.item_publish_title.setText(DES.decrypt(title));

			//设置主分类
			viewHolder.item_selected_super_class_btn.setText(publishInformation.getPublish_parentName());

			//设置子分类
			viewHolder.item_selected_sub_class_btn.setText(publishInformation.getPublish_catalogName());

			//设置创建日期
			String[] td = publishInformation.getTimeString().split(" ");
			// The time string is split at spaces and its first two parts are joined with three
			// spaces, so "A B" shows as "A   B". The string therefore needs at least two
			// space-separated parts.
			viewHolder.item_publish_create_time.setText(td[0]+"   "+td[1]);

			// The cover is reloaded on every bind, either the first image when the array has
			// entries or the error drawable itself. This keeps a recycled row from showing the
			// previous record's picture.
			if (publishInformation.getPublish_images() != null&&publishInformation.getPublish_images().length != 0) {
				//设置第一张封面图片
				Glide.with(mContext).load(publishInformation.getPublish_images()[0]).centerCrop().error(R.drawable.net_error_img).into(viewHolder.item_publish_cover);
			} else {
				//无图片时显示错误提示图片
				Glide.with(mContext).load(R.drawable.net_error_img).centerCrop().into(viewHolder.item_publish_cover);
			}
		}

		return convertView;
	}

	private class ViewHolder {
		ImageView item_publish_cover;
		TextView item_publish_title;
		TextView item_selected_super_class_btn;
		TextView item_selected_sub_class_btn;
		TextView item_publish_create_time;
	}
}
