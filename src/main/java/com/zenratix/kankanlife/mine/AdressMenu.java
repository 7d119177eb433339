/*
 * Shows a pop-up checklist built from the given list and writes the chosen labels, joined by
 * commas, into a target EditText. The caller's selectedItems map holds the selection: the adapter
 * callback registered in show() adds or removes entries as checkboxes change, and the confirm
 * button reads the map back out. Entries are keyed by the item's one-based position as a string,
 * so the map and its result outlive each pop-up. The sixth item opens a nested Group_Menu instead
 * of being stored directly.
 */
package com.zenratix.kankanlife.mine;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.personal_collection.Group_Menu;
import com.zenratix.kankanlife.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

public class AdressMenu implements View.OnClickListener, AdapterView.OnItemClickListener {
	private Activity mContext;
	/**
	 * Raw list handed unchanged to MyAdapter each time show() runs.
	 */
	private List list;
	private View mymenu;
	private ListView menu_lv;
	private TextView leftmenu_title;
	private Button group_yes, group_no;
	private PopupWindow popupWindow;
	/**
	 * Written only when the confirm button is pressed with at least one selection.
	 */
	private EditText edt;
	/**
	 * The caller's map, not a copy, so selections already in it show up in the joined result and
	 * changes are visible to the caller.
	 */
	private HashMap<String, String> selectedItems;

	/**
	 * Everything is inflated and wired once here; show() may then be called repeatedly on the same
	 * window.
	 */
	public AdressMenu(Activity menuContext, List list, EditText edt,
					  String title, HashMap selectedItems) {
		LayoutInflater inflater = LayoutInflater.from(menuContext);
		this.mContext = menuContext;
		this.list = list;
		this.edt = edt;// 需要返回字符串的控件
		this.selectedItems = selectedItems;
		mymenu = inflater.inflate(R.layout.leftmenu_layout, null);
		menu_lv =  mymenu
				.findViewById(R.id.menu_item_check_lv);
		leftmenu_title = mymenu.findViewById(R.id.leftmenu_title);
		group_yes = mymenu.findViewById(R.id.group_yes);
		group_no = mymenu.findViewById(R.id.group_no);
		leftmenu_title.setText(title);

		// The final true makes the window focusable so the list and buttons receive input.
		popupWindow = new PopupWindow(mymenu, ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, true);
		popupWindow.setAnimationStyle(R.style.popwin_anim_style);
		ColorDrawable dw = new ColorDrawable(
				menuContext.getResources().getColor(R.color.trans));
		popupWindow.setBackgroundDrawable(dw);
		// These replace the match-parent width from the constructor call, so the window sizes to
		// its content.
		popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		group_yes.setOnClickListener(this);
		group_no.setOnClickListener(this);
	}

	public void show() {
		// Takes the first child of the activity's content frame as the anchor and restyles its
		// background before showing.
		View view = mContext.findViewById(android.R.id.content);
        view = ((ViewGroup) view).getChildAt(0);
		view.setBackgroundResource(R.drawable.shape_top_corner_no_bottom_line);//弹窗

		popupWindow.showAtLocation(view, Gravity.CENTER, 0, 0);

		// A new adapter per show() rebuilds the rows from list each time.
		final MyAdapter adapter = new MyAdapter(list, mContext);
		menu_lv.setAdapter(adapter);
		adapter.onItemGet(new MyAdapter.Onget() {

			@Override
			public void onItem(CheckBox check, int pon, String string) {


				if(check.isChecked()){
					// Position 5 is the sixth row, whose detail is picked in a Group_Menu fed from
					// the Disability_lv string array and given this checkbox.
					if(pon ==5){
						List lists = Arrays.asList(MyApplication.res
								.getStringArray(R.array.Disability_lv));
						Group_Menu group_menu = new Group_Menu(mContext,lists, check, "伤残等级");
						group_menu.show();
					}else{
						// Example: checking the third row (pon 2) stores "3" mapped to its label.
						selectedItems.put((pon + 1) + "", string);

					}
				}
				if(!check.isChecked()){
					// Any uncheck clears every key from "6:1" to "6:10" before removing the row's
					// own key.
					if(selectedItems.containsKey("6:1")){
						selectedItems.remove("6:1");
					}
					if(selectedItems.containsKey("6:2")){
						selectedItems.remove("6:2");
					}if(selectedItems.containsKey("6:3")){
						selectedItems.remove("6:3");
					}if(selectedItems.containsKey("6:4")){
						selectedItems.remove("6:4");
					}if(selectedItems.containsKey("6:5")){
						selectedItems.remove("6:5");
					}if(selectedItems.containsKey("6:6")){
						selectedItems.remove("6:6");
					}if(selectedItems.containsKey("6:7")){
						selectedItems.remove("6:7");
					}if(selectedItems.containsKey("6:8")){
						selectedItems.remove("6:8");
					}if(selectedItems.containsKey("6:9")){
						selectedItems.remove("6:9");
					}if(selectedItems.containsKey("6:10")){
						selectedItems.remove("6:10");
					}
					selectedItems.remove((pon + 1) + "");

				}

			}

		});
		// This listener does nothing, so in the code here selection changes come only through the
		// adapter's onItem callback.
		menu_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

	}

	@Override
	public void onClick(View v) {
		int id = v.getId();
		// Cancel closes the window without touching the EditText.
		if (id == R.id.group_no) {
			popupWindow.dismiss();

		} else if (id == R.id.group_yes) {
			StringBuffer hobbystring = new StringBuffer();

			// With an empty map the EditText keeps its old text.
			if (selectedItems.entrySet().size() != 0) {
				// HashMap iteration order is unspecified, so labels may not appear in row order.
				for (String key : selectedItems.keySet()) {

					hobbystring.append(selectedItems.get(key)).append(",");
				}
				// Drops the trailing comma: "A,B," becomes "A,B".
				String hobby = hobbystring.substring(0, hobbystring.length() - 1);

				edt.setText(hobby);
			}
			popupWindow.dismiss();
		}

	}

	/**
	 * Toggles the checkbox inside the tapped row and keys entries by position + 1, matching the
	 * adapter callback's scheme.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		CheckBox check = (CheckBox) view
				.findViewById(R.id.menu_item_check);
		selectedItems = new HashMap<>();
		String string = check.getText().toString().trim();
		if (check.isChecked()) {
			check.setChecked(false);
			if (selectedItems.get((position + 1) + "") != null)
				selectedItems.remove((position + 1) + "");

		} else {

			check.setChecked(true);

			if (selectedItems.containsKey((position + 1) + "")) {

				selectedItems.put((position + 1) + "", string);
				LogUtils.info("添加后的:" + selectedItems.toString());

			}

		}

	}

}
