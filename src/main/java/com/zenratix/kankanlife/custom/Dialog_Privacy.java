/*
 * Shows a modal privacy-consent dialog whose body text carries four tappable agreement titles and
 * two buttons, and passes every tap to an OnClickBtnListener supplied by the caller. onCreate
 * inflates the layout, then intiView builds the styled text and wires the buttons, then
 * initDialogHeight sizes the window. Both helpers look up views, so the content view must already
 * be set when they run.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kankanlife.R;

public class Dialog_Privacy extends Dialog {
    private DisplayMetrics metrics;
    private WindowManager wm;
    private RelativeLayout dialog_layout;
    private ViewTreeObserver vto;
    private Context context;
    /**
     * Receives all four link taps and both button taps; every use checks it for null, so a null
     * listener gives a dialog whose taps do nothing.
     */
    private OnClickBtnListener mOnClickBtnListener;

    public Dialog_Privacy(Context context, OnClickBtnListener clickBtnListener) {
        super(context, R.style.dialog_orders);
        mOnClickBtnListener = clickBtnListener;
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_privacy);
        intiView();
        initDialogHeight();
    }

    private void intiView() {
        TextView main_text = findViewById(R.id.main_text);
        // Two paragraphs, each naming the user agreement title and then the privacy agreement
        // title. The offsets below are rebuilt from pieces of this text, so an edit here must be
        // mirrored in keystring_one and keystring_second, or the links will cover the wrong
        // characters.
        String string = "       看看社保为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了"
                + "《看看社保用户协议》" + "和" + "《看看社保隐私协议》" + "\n"
                + "       在您在使用前看看社保前,务必仔细阅读"
                + "《看看社保用户协议》" + "和"
                + "《看看社保隐私协议》" + "以了解详细内容。如您同意，请点击“同意并继续”开始使用我们的服务。";
        SpannableStringBuilder ssb = new SpannableStringBuilder(string);
        //可点击的文字片段一
        ClickableSpan clickableSpan_user_one = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null)
                    mOnClickBtnListener.xieyiOne();
            }
        };

        //可点击的文字片段二
        ClickableSpan clickableSpan_user_two = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null)
                    mOnClickBtnListener.xieyiTwo();
            }
        };

        ClickableSpan clickableSpan_user_three = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null)
                    mOnClickBtnListener.xieyiOne();
            }
        };


        ClickableSpan clickableSpan_user_four = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                if (mOnClickBtnListener != null)
                    mOnClickBtnListener.xieyiTwo();
            }
        };
        // keystring_one matches the text up to and including the first user agreement title, so
        // its length is where that title ends.
        String keystring_one = "       看看社保为了更好地保护您的隐私和信息安全,根据国家相关法律规定定制了"
                + "《看看社保用户协议》";
        String keyString_two = "《看看社保用户协议》";
        String keyString_three = "《看看社保隐私协议》";
        // 第二段中协议链接之前的全部文字
        String keystring_second = keystring_one + "和" + keyString_three + "\n"
                + "       在您在使用前看看社保前,务必仔细阅读";
        // Each title is 10 characters (《, eight characters, 》). With L = keystring_one.length(),
        // the first user title covers [L-10, L); skipping the one-character 和, the first privacy
        // title covers [L+1, L+11).
        ssb.setSpan(clickableSpan_user_one, keystring_one.length() - keyString_two.length(), keystring_one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // keystring_second is everything before the second user agreement title. With S = its
        // length, that title covers [S, S+10) and the second privacy title covers [S+11, S+21).
        ssb.setSpan(clickableSpan_user_three, //文本链接
                keystring_second.length(),//起始位置
                keystring_second.length() + keyString_two.length(), //终点位置
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan_user_two, keystring_one.length() + "和".length(), keystring_one.length() + "和".length() + keyString_three.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(clickableSpan_user_four, keystring_second.length() + keyString_two.length() + "和".length(), keystring_second.length() + keyString_two.length() + "和".length() + keyString_three.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置颜色
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), keystring_one.length() - keyString_two.length(), keystring_one.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The blue color spans reuse the four click ranges but are set separately, so moving one
        // range means moving its twin too.
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), keystring_one.length() + "和".length(), keystring_one.length() + "和".length() + keyString_three.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), //文本链接
                keystring_second.length(),//起始位置
                keystring_second.length() + keyString_two.length(), //终点位置
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssb.setSpan(new ForegroundColorSpan(Color.parseColor("#086cd6")), keystring_second.length() + keyString_two.length() + "和".length(), keystring_second.length() + keyString_two.length() + "和".length() + keyString_three.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        main_text.setHighlightColor(Color.TRANSPARENT); // 设置点击的颜色，设置为透明,不然点击的时候会有背景
        main_text.setClickable(true); //将TextView变成可点击
        // LinkMovementMethod routes touches to the ClickableSpans; without it the titles would be
        // colored but would not respond.
        main_text.setMovementMethod(LinkMovementMethod.getInstance());
        main_text.setText(ssb);
        TextView no_privacy = findViewById(R.id.no_privacy);
        TextView yes_privacy = findViewById(R.id.yes_privacy);
        // Refusing only notifies the listener; the dialog stays open.
        no_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickBtnListener != null) {
                    mOnClickBtnListener.noClick();
                }
            }
        });
        yes_privacy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnClickBtnListener != null) {
                    // Accepting notifies the listener before dismissing, and dismisses only when a
                    // listener exists.
                    mOnClickBtnListener.yesClick();
                    Dialog_Privacy.this.dismiss();
                }
            }
        });
    }

    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = findViewById(R.id.exit_account_dialog);
        vto = dialog_layout.getViewTreeObserver();
        // 为RelativeLayout设置消息监听
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                // Runs before every draw of the root layout and resets the window to 80% of the
                // screen width (a 1000 px screen gives 800), with the height wrapping the content;
                // returning true lets the draw proceed.
                getWindow().setLayout((int) (metrics.widthPixels * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
                return true;
            }
        });
    }

    public interface OnClickBtnListener {
        void noClick();

        void yesClick();

        void xieyiOne();

        void xieyiTwo();
    }
}
