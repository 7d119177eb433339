/*
 * Gives MineRecyclerBottomAdapter empty title and icon arrays, so the backend list passed in is
 * the only menu source given.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;

import com.zenratix.kankanlife.entity.HomeQhbBean;

import java.util.List;

/**
 * 认证成功页底部列表：只显示后台下发的菜单，没有本地菜单
 */
public class AuthSuccessBottomAdapter extends MineRecyclerBottomAdapter {

    public AuthSuccessBottomAdapter(Context context, List<HomeQhbBean.ResultBean> mResult) {
        super(context, new String[0], new int[0], mResult);
    }
}
