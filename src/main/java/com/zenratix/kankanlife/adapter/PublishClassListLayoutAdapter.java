/*
 * Feeds a list of PublishClass entries to a ListView as text rows showing each entry's category
 * name, and highlights the row whose position equals selectItem. The style field picks how the
 * highlight looks, and the constructor can preset the first row as selected. setSelectItem only
 * stores the index, so the caller must notify the adapter afterwards for the new highlight to be
 * drawn. A null list behaves as empty.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.entity.PublishClass;

import java.util.List;

public class PublishClassListLayoutAdapter extends BaseAdapter
{
	private Context mContext;
	private List<PublishClass> publish_super_list_contents;
	/**
	 * -1 matches no position, so by default no row is highlighted; the constructor moves it to 0
	 * when setSelectItemZero is true.
	 */
	private int selectItem=-1;
	private int style;//标记：0：选中项改变背景和文字颜色。1：只改变选中项的文字颜色。
	
	public PublishClassListLayoutAdapter(Context _mContext,List<PublishClass> _publish_super_list_contents,int style,boolean setSelectItemZero)
	{
		mContext=_mContext;
		publish_super_list_contents=_publish_super_list_contents;
		this.style=style;
		if(setSelectItemZero){selectItem=0;}
	}
	
	public void setSelectItem(int oneNewSelectItem){
		selectItem=oneNewSelectItem;
	}
	
	@Override
	public int getCount()
	{
		if(publish_super_list_contents==null){return 0;}
		return publish_super_list_contents.size();
	}

	@Override
	public Object getItem(int position)
	{
		if(publish_super_list_contents==null){return null;}
		return publish_super_list_contents.get(position);
	}

	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent)
	{
		ViewHolder viewHolder = null;
		// A recycled view without a ViewHolder tag is treated like a missing view and inflated
		// again, so the cast in the else branch only ever sees tagged views.
		if (convertView == null|| convertView.getTag() == null) {
			viewHolder = new ViewHolder();
			LayoutInflater _LayoutInflater=LayoutInflater.from(mContext);
			// Inflating with a null root means layout params declared on the item's root element
			// are not applied.
			convertView = _LayoutInflater.inflate(R.layout.item_publish_class_list_listview, null,false);
			viewHolder.publish_class_list_item_txt = (TextView) convertView.findViewById(R.id.publish_class_list_item_txt);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		if(publish_super_list_contents!=null){
			viewHolder.publish_class_list_item_txt.setText(publish_super_list_contents.get(position).getCategoryname());
		
			//设置背景和文字颜色
			if(style==0){
				// Colors are set in both branches because rows are recycled, and a row that was
				// highlighted must be reset when reused for another position. Style 0 example:
				// with selectItem 2, row 2 gets the titlebar background and white text, and every
				// other row gets the list background and the name color.
				if (position == selectItem) {  
				    convertView.setBackgroundColor(MyApplication.res.getColor(R.color.background_titlebar));  
				    viewHolder.publish_class_list_item_txt.setTextColor(MyApplication.res.getColor(R.color.white));
				} else {  
					convertView.setBackgroundColor(MyApplication.res.getColor(R.color.publish_class_super_list_layout_bg));  
					viewHolder.publish_class_list_item_txt.setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
				} 
			}
			//设置文字颜色
			if(style==1){
				// Style 1 leaves the background alone and only gives the selected row the titlebar
				// color as its text color; any style other than 0 or 1 applies no coloring.
				if (position == selectItem) {  
					viewHolder.publish_class_list_item_txt.setTextColor(MyApplication.res.getColor(R.color.background_titlebar));
				} else {  
					viewHolder.publish_class_list_item_txt.setTextColor(MyApplication.res.getColor(R.color.fast_mail_name));
				} 
			}
		}
		
		return convertView;
	}

	private class ViewHolder
	{
		TextView publish_class_list_item_txt;
	}
}
