// Stand-in for TwinklingRefreshLayout's footer view LoadingView (com.lcodecore.tkrefreshlayout.footer).
package com.lcodecore.tkrefreshlayout.footer;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class LoadingView extends TextView {
    public LoadingView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        // Static text; the library's footer is animated.
        setText("正在加载...");
    }
}
