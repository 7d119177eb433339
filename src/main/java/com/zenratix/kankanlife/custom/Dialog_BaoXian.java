/*
 * Shows a notice about prepaying for home insurance and then getting a refund. It passes the
 * user's confirm or cancel choice to the BaoxianOnClick given at construction. onCreate runs in a
 * fixed order: inflate the layout, bind the views, size the window, then build the coloured text.
 * Binding and sizing look up views by id, which exist only after setContentView. initColor splits
 * one fixed message into back-to-back ranges that alternate between grey and orange-red. Either
 * button calls the callback and then dismisses the dialog.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;

public class Dialog_BaoXian extends Dialog {

    /**
     * Used only to fetch the WindowManager when sizing the dialog.
     */
    private Context context;
    /**
     * Screen size is read once in initDialogHeight, and the pre-draw listener reads it again on
     * every pass.
     */
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;

    /**
     * The callback may be null; in that case both buttons do nothing (see onViewClicked).
     */
    public Dialog_BaoXian(Context context, BaoxianOnClick baoxianOnClick) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.baoxianOnClick = baoxianOnClick;
    }

    @BindView(R.id.text_main)
    TextView mTextMain;
    BaoxianOnClick baoxianOnClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.baoxian_dialog);

        ButterKnife.bind(this);
        // A BitmapDrawable with no bitmap draws nothing, so only the layout's own background
        // shows.
        getWindow().setBackgroundDrawable(new BitmapDrawable());

        initDialogHeight();
        initColor();
        // Lets the user select and copy the message, such as the customer service account name.
        mTextMain.setTextIsSelectable(true);

    }

    private void initColor() {
        String main = "      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" +
                "提交" + "您填写的投保信息及付款截图给客服,待客服人员审核后会以微信红包形式返还您30元(仅退一份).";
        // The spans cover main with no gaps: 0–28, 28–42, 42–44, 44–46, 46–50, 50–62, 62–79,
        // 79–85, 85–93. The prefix strings below must match main exactly, or the colours land on
        // the wrong characters.
        SpannableStringBuilder spannableStrBuilder1 = new SpannableStringBuilder(main);
        //开头部分的颜色
        ForegroundColorSpan colorSpan_default = new ForegroundColorSpan(Color.parseColor("#808080"));
        // 28 is the length of the text up to and including the opening quote: six spaces plus 22
        // characters. So the next span starts exactly at the account name.
        spannableStrBuilder1.setSpan(colorSpan_default, 0, 28, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan_wechat = new ForegroundColorSpan(Color.parseColor("#ff5733"));
        // Each end offset is the length of a longer prefix of main, so every span ends where the
        // next one begins. Here 28 to 42 covers the 14-character account name.
        spannableStrBuilder1.setSpan(colorSpan_wechat, 28, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//客服微信号部分的颜色

        ForegroundColorSpan colorSpan_tijiao = new ForegroundColorSpan(Color.parseColor("#808080"));
        spannableStrBuilder1.setSpan(colorSpan_tijiao, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//“需”部分的颜色

        ForegroundColorSpan colorSpan_1 = new ForegroundColorSpan(Color.parseColor("#ff5733"));
        spannableStrBuilder1.setSpan(colorSpan_1, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//提交部分的颜色

        ForegroundColorSpan colorSpan_2 = new ForegroundColorSpan(Color.parseColor("#808080"));
        spannableStrBuilder1.setSpan(colorSpan_2, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan_3 = new ForegroundColorSpan(Color.parseColor("#ff5733"));
        // Ends at the prefix length plus 12, which gives 50 to 62, the same as measuring the
        // longer prefix.
        spannableStrBuilder1.setSpan(colorSpan_3, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的").length() + ("投保信息及付款截图给客服").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan_4 = new ForegroundColorSpan(Color.parseColor("#808080"));
        spannableStrBuilder1.setSpan(colorSpan_4, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的" + "投保信息及付款截图给客服").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的" + "投保信息及付款截图给客服,待客服人员审核后会以微信红包形式").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        ForegroundColorSpan colorSpan_5 = new ForegroundColorSpan(Color.parseColor("#ff5733"));
        // Highlights the refund amount, offsets 79 to 85.
        spannableStrBuilder1.setSpan(colorSpan_5, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的" + "投保信息及付款截图给客服,待客服人员审核后会以微信红包形式").length(), ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的" + "投保信息及付款截图给客服,待客服人员审核后会以微信红包形式" + "返还您30元").length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//返还金额部分的颜色

        ForegroundColorSpan colorSpan_7 = new ForegroundColorSpan(Color.parseColor("#808080"));
        // Ends at main.length(), which is 93, so the trailing refund condition stays grey.
        spannableStrBuilder1.setSpan(colorSpan_7, ("      此次房屋险需要您预先垫付,后期添加客服微信\"" + "examplesupport" + "\"需" + "提交" + "您填写的" + "投保信息及付款截图给客服,待客服人员审核后会以微信红包形式" + "返还您30元").length(), main.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        mTextMain.setText(spannableStrBuilder1);

    }

    /**
     * Must run after setContentView, because it finds the root layout by id.
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // The listener is never removed, so the window size is reapplied before every draw, not
        // just the first.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                android.view.Window window = getWindow();

                // Uses 80% of screen width and 44% of screen height. On a 1080 by 1920 screen that
                // gives 864 by 844; the cast truncates 844.8 down to 844.
                window.setLayout((int) (0.8 * metrics.widthPixels), (int) (0.44 * metrics.heightPixels));
                // Returning true lets the current draw go ahead.
                return true;
            }
        });
    }

    @OnClick({R.id.sure_baoxian, R.id.cancle_baoxian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sure_baoxian:
                // Dismissal happens only inside this check, so with a null callback the dialog
                // stays open whichever button is pressed.
                if (baoxianOnClick != null) {
                    baoxianOnClick.sureBaoxian();
                    dismiss();
                }
                break;
            case R.id.cancle_baoxian:
                if (baoxianOnClick != null) {
                    baoxianOnClick.cancaleBaoxian();
                    dismiss();
                }
                break;
        }
    }

    /**
     * Implemented by the caller; each button press fires exactly one of these methods, before the
     * dialog is dismissed.
     */
    public interface BaoxianOnClick {
        void sureBaoxian();

        void cancaleBaoxian();
    }

}
