/*
 * Declares twenty void calls, so any result must come back through the arguments passed in.
 * Eighteen take a ForeignToken, getYbUrl takes a ForeignObject, and getYaodouUrl takes only a
 * source string. Some add an extra value: a category string for the two getBicaiOrg methods, an
 * int flag for getNewKadUrl, an activity id for isShowActivity, and a Context for chooseNewsAd.
 */
package com.zenratix.kankanlife.inter_face;

import android.content.Context;

public interface ForeignAccess {
    void getBiCaiUrl(ForeignToken foreignToken);

    void getLocalToken(ForeignToken foreignToken);

    void postAidaUrl(ForeignToken foreignToken);

    void getAidaUrl(ForeignToken foreignToken);

    void getBicaiOrgUrl(ForeignToken foreignToken, String category);

    void getBicaiOrgHBUrl(ForeignToken foreignToken, String category);

    void getBicaiAssetsUrl(ForeignToken foreignToken);

    void getYbUrl(ForeignObject foreignObject);

    void getKadUrl(ForeignToken foreignToken);

    void getNewKadUrl(ForeignToken foreignToken,int mXyqqtFlag);

    void getJdUrl(ForeignToken foreignToken);

    void getYaodouUrl(String from);

    void getXMYBUrl(ForeignToken foreignToken);
    //挂号预约
    void getGuaHaoUrl(ForeignToken foreignToken);
    //预约电影票
    void getMovieUrl(ForeignToken foreignToken);
    //判断当前活动是否有响应
    void isShowActivity(int activityId, ForeignToken foreignToken);
    //去好大夫h5
    void haodaifu(ForeignToken foreignToken);

    void recordYSF(ForeignToken foreignToken);
    void chooseNewsAd(Context context, ForeignToken foreignToken);
    void chooseWallet(ForeignToken foreignToken);
}
