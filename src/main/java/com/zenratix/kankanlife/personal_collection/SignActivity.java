/*
 * Collects two signatures in turn, first the collector's on pad sign and then the collected
 * person's on pad sign2. Each is saved as a JPEG under the app's external files subdirectory
 * kankan. clickTime holds the step: 0 shows layout signOne and 1 shows signTwo, and the buttons in
 * onClick check it before acting. The first save button moves to step 1 only after a successful
 * save. The back control returns from step 1 to step 0, or closes the screen from step 0, and the
 * saved paths are kept in photo_one and photo_two.
 */
package com.zenratix.kankanlife.personal_collection;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.app.MyApplication;
import com.zenratix.kankanlife.mine.MyAutograph;
import com.zenratix.kankanlife.utils.BaseActivity;
import com.zenratix.kankanlife.utils.OtherTools;
import com.zenratix.kankanlife.utils.RetrofitManager;

import java.io.File;
import java.io.IOException;
import java.util.Date;

public class SignActivity extends BaseActivity {


    @BindView(R.id.save_sign)
    Button saveSign;
    @BindView(R.id.sign_return)
    TextView signReturn;
    @BindView(R.id.sign)
    MyAutograph sign;
    @BindView(R.id.sign_clear)
    TextView signClear;
    @BindView(R.id.save_sign_next)
    Button saveSignNext;
    @BindView(R.id.sign_one)
    LinearLayout signOne;
    @BindView(R.id.sign2)
    MyAutograph sign2;
    @BindView(R.id.sign_two)
    LinearLayout signTwo;
    @BindView(R.id.sign_name)
    TextView signName;
    private EmploymentUrl mEmploymentUrl;
    private String photo_one;
    private String photo_two;

    /**
     * Step index, only ever 0 or 1; reset in onCreate and by the back control, and set to 1 only
     * after the first signature is saved.
     */
    private int clickTime = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign);
        ButterKnife.bind(this);
        // Retrofit service for the EmploymentUrl interface, built once when the screen is created.
        mEmploymentUrl = RetrofitManager.getInstance().create(EmploymentUrl.class);
        signName.setText("采集人签名");
        clickTime = 0;

    }

    @OnClick({R.id.save_sign, R.id.sign_return, R.id.sign_clear, R.id.save_sign_next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.save_sign://第二个保存按钮
                // Ignored unless on step 1, so the second pad cannot be saved before the first
                // signature is stored.
                if (clickTime!=1)  {
                    return;
                }
                if (!sign2.getTouched()){
                    OtherTools.shortToast("请签名!");
                    return;
                }
                long time = new Date().getTime();
                try {

                    File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                    assert filesDir != null;
                    // Example: a click at time 1234 ms gives kankan/1234.jpg; the name differs
                    // from photo_one because each is stamped at its own click.
                    photo_two = filesDir.getAbsolutePath()+"/"+time+".jpg";

                    sign2.save(photo_two);

                } catch (IOException e) {
                    // On failure the path is cleared so no stale name is kept, and the screen
                    // stays on step 1 for another try.
                    photo_two = null;
                    OtherTools.shortToast("签名保存失败!");
                    e.printStackTrace();
                }

                break;
            case R.id.sign_return://取消
                if (clickTime==1){//如果在第二个界面点击，回到第一个界面
                    // Going back wipes only the second pad, while photo_one and the first drawing
                    // stay, so saving again from step 0 writes a new file under a new name.
                    sign2.clear();
                    signOne.setVisibility(View.VISIBLE);
                    signTwo.setVisibility(View.GONE);
                    signName.setText("采集人签名");
                    clickTime =0;
                    return;
                }
                if (clickTime==0) finish();//如果在第一个签名界面点击，直接结束
                break;
            case R.id.sign_clear://清除签名
                // Clears only the pad of the current step.
                if (clickTime == 0) sign.clear();
                if (clickTime == 1) sign2.clear();
                break;
            case R.id.save_sign_next://第一个保存按钮
                if (!sign.getTouched()){
                    OtherTools.shortToast("请签名!");
                    return;
                }
                // Moves to step two only after photo_one is saved. A failed save stays on step
                // one and tells the user.
                long timeStamp = new Date().getTime();
                try {

                    File filesDir = MyApplication.sMyApplication.getExternalFilesDir("kankan");
                    assert filesDir != null;
                    photo_one = filesDir.getAbsolutePath()+"/"+timeStamp+".jpg";

                    sign.save(photo_one);

                    clickTime = 1;
                    signOne.setVisibility(View.GONE);
                    signTwo.setVisibility(View.VISIBLE);
                    signName.setText("被采集人签名");

                } catch (IOException e) {
                    // photo_one is nulled so that an earlier path does not survive a failed retry.
                    photo_one = null;
                    OtherTools.shortToast("签名保存失败!");
                    e.printStackTrace();
                }


                break;
        }
    }

}
