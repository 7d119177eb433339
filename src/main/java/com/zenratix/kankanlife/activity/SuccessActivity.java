/*
 * Shows the result screen after a successful certification. init first loads the stored user and
 * sends the user to login if there is none; otherwise it shows the photos passed in the intent,
 * fills the texts from KKConfig.cerificationSuccess, and fires three model calls: push, success
 * count and record insert. The buttons and the back key lead on to ActivityGroup, to MainActivity
 * for another certification, or home through the model. The continue path is blocked once a
 * per-user count reaches its limit. The share callbacks post a fixed message and then leave the
 * screen, and onDestroy releases the model's ad.
 */
package com.zenratix.kankanlife.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kankanlife.KKConfig;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.Dialog_Collect_Success;
import com.zenratix.kankanlife.custom.Dialog_Exit_Current_Account;
import com.zenratix.kankanlife.entity.User;
import com.zenratix.kankanlife.inter_face.SuccessActivityModel;
import com.zenratix.kankanlife.inter_face.SuccessActivityModelImp;
import com.zenratix.kankanlife.other_activity.LoginActivity;
import com.zenratix.kankanlife.thirdclass.UMShareActionImp;
import com.zenratix.kankanlife.thirdclass.UMShareListenerImp;
import com.zenratix.kankanlife.utils.AES;
import com.zenratix.kankanlife.utils.Base64;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.CensusUtils;
import com.zenratix.kankanlife.utils.DES;
import com.zenratix.kankanlife.utils.OtherActivityUtil;
import com.zenratix.kankanlife.utils.SPUtil;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class SuccessActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener {

    @BindView(R.id.success_address)
    TextView successAddress;
    @BindView(R.id.success_time)
    TextView successTime;
    @BindView(R.id.exit_app)
    Button exitApp;
    @BindView(R.id.home_page)
    Button homePage;
    @BindView(R.id.auth_success_recyview)
    RecyclerView mAuthSuccessRecyview;
    @BindView(R.id.shebaojv01)
    TextView shebaojv01;
    @BindView(R.id.img_success)
    ImageView imgsuccess;

    /**
     * Shown for the limit warning; kept as a field so its own callbacks can dismiss it.
     */
    private Dialog_Exit_Current_Account mAccount;
    private User mUser;
    /**
     * Created in init only after a user is found, so it stays null when init returns early.
     */
    private SuccessActivityModel mSuccessActivityModelImp;
    private String name_verify;
    private String img_01;
    private String img_02;
    @BindView(R.id.img_01)
    ImageView img01;
    @BindView(R.id.img_02)
    ImageView img02;
    @BindView(R.id.img_layout)
    RelativeLayout imgLayout;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success);
        ButterKnife.bind(this);

        init();

    }

    /**
     * The user check must come first: everything below reads mUser, and the early return skips the
     * model creation and the view filling.
     */
    void init() {
        mUser = SPUtil.getUserInfo(this);
        if (mUser == null) {
            startActivity(new Intent(this, LoginActivity.class));
            finish();
            return;
        }
        mSuccessActivityModelImp = new SuccessActivityModelImp(this);
        Intent intent = getIntent();
        String code = intent.getStringExtra("code");
        // The "success" path shows only the single photo, sized to a third of the screen width;
        // the "img02" extra is Base64 text that is decoded to bytes before Glide loads it.
        if (code != null && code.equals("success")) {
            ScreenUtil.customScreenWidth(this,imgsuccess, 1f/3);
            imgLayout.setVisibility(View.VISIBLE);
            imgsuccess.setVisibility(View.VISIBLE);
            img01.setVisibility(View.GONE);
            img02.setVisibility(View.GONE);
            img_02 = getIntent().getStringExtra("img02");
            Glide.with(this).load(Base64.decode(img_02))
                    .centerCrop()
                    .into(imgsuccess);
        }
        //证件照API图片显示
        if (getIntent().getFlags() == 8888) {
            // In this branch img01 is loaded as the string it arrives as, while img02 is
            // Base64-decoded like above.
            imgLayout.setVisibility(View.VISIBLE);
            img_01 = getIntent().getStringExtra("img01");
            img_02 = getIntent().getStringExtra("img02");
            Glide.with(this).load(img_01)
                    .centerCrop()
                    .into(img01);
            Glide.with(this).load(Base64.decode(img_02))
                    .centerCrop()
                    .into(img02);
            // Passes the ID held in KKConfig.people together with the img02 view, so
            // KKConfig.people must be set before this screen opens.
            mSuccessActivityModelImp.cardPhoto(KKConfig.people.getID(), img02);

        }

        //给页面赋值
        shebaojv01.setText(KKConfig.cerificationSuccess.getShebaojv01());
        // These texts come from KKConfig.cerificationSuccess, which must be filled before this
        // activity starts.
        successTime.setText(KKConfig.cerificationSuccess.getTime());
        successAddress.setText(KKConfig.cerificationSuccess.getAdress());
        // Stays null if the caller sent no "name_verify" extra; it is passed to the push call
        // unchanged.
        name_verify = intent.getStringExtra("name_verify");
        // The stored phone number is kept DES-encrypted and is decrypted only for the push call
        // below.
        String aPhoneNum = mUser.getTelphone();//微信推送手机号
        int aUid = mUser.getId();
        //认证成功微信推送
        mSuccessActivityModelImp.wechatPush(name_verify, DES.decrypt(aPhoneNum), mAuthSuccessRecyview);
        //保存授权成功人数
        mSuccessActivityModelImp.saveAuthSuccessPeople(aUid);
        //插入认证成功数据
        mSuccessActivityModelImp.verifyInsertCerRecord(mUser);
    }

    @OnClick({R.id.exit_app, R.id.home_page, R.id.success_complete})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.success_complete:
                startActivity(new Intent(this, ActivityGroup.class));
                finish();
                break;
            case R.id.exit_app:
                // Counts are stored per user under the key plus the user id, e.g. id 42 reads
                // "authAlreadyCount42", with 0 if nothing is stored.
                int authAlreadyCount = (int) SPUtil.getParam(this, "authAlreadyCount" + mUser.getId(), 0);
                // The built-in limit is 10 for account type 0 and 5 for any other type; a stored
                // "authMaxCount" plus user id value overrides it. For example, type 1 with no
                // stored limit and a count of 5 gives 5 >= 5, so the dialog opens.
                int authMaxCount = mUser.getAccount_type() == 0 ? 10 : 5;
                int authMaxCount1 = (int) SPUtil.getParam(this, "authMaxCount" + mUser.getId(), authMaxCount);
                if (authAlreadyCount >= authMaxCount1) {
                    // Both sure() and cancle() only dismiss, so the user stays on this screen.
                    mAccount = new Dialog_Exit_Current_Account(SuccessActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                        @Override
                        public void sure(int type) {

                        }

                        @Override
                        public void sure() {
                            mAccount.dismiss();
                        }

                        @Override
                        public void cancle() {
                            mAccount.dismiss();
                        }
                    }, "当前账号当天认证人数已达到上限!", "确定");
                    // The dialog cannot be closed with back or by tapping outside; only its button
                    // closes it.
                    mAccount.setCancelable(false);
                    mAccount.setCanceledOnTouchOutside(false);
                    mAccount.show();
                } else {
                    CensusUtils.eventGs("AuthGoOn");
                    Intent intent = new Intent(SuccessActivity.this, MainActivity.class);
                    // The name in KKConfig.people is AES-encrypted. If decryption throws, the
                    // trace is printed and MainActivity still starts, just without the "name"
                    // extra.
                    try {
                        String password="YOUR_AES_KEY_HERE";
                        String miwen = AES.Decrypt(KKConfig.people.getName(),password);
                        intent.putExtra("name",miwen);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    startActivity(intent);
                    finish();
                }
                break;
            // Navigation is left to the model's back2Home; this screen only finishes.
            case R.id.home_page:
                CensusUtils.eventGs("AuthBackHome");
                mSuccessActivityModelImp.back2Home();
                finish();
                break;
        }
    }

    //监听手机的物理按键实现跳转界面
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back on its first press (repeat count 0) goes to ActivityGroup instead of the previous
        // screen. Other keys and repeats return false without calling super, so they count as not
        // handled here.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            startActivity(new Intent(this, ActivityGroup.class));
            finish();
            return true;
        }
        return false;
    }

    /**
     * One listener instance serves both share targets.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp();

    @Override
    public void fanhuishouye() {
    }

    /**
     * Shares the fixed text with the current KKConfig.address to WeChat. The screen then moves to
     * ActivityGroup and finishes as soon as toShare returns.
     */
    @Override
    public void weixin() {
        new UMShareActionImp(SuccessActivity.this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile",
                R.drawable.about_logo,
                "看看生活",
                "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(SuccessActivity.this, ActivityGroup.class);
        finish();
    }

    /**
     * Same as weixin, but the target is WeChat Moments.
     */
    @Override
    public void pengyouquan() {
        new UMShareActionImp(SuccessActivity.this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile",
                R.drawable.about_logo,
                "看看生活",
                "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(SuccessActivity.this, ActivityGroup.class);
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();

    }

    /**
     * The null check covers the case where init returned early for a missing user and no model was
     * created.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mSuccessActivityModelImp!=null){
            mSuccessActivityModelImp.destroyAd();
        }
    }
}
