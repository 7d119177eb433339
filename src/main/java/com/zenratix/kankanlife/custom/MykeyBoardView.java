/*
 * Builds a numeric keypad from plain TextViews, three per row, and turns each tap into an edit of
 * whichever EditText was last passed to setEditText. The constructor starts a new row every third
 * key and keeps the X key. setEditText swaps the target field and shows or hides that key. onClick
 * reads the tapped key's label and either writes it over the current selection or deletes. Taps do
 * nothing until setEditText has been called.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Number keyboard of four rows: 1-9, then X (ID cards only), 0 and delete. Keys type into the
 * EditText given by KeyBoardEditText.setKeyboardType.
 */
public class MykeyBoardView extends LinearLayout implements View.OnClickListener {
    private static final String DELETE = "删除";
    /**
     * Index i lands in row i / 3, so these twelve labels give four rows of three.
     */
    private static final String[] KEYS = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "X", "0", DELETE};
    private EditText mEditText;
    private TextView mXKey;

    public MykeyBoardView(Context context) {
        this(context, null);
    }

    public MykeyBoardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // 48dp in pixels; at density 2.0 this is 96 px, truncated by the int cast.
        int height = (int) (48 * getResources().getDisplayMetrics().density);
        LinearLayout row = null;
        for (int i = 0; i < KEYS.length; i++) {
            if (i % 3 == 0) {
                row = new LinearLayout(context);
                addView(row, new LayoutParams(LayoutParams.MATCH_PARENT, height));
            }
            TextView key = new TextView(context);
            key.setText(KEYS[i]);
            key.setTextSize(20);
            key.setGravity(Gravity.CENTER);
            key.setOnClickListener(this);
            // Width 0 with weight 1 splits each row equally among its keys.
            row.addView(key, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            if ("X".equals(KEYS[i])) {
                mXKey = key;
            }
        }
    }

    void setEditText(EditText editText, boolean isIdCard) {
        mEditText = editText;
        // INVISIBLE keeps the X slot's space, so 0 and delete stay in their columns.
        mXKey.setVisibility(isIdCard ? VISIBLE : INVISIBLE);
    }

    @Override
    public void onClick(View v) {
        if (mEditText == null) {
            return;
        }
        Editable editable = mEditText.getText();
        // Selection positions are -1 when the field has none, so they are clamped to 0, the start
        // of the text.
        int start = Math.max(mEditText.getSelectionStart(), 0);
        int end = Math.max(mEditText.getSelectionEnd(), 0);
        String key = ((TextView) v).getText().toString();
        if (DELETE.equals(key)) {
            // A selected range is removed in either direction; a bare cursor at 3 removes the
            // character at 2..3; a cursor at 0 does nothing.
            if (start != end) {
                editable.delete(Math.min(start, end), Math.max(start, end));
            } else if (start > 0) {
                editable.delete(start - 1, start);
            }
        } else {
            // With start == end this is a plain insert: typing 5 at cursor 2 of "123" gives
            // "1253".
            editable.replace(Math.min(start, end), Math.max(start, end), key);
        }
    }
}
