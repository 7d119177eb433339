/*
 * Declares the operations a success screen's model must supply: returning home, showing,
 * defaulting and destroying a banner in given containers, loading a card photo into an image view,
 * scoring, recording and saving verified people, a push with a bottom list, and inserting a record
 * for a User. It has no behaviour of its own.
 */
package com.zenratix.kankanlife.inter_face;

import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.utils.BusinessTypeEnum;

public interface SuccessActivityModel {

    void back2Home();

    void showAdBanner(FrameLayout mFlPage);

    void defaultView(FrameLayout mBannerContainer);

    void destroyAd();

    void cardPhoto(String card_photo, final ImageView card_photo_back);

    void successScore(int userId, String telephone, BusinessTypeEnum businessType);

    void authSuccess(ImageView mBgLake, User user);

    void saveAuthSuccessPeople(int userId);

    void wechatPush(String encryptedName, String telephone, RecyclerView bottomRecyclerView);

    void verifyInsertCerRecord(final User user);
}
