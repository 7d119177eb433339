/*
 * A ListView whose measured size is capped at half the display's width and half its height.
 */
package com.zenratix.kankanlife.personal_collection;

import android.content.Context;
import android.util.AttributeSet;
import android.view.WindowManager;
import android.widget.ListView;

public class Choose_List extends ListView {

    /**
     * Holds the same Context passed to super, exposed publicly.
     */
    public Context mContext;

    public Choose_List(Context context) {
        this(context, null);
    }

    public Choose_List(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Choose_List(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        this.mContext = context;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Limit the list to half of the screen in each dimension
        WindowManager wm = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE));
        // Example: on a 1080x1920 display the specs become AT_MOST 540 and AT_MOST 960, so a
        // shorter list keeps its content size and a longer one scrolls within that box.
        int width = wm.getDefaultDisplay().getWidth();
        int height = wm.getDefaultDisplay().getHeight();
        // The parent's incoming widthMeasureSpec and heightMeasureSpec are ignored entirely.
        super.onMeasure(MeasureSpec.makeMeasureSpec(width / 2, MeasureSpec.AT_MOST), MeasureSpec.makeMeasureSpec(height / 2, MeasureSpec.AT_MOST));
    }
}
