package com.zenratix.kankanlife.web;

import android.app.Activity;
import android.content.Intent;

import com.zenratix.kankanlife.custom.Dialog_Get_Jd_Gold;
import com.zenratix.kankanlife.other_activity.Gold_MissionActivity;
import com.zenratix.kankanlife.utils.SPUtil;

/**
 * Helpers for the H5 pages' host activities.
 */
public class CustomWebFunction {
    private static final String KEY_JD_DIALOG = "jd_gold_dialog_shown";
    private Activity mActivity;

    public CustomWebFunction(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Shows the JD gold dialog the first time a JD page finishes loading (kept in SPUtil, so only
     * once); its confirm button opens the gold task centre.
     */
    public void showDialogJd() {
        if ((Boolean) SPUtil.getParam(mActivity, KEY_JD_DIALOG, false)) {
            return;
        }
        SPUtil.setParam(mActivity, KEY_JD_DIALOG, true);
        new Dialog_Get_Jd_Gold(mActivity, new Dialog_Get_Jd_Gold.setOnClick() {
            @Override
            public void onClick() {
                mActivity.startActivity(new Intent(mActivity, Gold_MissionActivity.class));
            }
        }).show();
    }
}
