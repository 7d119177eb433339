/*
 * Posts the app name, the installed version code and the platform to the backend config endpoint,
 * then handles the reply in the OkhttpPost success callback. A reply is used only when its state
 * is 200, it carries a result and the activity is not finishing. When the backend reports a newer
 * version, the app store page opens if the backend asks for the market. UpDateNewActivity, with
 * the file name, URL and message, opens when the market is not asked for or no app takes the
 * market link.
 */
package com.zenratix.kankanlife.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.zenratix.kankanlife.activity.ActivityGroup;
import com.zenratix.kankanlife.activity.UpDateNewActivity;
import com.zenratix.kankanlife.entity.DownLoadConfigBean;
import com.zenratix.kankanlife.service.News2Money;
import com.zenratix.kankanlife.utils.OkhttpPost;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.util.HashMap;

/**
 * Update check: compares the app's version code with the one the backend reports and, when the
 * backend has a newer one, offers it (app store or in-app download).
 */
public class UpdateUtils {

    public static void update(final Activity activity) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("appName", "kksb");
        params.put("version", OtherTools.getVersionCode(activity));
        params.put("systemType", "Android");
        News2Money news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        // The flag passed as the last argument is false only when the caller is the tab host.
        new OkhttpPost<DownLoadConfigBean>(news2Money.getConfig(OtherTools.getRequestBody(params)))
                .postRequest(new OkhttpPost.successResponse<DownLoadConfigBean>() {
                    @Override
                    public void success(DownLoadConfigBean bean) {
                        if (bean == null || bean.getState() != 200 || bean.getResult() == null || activity.isFinishing()) {
                            return;
                        }
                        DownLoadConfigBean.resultBean result = bean.getResult();
                        int newVersion = 0;
                        try {
                            // A null, empty or non-numeric code leaves newVersion at 0, which
                            // never counts as newer; " 43 " parses to 43 after trim.
                            newVersion = Integer.parseInt(result.getVersionCode().trim());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // An equal version counts as current: with 42 installed, a reported 42
                        // stops here and a reported 43 goes on to the offer.
                        if (newVersion <= OtherTools.getVersionCode(activity)) {
                            // The check at start-up stays silent; a check the user asked for answers.
                            if (!(activity instanceof ActivityGroup)) {
                                OtherTools.shortToast("当前已是最新版本!");
                            }
                            return;
                        }
                        if (result.isUseMarket()) {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse("market://details?id=" + activity.getPackageName()));
                            // startActivity throws when no app handles market links; the catch
                            // lets control fall through to the in-app download below.
                            try {
                                activity.startActivity(intent);
                                return;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // Reached when the market is not asked for, or when opening the store
                        // failed.
                        Intent intent = new Intent(activity, UpDateNewActivity.class);
                        intent.putExtra("fileName", result.getFileName());
                        intent.putExtra("url", result.getUrl());
                        intent.putExtra("msg", result.getMsg());
                        activity.startActivity(intent);
                    }
                }, !(activity instanceof ActivityGroup));
    }
}
