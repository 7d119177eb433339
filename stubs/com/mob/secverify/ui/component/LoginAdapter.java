// Stand-in for the MobSDK SecVerify sign-in page adapter (the page isn't shown here: verify answers at once).
package com.mob.secverify.ui.component;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

public class LoginAdapter {
    private Activity activity;
    private View bodyView;
    private ViewGroup containerView;
    private CheckBox agreementCheckbox;
    private View loginBtn;
    private TextView securityPhoneText;

    public void onCreate() {
    }

    public void onResume() {
    }

    /**
     * Each getter gives null here, as nothing sets these fields; the SDK returns its page's views.
     */
    public Activity getActivity() {
        return activity;
    }

    public View getBodyView() {
        return bodyView;
    }

    public ViewGroup getContainerView() {
        return containerView;
    }

    public CheckBox getAgreementCheckbox() {
        return agreementCheckbox;
    }

    public View getLoginBtn() {
        return loginBtn;
    }

    public TextView getSecurityPhoneText() {
        return securityPhoneText;
    }
}
