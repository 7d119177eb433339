/*
 * Declares main-screen operations. One takes a News2Money service together with user identity and
 * channel fields; the others take a RecyclerView and related views, and two of them report through
 * MainActivityAuthSuccessPeople.
 */
package com.zenratix.kankanlife.inter_face;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.service.News2Money;

public interface MainActivityModel {

    void getSdkSign(News2Money service, int id, String realName, String idCard, String telphone, String channelId, String advId, boolean isRegister);

    /**
     * showAuthAlready and showNewAuthAlready take the same arguments. Each receives a
     * MainActivityAuthSuccessPeople as mainActivityAuthSuccessPeople.
     */
    void showAuthAlready(int uId, RecyclerView recyclerView, RelativeLayout rlAuthSuccessPeople, MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, ImageView reAuthSuccessNormal);
    void showNewAuthAlready(int uId, RecyclerView recyclerView, RelativeLayout rlAuthSuccessPeople, MainActivityAuthSuccessPeople mainActivityAuthSuccessPeople, ImageView reAuthSuccessNormal);

    void bottomNewView(RecyclerView newView);

}
