/*
 * A text view that always reports itself as focused, so TextView's marquee ellipsizing, which
 * starts only for a focused or selected view, can run without real input focus.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class MarqueeTextView extends AppCompatTextView {

    public MarqueeTextView(Context context) { super(context); }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs) { super(context, attrs); }

    public MarqueeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }

    /**
     * Only this query changes; real focus handling and focus callbacks work as in the base class.
     */
    @Override
    public boolean isFocused() { return true; }
}
