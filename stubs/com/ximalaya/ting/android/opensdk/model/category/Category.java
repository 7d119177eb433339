// Stand-in for the Ximalaya open SDK's Category (com.ximalaya.ting.android.opensdk.model.category).
package com.ximalaya.ting.android.opensdk.model.category;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

public class Category extends XimalayaResponse {
    private long id;
    private String categoryName;

    public long getId() {
        return id;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
