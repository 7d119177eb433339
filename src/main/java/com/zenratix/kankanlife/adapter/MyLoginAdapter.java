/*
 * Replaces the content of the phone-number one-tap login screen supplied by the verification SDK's
 * LoginAdapter with a custom layout. onCreate hides the SDK's body view, inflates the custom view
 * into the SDK container and wires its controls, then sets up a transparent, edge-to-edge status
 * bar. The custom login button only proxies to the SDK's own agreement checkbox and login button,
 * so the SDK still performs the login. Two other controls open LoginActivity with a "style" extra.
 * The agreement sentence and its link depend on the cellular operator type, and onResume copies
 * the SDK's masked phone number into the custom view.
 */
package com.zenratix.kankanlife.adapter;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mob.MobSDK;
import com.mob.secverify.ui.AgreementPage;
import com.mob.secverify.ui.component.LoginAdapter;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.utils.LogUtils;
import com.zenratix.kankanlife.utils.OperatorUtils;
import com.zenratix.kankanlife.utils.OtherTools;

public class MyLoginAdapter extends LoginAdapter{

    private Activity mActivity;
    private LinearLayout mContainerView;
    private Button mLoginButton;
    private CheckBox mCheckBox;
    private View mMyLoginView;
    private TextView mPhone;
    private String url;

    @Override
    public void onCreate() {
        super.onCreate();
        // init must come first, because setImmTheme uses mActivity and mContainerView, which init
        // assigns.
        init();

        setImmTheme();

    }

    private void init() {
        mActivity = getActivity();
        mActivity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Hides the SDK's default content so that only the custom layout is visible, while the
        // SDK's own controls can still be driven in code.
        getBodyView().setVisibility(View.GONE);
        // The cast assumes that the SDK container is a LinearLayout, since it is later given
        // gravity and LinearLayout params.
        mContainerView = (LinearLayout) getContainerView();
        mMyLoginView = View.inflate(mActivity, R.layout.my_login_adapter,null);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        mContainerView.setGravity(Gravity.CENTER);
        mContainerView.addView(mMyLoginView,params);
        initView();
    }

    private void initView() {
        mPhone = mMyLoginView.findViewById(R.id.tv_phone);
        mLoginButton = mMyLoginView.findViewById(R.id.bt_login);
        mCheckBox = mMyLoginView.findViewById(R.id.check_box);
        mLoginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Without the custom checkbox ticked, a toast asks the user to read and tick the
                // agreement below, and no login starts.
                if (!mCheckBox.isChecked()){
                    OtherTools.shortToast("请阅读并勾选下方的使用协议");
                    return;
                }
                // The SDK's agreement checkbox is ticked before its login button is clicked, so
                // the SDK sees the consent given on the custom checkbox.
                getAgreementCheckbox().setChecked(true);
                getLoginBtn().performClick();
            }
        });


        View wx_login_icon = mMyLoginView.findViewById(R.id.wx_login_icon);
        View change_phone = mMyLoginView.findViewById(R.id.change_phone);
        // Opens the alternative login screen with style "wx"; change_phone below uses "msg".
        wx_login_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("style","wx");
                mActivity.startActivity(intent);
            }
        });
        change_phone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.putExtra("style","msg");
                mActivity.startActivity(intent);
            }
        });
        // Stays empty if the operator type is none of 1, 2 or 3, and url then stays unset.
        String style="";
        TextView mTv_agreement = mMyLoginView.findViewById(R.id.tv_agreement);
        TextView tvAgreementStyle = mMyLoginView.findViewById(R.id.tv_agreement_style);

        // Each operator type picks its own agreement title, agreement URL and provider line, and
        // the type is queried again for each branch tested.
        if(OperatorUtils.getCellularOperatorType() == 1){
            style = "《中国移动认证服务条款》";
            url = "https://wap.cmpassport.com/resources/html/contract.html";
            tvAgreementStyle.setText("中国移动提供认证服务");
        }else if(OperatorUtils.getCellularOperatorType() == 2){
            style = "《中国联通认证服务条款》";
            url = "https://ms.zzx9.cn/html/oauth/protocol2.html";
            tvAgreementStyle.setText("中国联通提供认证服务");
        }else if(OperatorUtils.getCellularOperatorType() == 3){
            style = "《中国电信认证服务条款》";
            url = "https://e.189.cn/sdk/agreement/detail.do";
            tvAgreementStyle.setText("中国电信提供认证服务");
        }
        // The link span covers just the inserted agreement title, from the length of the
        // four-character prefix to that length plus the title's length; an empty title gives an
        // empty span.
        String s = "我已阅读" + style + "并使用本机号码登录";
        SpannableStringBuilder builder = new SpannableStringBuilder(s);
        //设置部分文字点击事件
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // url is read from the field when tapped, and gotoAgreementPage returns at once if
                // it was never set.
                gotoAgreementPage(url,"");
            }
        };
        builder.setSpan(clickableSpan,"我已阅读".length(),("我已阅读" + style).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置部分文字颜色
        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(Color.parseColor("#086cd6"));
        builder.setSpan(foregroundColorSpan,"我已阅读".length(),("我已阅读" + style).length(),Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the tapped link from showing a colored background.
        mTv_agreement.setHighlightColor(Color.TRANSPARENT);
        mTv_agreement.setClickable(true);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan.
        mTv_agreement.setMovementMethod(LinkMovementMethod.getInstance());

        //配置text文字
        mTv_agreement.setText(builder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // On each resume, copies the masked number from the SDK's phone text view into the custom
        // layout and logs it.
        CharSequence number = getSecurityPhoneText().getText();
        LogUtils.info("脱敏号码:"+number);
        mPhone.setText(number);
    }

    /**
     * Opens the SDK's agreement page for the URL, using the SDK's context rather than the
     * activity; the privacy extra is added only when non-empty.
     */
    private void gotoAgreementPage(String url, String privacy) {//跳转到协议页面
        if(TextUtils.isEmpty(url)) return;
        AgreementPage agreementPage = new AgreementPage();
        Intent intent = new Intent();
        intent.putExtra("extra_agreement_url",url);
        //privacy是隐私权政策信息，非空时才传入
        if(!TextUtils.isEmpty(privacy)){
            intent.putExtra("privacy",privacy);
        }
        agreementPage.show(MobSDK.getContext(),intent);
    }

    private void setImmTheme(){
        // From Lollipop on, content is laid out under a transparent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            mActivity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            mActivity.getWindow().setStatusBarColor(Color.TRANSPARENT);
            // This call replaces the earlier flags, dropping LAYOUT_STABLE and adding
            // LIGHT_STATUS_BAR so the status bar icons are drawn dark.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                mActivity.getWindow().getDecorView().setSystemUiVisibility(
                        View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
        }
        // Pads the container by the system window insets, so the custom content is not drawn under
        // the status bar.
        mContainerView.setFitsSystemWindows(true);
        // On Android P and later, the cutout mode is set on a copy of the window attributes, which
        // is then written back.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
            //允许内容区域延伸到短边的刘海区
            lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
            mActivity.getWindow().setAttributes(lp);
        }
    }
}
