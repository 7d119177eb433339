/*
 * Contract for showing a reward video ad for a given activity, id, number and business type.
 */
package com.zenratix.kankanlife.inter_face;

import android.app.Activity;
import android.webkit.WebView;

import com.zenratix.kankanlife.utils.BusinessTypeEnum;

public interface LuckDrawActivityModel {

 void showRewardVideoAd(WebView wv, Activity activity, int id, String number, BusinessTypeEnum businessTypeEnum);
}
