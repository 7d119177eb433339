/*
 * Keeps a single checked id for RadioButtons found anywhere under this layout. Each addView scans
 * the added subtree, gives unnamed buttons a generated id, records a checked button and attaches a
 * shared listener. That listener and setCheckedId uncheck the previous button and notify
 * OnCheckedChangeListener. Only views passing through this group's addView are scanned, so a
 * button added later to an already attached nested layout is not tracked.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * Radio group whose RadioButtons may sit at any depth inside nested layouts (rows of cells).
 * Checking one unchecks the others.
 */
public class MyRadioGroup extends LinearLayout {
    /**
     * -1 means none checked; View.NO_ID is also -1, which is why register gives id-less buttons a
     * generated id.
     */
    private int mCheckedId = -1;
    /**
     * Set while this group changes a button itself, so the resulting callback does not re-enter
     * setCheckedId.
     */
    private boolean mProtectFromCheckedChange;
    private OnCheckedChangeListener mOnCheckedChangeListener;
    private final CompoundButton.OnCheckedChangeListener mChildListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mProtectFromCheckedChange) {
                return;
            }
            if (isChecked) {
                setCheckedId(buttonView.getId());
            } else if (buttonView.getId() == mCheckedId) {
                setCheckedId(-1);
            }
        }
    };

    public interface OnCheckedChangeListener {
        void onCheckedChanged(MyRadioGroup group, int checkedId);
    }

    public MyRadioGroup(Context context) {
        super(context);
    }

    public MyRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        register(child);
    }

    /**
     * Inflation adds a layout to its parent after its own children, so the whole subtree is found
     * here.
     */
    private void register(View view) {
        if (view instanceof RadioButton) {
            RadioButton button = (RadioButton) view;
            if (button.getId() == View.NO_ID) {
                button.setId(View.generateViewId());
            }
            if (button.isChecked()) {
                // If the markup checks several buttons, the last one registered wins: with A then
                // B checked, B stays checked and A is unchecked.
                setCheckedId(button.getId());
            }
            button.setOnCheckedChangeListener(mChildListener);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                register(group.getChildAt(i));
            }
        }
    }

    private void setCheckedId(int id) {
        // The listener fires on every call, even when id equals the current one.
        if (mCheckedId != -1 && mCheckedId != id) {
            setCheckedStateForView(mCheckedId, false);
        }
        mCheckedId = id;
        if (mOnCheckedChangeListener != null) {
            mOnCheckedChangeListener.onCheckedChanged(this, mCheckedId);
        }
    }

    private void setCheckedStateForView(int viewId, boolean checked) {
        // findViewById returns the first match, so ids must be unique within this subtree.
        View checkedView = findViewById(viewId);
        if (checkedView instanceof RadioButton) {
            mProtectFromCheckedChange = true;
            ((RadioButton) checkedView).setChecked(checked);
            mProtectFromCheckedChange = false;
        }
    }

    public void clearCheck() {
        if (mCheckedId != -1) {
            setCheckedStateForView(mCheckedId, false);
            setCheckedId(-1);
        }
    }

    public int getCheckedRadioButtonId() {
        return mCheckedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        mOnCheckedChangeListener = listener;
    }
}
