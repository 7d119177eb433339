// Stand-in for TwinklingRefreshLayout's header view SinaRefreshView (com.lcodecore.tkrefreshlayout.header).
package com.lcodecore.tkrefreshlayout.header;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

public class SinaRefreshView extends TextView {
    public SinaRefreshView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setPadding(0, 24, 0, 24);
        // Fixed text; the library's changes with the pull.
        setText("正在刷新...");
    }
}
