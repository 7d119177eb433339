// Stand-in for the youth picker's PickerView (com.youth.picker): a bottom popup with up to three cascading lists.
package com.youth.picker;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.youth.picker.entity.PickerData;
import com.youth.picker.listener.OnPickerClickListener;

import java.util.Arrays;

public class PickerView {
    private final Context context;
    private final PickerData data;
    private final PopupWindow popup;
    private final TextView selectText;
    private final ListView[] lists = new ListView[3];
    private OnPickerClickListener listener;

    public PickerView(Context context, PickerData data) {
        this.context = context;
        this.data = data;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout bar = new LinearLayout(context);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        selectText = new TextView(context);
        selectText.setPadding(24, 0, 24, 0);
        bar.addView(selectText, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        Button confirm = new Button(context);
        confirm.setText("确定");
        confirm.setOnClickListener(v -> {
            if (listener != null) {
                listener.OnPickerConfirmClick(data);
            }
            dismiss();
        });
        bar.addView(confirm);
        root.addView(bar);

        LinearLayout row = new LinearLayout(context);
        for (int i = 0; i < lists.length; i++) {
            final int level = i;
            ListView list = new ListView(context);
            list.setOnItemClickListener((parent, view, position, id) -> onItem(level, (String) parent.getItemAtPosition(position)));
            lists[i] = list;
            row.addView(list, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        int height = data.getHeight() > 0 ? data.getHeight() : ViewGroup.LayoutParams.WRAP_CONTENT;
        popup = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popup.setOutsideTouchable(true);

        String init = data.getInitSelectText();
        if (init != null && Arrays.asList(data.getItems(0)).contains(init)) {
            data.select(0, init);
        }
        refresh();
    }

    public void setOnPickerClickListener(OnPickerClickListener listener) {
        this.listener = listener;
    }

    public void show(View anchor) {
        refresh();
        popup.showAtLocation(anchor, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }

    private void onItem(int level, String text) {
        data.select(level, text);
        refresh();
        if (level == lists.length - 1 || data.getItems(level + 1).length == 0) {
            if (listener != null) {
                listener.OnPickerClick(data);
            }
        }
    }

    private void refresh() {
        selectText.setText(data.getSelectText());
        for (int i = 0; i < lists.length; i++) {
            String[] items = data.getItems(i);
            lists[i].setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, items));
            lists[i].setVisibility(items.length == 0 ? View.GONE : View.VISIBLE);
        }
    }
}
