package com.zenratix.kankanlife.xmly;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * The audio home page's scroll view; XMLYFragment scrolls it back to the top when the tab changes.
 */
public class DiscolourScrollView extends ScrollView {

    public DiscolourScrollView(Context context) {
        super(context);
    }

    public DiscolourScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DiscolourScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
