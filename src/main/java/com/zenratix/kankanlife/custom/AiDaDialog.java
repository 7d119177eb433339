/*
 * Bottom-anchored consent dialog that shows an app's icon, name and style, with deny and allow
 * buttons that notify an OnClickBtnListener and then dismiss. For one specific app name it also
 * reveals an extra row and a detail line, and builds agreement text whose two bracketed titles are
 * coloured links opening web pages. The checkbox's shown state is driven by a local flag that
 * flips on each tap.
 */
package com.zenratix.kankanlife.custom;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.utils.OtherActivityUtil;

public class AiDaDialog extends AbstractDialog {
    @BindView(R.id.agree_icon)
    ImageView mAgreeIcon;
    @BindView(R.id.agree_name)
    TextView mAgreeName;
    @BindView(R.id.agree_style)
    TextView mAgreeStyle;
    @BindView(R.id.aida_re)
    RelativeLayout mAidaRe;
    @BindView(R.id.aida_box)
    CheckBox mAidaBox;
    @BindView(R.id.aida_xieyi)
    TextView mAidaXieyi;
    @BindView(R.id.agree_detail)
    TextView mAgreeDetail;
    private Context context;
    private String appName;
    private String style;
    private int icon;
    /**
     * Value written into the checkbox on its next tap; starts true and flips after every tap.
     */
    private boolean checked = true;
    private OnClickBtnListener mOnClickBtnListener;

    public AiDaDialog(Context context, int icon, String appName, String style, OnClickBtnListener mOnClickBtnListener) {
        super(context, R.style.dialog_orders);
        this.mOnClickBtnListener = mOnClickBtnListener;
        this.context = context;
        this.icon = icon;
        this.appName = appName;
        this.style = style;
    }

    @Override
    protected void initView() {
        // Full width and wrap-content height, pinned to the bottom; the zero fractions are ignored
        // because isDefaultSize is false.
        initDialogView(context, Gravity.BOTTOM, false, 0, 0, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        mAgreeIcon.setBackgroundResource(icon);
        mAgreeName.setText(appName);
        mAgreeStyle.setText(style);
        // Exact string match, so appName must not be null. Any other name leaves the extra row and
        // detail line at their layout visibility.
        if (appName.equals("爱达健康")) {
            mAidaRe.setVisibility(View.VISIBLE);
            mAgreeDetail.setVisibility(View.VISIBLE);
            mAgreeDetail.setText("(精准的AI智能问诊)");
            SpannableStringBuilder builder = new SpannableStringBuilder("点击允许即表示已阅读并同意" + "《服务条款》" + "与" + "《隐私政策》");
            //ClickableSpan为可点击的文字
            ClickableSpan Span1 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OtherActivityUtil.toNormalWebview(context, "服务条款", "https://www.adachina.com/raw/terms-and-conditions");
                }
            };

            ClickableSpan Span2 = new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    OtherActivityUtil.toNormalWebview(context, "隐私政策", "https://www.adachina.com/raw/privacy-policy/");
                }
            };

            // Offsets come from the lengths of the same literal pieces. The 13-character prefix
            // and the 6-character bracketed title put the first link at 13 to 19; skipping the
            // single joining character puts the second at 20 to 26. EXCLUSIVE_EXCLUSIVE stops the
            // spans from growing when text is inserted at their edges.
            builder.setSpan(Span1, "点击允许即表示已阅读并同意".length(), ("点击允许即表示已阅读并同意" + "《服务条款》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            builder.setSpan(Span2, ("点击允许即表示已阅读并同意" + "《服务条款》" + "与").length(), ("点击允许即表示已阅读并同意" + "《服务条款》" + "与" + "《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //ForegroundColorSpan为文字前景色，BackgroundColorSpan为文字背景色
            ForegroundColorSpan colorSpan1 = new ForegroundColorSpan(Color.parseColor("#086cd6"));
            // The colour spans reuse the click-span ranges, so exactly the linked text is
            // coloured.
            builder.setSpan(colorSpan1, "点击允许即表示已阅读并同意".length(), ("点击允许即表示已阅读并同意" + "《服务条款》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(Color.parseColor("#086cd6"));
            builder.setSpan(colorSpan2, ("点击允许即表示已阅读并同意" + "《服务条款》" + "与").length(), ("点击允许即表示已阅读并同意" + "《服务条款》"+ "与" + "《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            //去掉点击时的背景高亮
            mAidaXieyi.setHighlightColor(Color.TRANSPARENT);
            //内容可点击
            mAidaXieyi.setClickable(true);

            //使链接可点击
            mAidaXieyi.setMovementMethod(LinkMovementMethod.getInstance());
            // LinkMovementMethod, set just above, is what lets the ClickableSpans in this text
            // receive taps.
            mAidaXieyi.setText(builder);
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.aida);
    }

    @OnClick({R.id.agree_no, R.id.aida_box, R.id.agree_yes})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.aida_box:
                // Writes the flag into the box, overriding the box's own toggle, and then flips
                // the flag. Both branches flip, so successive taps leave the box checked,
                // unchecked, checked and so on.
                mAidaBox.setChecked(checked);
                if (checked) {
                    checked = !checked;
                } else {
                    checked = !checked;
                }
                break;
            case R.id.agree_no:
                // The listener is optional; without one, both buttons still dismiss the dialog.
                if (null != mOnClickBtnListener) {
                    mOnClickBtnListener.agreeNo();
                }
                dismiss();
                break;
            case R.id.agree_yes:
                if (null != mOnClickBtnListener) {
                    mOnClickBtnListener.agreeYes();
                }
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Fired before dismissal: agreeNo from the deny button, agreeYes from the allow button.
     */
    public interface OnClickBtnListener {
        void agreeNo();

        void agreeYes();
    }
}
