/*
 * Collects a recipient's shipping details for one goods item in a dialog, checks them and hands
 * them to a listener supplied by the caller. The constructor stores the context, the goods code
 * string and the listener. onCreate binds the views, sizes the window to the screen, turns the
 * code into a displayed goods name, shows or hides the size section, styles the input hints and
 * registers a callback that fills in the region. After that, clicks open a region picker, record
 * the chosen style, copy a contact string to the clipboard, or validate every field and report
 * them. The chosen style is kept in a field shared by the radio clicks and the confirm step, so
 * for the codes that need a style, one must be picked before confirming.
 */
package com.zenratix.kankanlife.custom;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kankanlife.EventManager;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.inter_face.OnGoldNumberChange;
import com.zenratix.kankanlife.utils.OtherTools;

/**
 * Dialog built on the dialog_orders theme. Layout inflation and view binding happen in onCreate,
 * so the bound fields stay null until the dialog is first created.
 */
public class Dialog_Goods_Address extends Dialog {
    @BindView(R.id.people_name)
    EditText mPeopleName;
    @BindView(R.id.people_phone)
    EditText mPeoplePhone;
    @BindView(R.id.people_address)
    TextView mPeopleAddress;
    @BindView(R.id.people_address_detail)
    EditText mPeopleAddressDetail;
    @BindView(R.id.radio_nan)
    RadioButton mRadioNan;
    @BindView(R.id.radio_nv)
    RadioButton mRadioNv;
    @BindView(R.id.goods_name)
    TextView mGoodsName;
    @BindView(R.id.kuanshi_nan_num)
    EditText mKuanshiNanNum;
    @BindView(R.id.kuanshi_nv_num)
    EditText mKuanshiNvNum;
    @BindView(R.id.kuanshi_re)
    RelativeLayout mKuanshiRe;
    @BindView(R.id.hint)
    TextView mhint;

    /**
     * Goods code passed by the caller. onCreate compares it with fixed strings to pick the goods
     * name, and confirm compares it again to decide whether a style and size are required.
     */
    private String style;
    /**
     * Empty until a style radio is clicked. Confirm treats the empty string as "no style chosen"
     * and rejects codes that require one.
     */
    private String sexStyle = "";

    private Context context;
    private WindowManager wm;
    /**
     * Screen metrics read once in initDialogHeight and used later by the pre-draw listener to size
     * the window.
     */
    private DisplayMetrics metrics;
    private ViewTreeObserver vto;
    private RelativeLayout dialog_layout;
    /**
     * May be null, in which case confirm still closes the dialog but reports nothing.
     */
    private OnAddressListener onAddressListener;

    /**
     * Only stores the arguments; no view work happens here because the content view is set in
     * onCreate.
     */
    public Dialog_Goods_Address(Context context, String style, OnAddressListener onAddressListener) {
        super(context, R.style.dialog_orders);
        this.context = context;
        this.style = style;
        this.onAddressListener = onAddressListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.goods_address_dialog);
        // Binding must follow setContentView so ButterKnife can find the annotated views in the
        // inflated layout; every later step relies on these fields.
        ButterKnife.bind(this);
        // A BitmapDrawable with no bitmap draws nothing, so it replaces the theme's window
        // background and leaves only the layout's own background visible.
        getWindow().setBackgroundDrawable(new BitmapDrawable());
        // Runs after setContentView because it looks up the root layout by id in the content view.
        initDialogHeight();

        //商品
        if (style.equals("25")){
            // Each branch sets the displayed goods name. Codes 24, 36 and 126 show the
            // style-and-size section, while most others hide it. A code that matches no branch
            // leaves both the name and the section as the layout defines them. The displayed name,
            // not the code, is what confirm later passes to the listener.
            mGoodsName.setText("保温杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("24")){
            mGoodsName.setText("家居棉拖鞋");
            mKuanshiRe.setVisibility(View.VISIBLE);
        }else if (style.equals("36")){
            mGoodsName.setText("家居凉拖鞋");
            mKuanshiRe.setVisibility(View.VISIBLE);
        }else if (style.equals("35")){
            mGoodsName.setText("家用脸盆");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("26")){
            mGoodsName.setText("遥控玩具车");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("27")){
            mGoodsName.setText("迷你暖风机");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("28")){
            mGoodsName.setText("医用口罩");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("29")){
            mGoodsName.setText("抗病毒");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("30")){
            mGoodsName.setText("消毒湿巾纸");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("34")){
            mGoodsName.setText("桌面电风扇");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("41")){
            mGoodsName.setText("功夫茶具");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("42")){
            mGoodsName.setText("按摩棒");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("44")){
            mGoodsName.setText("迷你加湿器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("45")){
            mGoodsName.setText("黑金色剃须刀");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("48")){
            mGoodsName.setText("德国刀具五件套");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("49")){
            mGoodsName.setText("洗衣液");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("50")){
            mGoodsName.setText("内衣收纳盒");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("51")){
            mGoodsName.setText("USB电子秤");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("52")){
            mGoodsName.setText("折叠晴雨伞");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("53")){
            mGoodsName.setText("灭蚊灯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("54")){
            mGoodsName.setText("华为Mate40");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("58")){
            mGoodsName.setText("手持风扇");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("59")){
            mGoodsName.setText("品质抽纸");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("60")){
            mGoodsName.setText("饮茶水壶");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("61")){
            mGoodsName.setText("iphone 12 pro");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("62")){
            mGoodsName.setText("甘甜丑橘");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("63")){
            mGoodsName.setText("红米9A");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("64")){
            mGoodsName.setText("夏日凉席");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("65")){
            mGoodsName.setText("vivo X60 pro");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("69")){
            mGoodsName.setText("养生枸杞");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("70")){
            mGoodsName.setText("空调被");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("71")){
            mGoodsName.setText("洗衣机");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("72")){
            mGoodsName.setText("免洗拖把");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("74")){
            mGoodsName.setText("吹风机");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("75")){
            mGoodsName.setText("厨房置物架");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("76")){
            mGoodsName.setText("多功能插板");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("78")){
            mGoodsName.setText("脊椎按摩器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("79")){
            mGoodsName.setText("无线蓝牙耳机");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("80")){
            mGoodsName.setText("冬季水杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("81")){
            mGoodsName.setText("按摩椅");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("82")){
            mGoodsName.setText("收纳箱");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("83")){
            mGoodsName.setText("空气加湿器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("84")){
            mGoodsName.setText("创意洗菜篮");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("87")){
            mGoodsName.setText("浴室防滑垫");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("89")){
            mGoodsName.setText("陶瓷砂锅");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("90")){
            mGoodsName.setText("床上书桌");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("91")){
            mGoodsName.setText("毛球修剪器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("92")){
            mGoodsName.setText("毛绒坐垫");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("96")){
            mGoodsName.setText("实木衣架");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("95")){
            mGoodsName.setText("高档保温杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("93")){
            mGoodsName.setText("原浆抽纸");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("98")){
            mGoodsName.setText("吸水防滑垫");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("99")){
            mGoodsName.setText("电子秤");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("100")){
            mGoodsName.setText("充电无线鼠标");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("103")){
            mGoodsName.setText("洗碗手套");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("105")){
            mGoodsName.setText("新春挂件");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("106")){
            mGoodsName.setText("过年糖果盘");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("109")){
            mGoodsName.setText("原木餐巾纸");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("110")){
            mGoodsName.setText("耐高温水杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("111")){
            mGoodsName.setText("吸水厚毛巾");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("113")){
            mGoodsName.setText("黑科技扫把");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("114")){
            mGoodsName.setText("头部抓痒按摩器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("115")){
            mGoodsName.setText("中国红口罩");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("118")){
            mGoodsName.setText("防脱发牛角梳");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("119")){
            mGoodsName.setText("德国补鞋胶水");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("120")){
            mGoodsName.setText("剪指甲刀全套");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("124")){
            mGoodsName.setText("迷你小风扇");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("125")){
            mGoodsName.setText("防晒袖套");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("126")){
            mGoodsName.setText("夏季凉拖鞋");
            mKuanshiRe.setVisibility(View.VISIBLE);
        }else if (style.equals("129")){
            mGoodsName.setText("遮阳伞两用");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("130")){
            mGoodsName.setText("厨房抹布");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("131")){
            mGoodsName.setText("大肚杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("133")){
            mGoodsName.setText("保温杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("134")){
            mGoodsName.setText("保鲜膜");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("135")){
            mGoodsName.setText("一箱苹果");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("137")){
            mGoodsName.setText("东北大米");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("139")){
            mGoodsName.setText("加厚袜子");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("140")){
            mGoodsName.setText("厨房抹布");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("141")){
            mGoodsName.setText("小太阳取暖器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("143")){
            mGoodsName.setText("空调扇");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("144")){
            mGoodsName.setText("玻璃杯");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("145")){
            mGoodsName.setText("空气净化器");
            mKuanshiRe.setVisibility(View.GONE);
        }else if (style.equals("146")){
            mGoodsName.setText("凉拖鞋");
        }else if (style.equals("147")){
            mGoodsName.setText("吸水毛巾");
            mKuanshiRe.setVisibility(View.GONE);
        }
        // Replaces the three hints with versions sized at 16dp through setEditText.
        setEditText(mPeopleName, "请输入您的姓名");
        setEditText(mPeoplePhone, "请输入您的手机号");
        setEditText(mPeopleAddressDetail, "请输入您的详细地址");

        //接受所在地区
        EventManager.getGoldNumber(new OnGoldNumberChange() {
            @Override
            public void setOnGoldNumberChange(String name) {
                // Each string delivered through this callback becomes the region text. Confirm
                // refuses to proceed while that text is empty.
                mPeopleAddress.setText(name);
            }
        });

        // The hint text is replaced only while the milliseconds elapsed since the fixed instant
        // are at most the given span. After that, the layout's own hint text stays.
        if (System.currentTimeMillis() - 1579399636634l <= 1209600000l){
            mhint.setText("提示：奖品会在您提交信息后，一个月内发货，到时您可查看物流信息。(由于快递停运，春节期间不发货，有疑问可添加客服微信：service_account_demo)");
        }

    }

    /**
     * Reads the screen metrics once, then before each draw of the root layout sets the window
     * width to 80% of the screen width, with the height wrapping the content.
     */
    void initDialogHeight() {
        wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        dialog_layout = (RelativeLayout) findViewById(R.id.exit_account_dialog);
        //调整dialog背景大小
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        Window window = Dialog_Goods_Address.this.getWindow();
                        // Example: on a screen 1080 pixels wide, the window becomes (int)(0.8 *
                        // 1080) = 864 pixels wide, and the height follows the content.
                        window.setLayout((int) (0.8 * metrics.widthPixels), WindowManager.LayoutParams.WRAP_CONTENT);
                        // Returning true lets the pending draw proceed. The listener is never
                        // removed, so the same layout is reapplied on every draw.
                        return true;
                    }
                });
    }

    /**
     * One handler serves five views. ButterKnife routes clicks on each listed id here, and the
     * switch picks the action by view id.
     */
    @OnClick({R.id.people_address, R.id.confirm_people_info, R.id.radio_nan, R.id.radio_nv, R.id.hint})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.people_address:
                // Opens the bottom region picker over this dialog; touching outside it does not
                // cancel it. This branch reads no result from the picker, because the region text
                // on this dialog is set only in the callback registered in onCreate.
                Dialog_Bottom_Address mDialog = new Dialog_Bottom_Address(context, null);
                mDialog.setCanceledOnTouchOutside(false);
                mDialog.show();
                break;
            case R.id.confirm_people_info:
                String sex;
                // Stays empty for goods without a size choice, so in that case the listener
                // receives empty strings for both style and size.
                String kuanshiNum = "";
                // Only these four codes require a style and a size. For them, a missing style or
                // an empty size field stops submission with a toast.
                if (style.equals("24") || style.equals("36") || style.equals("126") || style.equals("146")){
                    if (sexStyle.equals("")){
                        OtherTools.shortToast("请选择款式!");
                        return;
                    }
                    // Example: after the second radio is tapped, sexStyle is "女", so the size is
                    // read from the second size field; the first field was cleared when that radio
                    // was clicked.
                    sex = sexStyle;
                    if (sex.equals("男")){
                        kuanshiNum = mKuanshiNanNum.getText().toString().trim();
                    }else if (sex.equals("女")){
                        kuanshiNum = mKuanshiNvNum.getText().toString().trim();
                    }
                    // A size field left blank, or holding only spaces, trims to "" and is
                    // rejected.
                    if (kuanshiNum.equals("")){
                        OtherTools.shortToast("请选择您的鞋码!");
                        return;
                    }
                }else {
                    sex = "";
                    //否则其他款式不做鞋码选择
                }

                //真实姓名
                String peopleName = mPeopleName.getText().toString().trim();
                // Requires at least two characters after trimming, so a one-character name fails
                // just like an empty one.
                if (peopleName.equals("") || peopleName.length() <= 1) {
                    OtherTools.shortToast("请填写合适的姓名!");
                    return;
                }
                //电话号码
                String peoplePhone = mPeoplePhone.getText().toString().trim();
                // On failure this branch shows no toast of its own; submission simply stops with
                // the dialog still open.
                if (!OtherTools.isChinaPhoneLegal(peoplePhone)) { //返回真说明是个合法手机号
                    return;
                }
                //地址
                String peopleExact = mPeopleAddress.getText().toString().trim();
                // The region text is not typed by the user but set by the callback, so an empty
                // value means no region has been delivered yet.
                if (peopleExact.equals("")) {
                    OtherTools.shortToast("请选择您的所在地区!");
                    return;
                }

                //详细地址
                String peopleAddress = mPeopleAddressDetail.getText().toString().trim();
                // Applies the same two-character minimum as the name check, this time to the typed
                // detail address.
                if (peopleAddress.equals("") || peopleAddress.length() <= 1) {
                    OtherTools.shortToast("请正确填写详细地址!");
                    return;
                }

                // The arguments follow the listener's order: style, size, name, phone, region,
                // detail address, and finally the displayed goods name rather than the goods code.
                if (onAddressListener != null) {
                    onAddressListener.addressListener(sex, kuanshiNum, peopleName, peoplePhone, peopleExact, peopleAddress, mGoodsName.getText().toString());
                }
                // Runs only after every check passes. Each failed check returns early and leaves
                // the dialog open with the entered values intact.
                dismiss();
                break;
            case R.id.radio_nan:
                // Records the style and clears the other style's size field, so only the chosen
                // style's size remains entered. Confirm reads only the field that matches
                // sexStyle.
                sexStyle = "男";
                mKuanshiNvNum.setText("");
                break;
            case R.id.radio_nv:
                sexStyle = "女";
                // Mirror of the previous case, for the other style.
                mKuanshiNanNum.setText("");
                break;
            case R.id.hint:
                // Copies a fixed contact string to the clipboard. The toast is shown even when no
                // clipboard service is returned.
                ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                if (cm != null) {
                    cm.setText("service_account_demo");
                }
                OtherTools.shortToast("微信号已复制!");
                break;
        }
    }

    /**
     * Wraps the hint in a span that sets its text size to 16 density-independent pixels, so the
     * hint's size does not follow the EditText's own text size. The span covers the whole hint.
     */
    private void setEditText(EditText editText, String hint) {
        SpannableString s = new SpannableString(hint);
        AbsoluteSizeSpan spannableString = new AbsoluteSizeSpan(16, true);
        s.setSpan(spannableString, 0, s.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // Copies the span-carrying string into an immutable SpannedString before it becomes the
        // hint.
        editText.setHint(new SpannedString(s));
    }

    /**
     * Callback implemented by the caller to receive the validated entries. It is invoked at most
     * once per successful confirm, just before the dialog closes.
     */
    public interface OnAddressListener {
        /**
         * Receives seven strings in the order confirm passes them; sex and kuanshiNum are empty
         * for goods without a style choice.
         */
        void addressListener(String sex, String kuanshiNum, String name, String phone, String exact, String address, String goodsName);
    }
}
