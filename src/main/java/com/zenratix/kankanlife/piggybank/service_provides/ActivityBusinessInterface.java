/*
 * Declares the activity operations: reward popups chosen by type or status, a shopping view, the
 * wallet entry that leads to account opening or purchase, and a daily holiday popup.
 */
package com.zenratix.kankanlife.piggybank.service_provides;

import android.app.Activity;

import com.zenratix.kankanlife.piggybank.service_provides.bean.ActivityBusinessBean;

public interface ActivityBusinessInterface {
    void showDialog(int activityId, double money, String title, int deviceId, int activeDetailId, String content);

    void showDialogResult(int status, double money, String mSourceName, int deviceId, int activeDetailId);

    void showShoppingView(ActivityBusinessBean bussinessBean);

    void toWallet(int userId, Activity activity);

    void showActivity706();
}
