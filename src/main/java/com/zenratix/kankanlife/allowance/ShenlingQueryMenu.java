/*
 * Provides the popup under ShenBaoActivity's filter bar for scanning an ID card and querying
 * records by it. Tapping the image starts the OCR scan. The activity later calls sendIMG with the
 * compressed photo and the number, which are stored and displayed. Confirm sends the AES-encrypted
 * number through the same shenLing request the activity uses and writes the result straight into
 * the activity's views found by id. Cancel only closes the popup.
 */
package com.zenratix.kankanlife.allowance;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.idcard.TengineID;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.civil.bean.ShenLingBean;
import com.zenratix.kankanlife.civil.menu.MyPopupwindow;
import com.zenratix.kankanlife.civil.utils.AES;
import com.zenratix.kankanlife.civil.utils.NetWorkManager;
import com.zenratix.kankanlife.civil.utils.OtherUtils;
import com.zenratix.kankanlife.civil.utils.ToastUtil;
import com.zenratix.kankanlife.utils.Constans;
import com.zenratix.kksocialsecurity.OCR;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ShenlingQueryMenu implements View.OnTouchListener, ShenBaoActivity.SendImg, View.OnClickListener {

    /**
     * These bound fields are separate from the final img, no and yes fields; the constructor fills
     * those with findViewById, and only they get listeners.
     */
    @BindView(R.id.shenling_ocr_img)
    ImageView shenlingOcrImg;
    @BindView(R.id.shenling_filter_no)
    Button shenlingFilterNo;
    @BindView(R.id.shenling_filter_yes)
    Button shenlingFilterYes;
    private Activity activity;
    /**
     * Set only by sendIMG with a non-empty number; confirm refuses to query while it is empty.
     */
    private String idNumber;
    private final MyPopupwindow popupWindow;
    private final View view;
    private final Button no;
    private final Button yes;
    private final ImageView img;


    /**
     * Inflates the menu layout without a parent and routes all three controls to this class's
     * onClick. It then wraps the view in a focusable MyPopupwindow and resizes it to the display
     * width.
     */
    public ShenlingQueryMenu(Activity a) {
        this.activity = a;
        //实例化菜单布局
        view = LayoutInflater.from(activity).inflate(R.layout.shenlingmenu, null);
        //实例化控件
        img = view.findViewById(R.id.shenling_ocr_img);
        no = view.findViewById(R.id.shenling_filter_no);
        yes = view.findViewById(R.id.shenling_filter_yes);

        //给控件设置监听事件
        img.setOnClickListener(this);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);

        //创建PopupWindow对象
        popupWindow = new MyPopupwindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        //解决PopupWindow无法弹出输入法的问题
        popupWindow.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        //解决弹出输入法挡住输入框的问题
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置背景透明
        popupWindow.setBackgroundDrawable(new ColorDrawable(a.getResources().getColor(R.color.trans)));
        //获取屏幕宽度
        WindowManager m = a.getWindowManager();
        int width = m.getDefaultDisplay().getWidth();
        //获取屏幕高度
        m.getDefaultDisplay().getHeight();
        // Overrides the MATCH_PARENT width passed to the constructor with the display width in
        // pixels.
        popupWindow.setWidth(width);
        view.setOnTouchListener(this);
    }

    /**
     * Anchors the popup below the activity's shenbao_filter_query view, so the activity's layout
     * must contain that LinearLayout. The gravity overload of showAsDropDown is available from API
     * 19, hence the version check; below that nothing is shown.
     */
    public void show() {
        LinearLayout parent = (LinearLayout) activity.findViewById(R.id.shenbao_filter_query);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            popupWindow.showAsDropDown(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * Returning false leaves touches on the popup view to its normal handling.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return false;
    }


    /**
     * Called by ShenBaoActivity after a scan. An empty number only shows an error and keeps the
     * earlier number and picture; otherwise the number is stored and Glide loads the bitmap into
     * the image view.
     */
    @Override
    public void sendIMG(Bitmap b, String idNumber) {
        if (OtherUtils.isEmpty(idNumber)) {
            ToastUtil.showToast("证件识别错误请退出重试!");
        } else {
            this.idNumber = idNumber;
            Glide.with(activity).load(b).into(img);
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shenling_filter_no:
                popupWindow.dismiss();
                break;
            case R.id.shenling_filter_yes:
                // Confirm needs a number from an earlier scan, and the popup stays open when none
                // is stored.
                if (OtherUtils.isEmpty(idNumber)) {
                    ToastUtil.showToast("请拍摄身份证");
                    return;
                }
                // The request is queued before the popup closes; its callback works on the
                // activity's views, not on this popup.
                initData(idNumber);
                popupWindow.dismiss();
                break;
            case R.id.shenling_ocr_img:
                // Starts the ID-card scan; ShenBaoActivity.onActivityResult reads the recognized
                // fields and passes them back through sendIMG.
                OCR.getOCRinfo(activity, TengineID.TIDCARD2);
                break;
        }
    }

    /**
     * Encrypts the number with AES.Encrypt and requests matching records. Unlike the activity's
     * first load, a 200 reply with a non-empty list also hides nodataimg and shows the list,
     * reversing an earlier 500 reply; an empty list changes nothing. Any exception while
     * encrypting or building the call is printed, and no request is sent.
     */
    private void initData(String encryptId) {
        try {
            String idCard = AES.Encrypt(encryptId);
            Call<ShenLingBean> call = NetWorkManager.getRequestLiu1().shenLing(Constans.user.getId(), idCard, "", Constans.TOKEN);
            call.enqueue(new Callback<ShenLingBean>() {
                @Override
                public void onResponse(Call<ShenLingBean> call, Response<ShenLingBean> response) {
                    if (response.isSuccessful() && response != null) {
                        int state = response.body().getState();
                        if (state == 200) {
                            List<ShenLingBean.ResultBean> list = response.body().getResult();
                            if (list.size() != 0) {
                                // The views are looked up on the activity each time, since this
                                // class keeps no reference to them.
                                RecyclerView rv = activity.findViewById(R.id.shenbao_rv);
                                ImageView nodataimg = activity.findViewById(R.id.nodataimg);
                                nodataimg.setVisibility(View.GONE);
                                rv.setVisibility(View.VISIBLE);
                                rv.setLayoutManager(new LinearLayoutManager(activity));
                                ShenlingRvAdapter adapter = new ShenlingRvAdapter(activity, list);
                                rv.setAdapter(adapter);
                            }

                        } else if (state == 500) {
                            ImageView nodataimg = activity.findViewById(R.id.nodataimg);
                            RecyclerView shenbaoRv = activity.findViewById(R.id.shenbao_rv);
                            nodataimg.setVisibility(View.VISIBLE);
                            shenbaoRv.setVisibility(View.GONE);

                        } else if (state == 700) {
                            OtherUtils.notLogin(activity);

                        } else {
                            ToastUtil.showToast(response.body().getDescribe());
                        }

                    }
                }

                @Override
                public void onFailure(Call<ShenLingBean> call, Throwable t) {
                    System.out.println(t.getMessage());
                    ToastUtil.showToast("网络请求失败，请稍后重试");
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

}
