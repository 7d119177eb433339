/*
 * Shrinks its text one pixel at a time until it fits on one line, checking again after every
 * layout of the view tree.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.ViewTreeObserver;

import androidx.appcompat.widget.AppCompatTextView;

/**
  * 描述：单行缩放控件
  */

public class SingleLineTextView extends AppCompatTextView implements ViewTreeObserver.OnGlobalLayoutListener {

    public SingleLineTextView(Context context) {
        this(context, null);
    }

    public SingleLineTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SingleLineTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        int lineCount = getLineCount();
        if(lineCount > 1){
            // setTextSize triggers another layout, which calls this method again, so 40 px text on
            // two lines drops to 39, 38 and so on until getLineCount returns 1.
            float size = getTextSize() - 1;
            setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
        }
    }
}
