package com.zenratix.kankanlife.inter_face;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.service.News2Money;

public interface MainActivityModel {

    void getSdkSign(News2Money service, int id, String telphone, String idCard, String realName, String channelId, String advId, boolean isRegister);

    /**
     * showAuthAlready and showNewAuthAlready take the same arguments. Each receives a
     * MainActivityAuthSuccessPeople as tempAdapter.
     */
    void showAuthAlready(int height, RecyclerView navigationNewView, RelativeLayout auth, MainActivityAuthSuccessPeople tempAdapter, ImageView avatar);
    void showNewAuthAlready(int height, RecyclerView navigationNewView, RelativeLayout auth, MainActivityAuthSuccessPeople tempAdapter, ImageView avatar);

    void bottomNewView(RecyclerView newView);

}
