/*
 * Hands the local titles and icons, together with the backend menu list, unchanged to
 * MineRecyclerBottomAdapter, which chooses what the bottom menu shows.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;

import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.List;

/**
 * 认证页底部菜单：有后台菜单时显示后台菜单，否则显示本地的标题和图标
 */
public class AuthBottomViewAdapter extends MineRecyclerBottomAdapter {

    public AuthBottomViewAdapter(Context context, String[] title, int[] image, List<HomeQhbBean.ResultBean> mResult) {
        super(context, title, image, mResult);
    }
}
