/*
 * Reuses the parent's row binding and click forwarding, changing two things: each row gets a
 * minimum height after the parent has bound it, and names are shown as stored, with no decryption.
 */
package com.zenratix.kankanlife.adapter;

import android.content.Context;

import com.zenratix.kankanlife.entity.AuthSuccessPeople;

import java.util.List;

/**
 * 新版 b 认证记录列表：姓名明文保存，itemHeight 为每项的最小高度(px)
 */
public class AuthNewSuccessRecyclerAdapter extends AuthSuccessRecyclerAdapter {
    private int itemHeight;

    public AuthNewSuccessRecyclerAdapter(Context context, List<AuthSuccessPeople> mPeopleList, int itemHeight) {
        super(context, mPeopleList);
        this.itemHeight = itemHeight;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        // Set after super so it applies to the row the parent has already filled.
        holder.itemView.setMinimumHeight(itemHeight);
    }

    @Override
    protected String showName(AuthSuccessPeople people) {
        return people.idname;
    }
}
