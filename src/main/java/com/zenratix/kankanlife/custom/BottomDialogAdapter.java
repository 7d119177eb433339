/*
 * Adds row clicks to SimpleDialogAdapter's list of names: each row reports its own string to the
 * listener set with setOnListClickListener.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.zenratix.kankanlife.pay_security.adapter.SimpleDialogAdapter;

import java.util.ArrayList;

/**
 * 底部地址选择列表：每行显示一个地名，点击行回调该地名
 */
public class BottomDialogAdapter extends SimpleDialogAdapter {
    private onListClickListener mListener;

    /**
     * level 为列表开始的层级，例如 "one" 为省份
     */
    public BottomDialogAdapter(ArrayList<String> list, Context context, String level) {
        super(context, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        // Read on every bind, so a recycled row view gets a fresh listener holding the name at its
        // current position, not the one it was first built for.
        final String name = (String) getItem(position);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks made before a listener is set are dropped.
                if (mListener != null) {
                    mListener.onCliclListener(name);
                }
            }
        });
        return view;
    }

    public void setOnListClickListener(onListClickListener listener) {
        mListener = listener;
    }

    public interface onListClickListener {
        void onCliclListener(String name);
    }
}
