/*
 * Declares the operations a home-screen implementation must provide. Every method returns void, so
 * results have to reach the caller through the views passed in or other side effects.
 */
package com.zenratix.kankanlife.fragment;

import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.zenratix.kankanlife.custom.MyListView;
import com.zenratix.kankanlife.entity.News;
import com.zenratix.kankanlife.inter_face.ForeignToken;

public interface HomeFragmentModel {
    void saveShoppingWechat();

    void showShoppingWechat();

    void getHbActivity();

    void dealTextNews(TextView tvFirstTextLeft, TextView tvFirstTextRight, RelativeLayout rlText, MyListView oneLine, RelativeLayout indexText);

    /**
     * Overload that takes ViewFlipper instead of TextView for the first two slots; the remaining
     * three parameters match the first form.
     */
    void dealTextNews(ViewFlipper tvFirstTextLeft, ViewFlipper tvFirstTextRight, RelativeLayout rlText, MyListView oneLine, RelativeLayout indexText);

    void kkHelper(TextView kkText, long time, RelativeLayout kkIcon, RelativeLayout rlText, MyListView oneLine);

    //中央banner
    void centerBannerClick(News bannerLink);

    void getSplashAndAdIndex();

    void chooseJd();

    void chooseInsurance(int insurance);

    void recordInsurance(int insurance);


    void checkRealName(ForeignToken foreignToken);

    void realName(String cradNo, String realName);

    void getEssCardToken(String cradNo, String realName);

    void getEssCardList();

    void signEssCard(String appId, String bizNo, String agreementNo);

    void signAliEssCard();
}
