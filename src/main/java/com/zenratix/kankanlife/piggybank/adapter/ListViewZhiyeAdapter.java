/*
 * Copies the array into a new ArrayList for SimpleDialogAdapter, so later writes to the array do
 * not change the list.
 */
package com.zenratix.kankanlife.piggybank.adapter;

import android.content.Context;

import com.zenratix.kankanlife.pay_security.adapter.SimpleDialogAdapter;

import java.util.ArrayList;
import java.util.Arrays;

/**
 * 职业列表：每行显示数组中的一项
 */
public class ListViewZhiyeAdapter extends SimpleDialogAdapter {

    public ListViewZhiyeAdapter(Context context, String[] list) {
        super(context, new ArrayList<>(Arrays.asList(list)));
    }
}
