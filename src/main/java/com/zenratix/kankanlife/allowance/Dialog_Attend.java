/*
 * Dialog that shows a province, city and county taken from a ThreeAddressBean and reports taps on
 * each row and on an OK button to an AttendClickListener. onCreate sets the layout, fills the
 * three labels and wires the listeners, then sizes the window. The dialog does not change the
 * labels or dismiss itself; the listener decides what happens next.
 */
package com.zenratix.kankanlife.allowance;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.allowance.bean.ThreeAddressBean;
import com.zenratix.kankanlife.civil.clickUtil.XClickUtil;

public class Dialog_Attend extends Dialog{
    /**
     * Supplies the three label texts in initView, so it must not be null when the dialog is
     * created.
     */
    private ThreeAddressBean address;
    private Context context;//上下文
    private AttendClickListener clickListener;

    //获取窗口管理对象
    private WindowManager windowManager;
    //窗口显示属性
    private DisplayMetrics metrics;
    //定义成员对象
    private LinearLayout dialog_layout;


    /**
     * Observer of dialog_layout's view tree. Its pre-draw listener sets the window size.
     */
    private ViewTreeObserver vto;

    private RelativeLayout province;
    private RelativeLayout city;
    private RelativeLayout county;

    private Button ok;

    /**
     * This is the only constructor that sets context, listener and address. onCreate needs both
     * context and address, so the other two constructors leave a dialog that fails on show.
     */
    public Dialog_Attend(Context context, AttendClickListener clickListener, ThreeAddressBean address) {
        super(context, R.style.dialog_orders);
        this.context=context;
        this.clickListener=clickListener;
        this.address=address;
    }

    public Dialog_Attend(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected Dialog_Attend(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.attendlayout);
        // Both steps look views up in the layout set on the line above, so setContentView must run
        // first.
        initView();
        initDialog();
    }

    //初始化布局
    private void initDialog() {
        windowManager =(WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        metrics = new DisplayMetrics();
        // The metrics are read once, here. On rotation the width stays at the value captured when
        // the dialog was created.
        windowManager.getDefaultDisplay().getMetrics(metrics);
        dialog_layout= (LinearLayout) findViewById(R.id.shenbao_address_dialog);
        vto = dialog_layout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                Window dialogWindow = getWindow();
                // The width is 85% of the screen width and the height wraps the content. Example:
                // 1080 px wide gives (int)(0.85 × 1080) = 918 px.
                dialogWindow.setLayout((int) (0.85 * metrics.widthPixels), LinearLayout.LayoutParams.WRAP_CONTENT);//设置宽高
                // Returning true lets the frame draw. The listener is never removed, so the size
                // is set again before every draw.
                return true;
            }
        });
    }


    private void initView() {
        province= (RelativeLayout) findViewById(R.id.attend_province);
        TextView pro= (TextView) findViewById(R.id.attend_pro);
        // The labels are set once, from the bean, at creation. Later changes to the bean do not
        // update them.
        pro.setText(address.getProvince());
        city= (RelativeLayout) findViewById(R.id.attend_city);
        TextView ci= (TextView) findViewById(R.id.attend_ci);
        ci.setText(address.getCity());
        county= (RelativeLayout) findViewById(R.id.attend_county);
        TextView coun= (TextView) findViewById(R.id.attend_coun);
        coun.setText(address.getCounty());


        ok= (Button) findViewById(R.id.attend_bt_ok);


        province.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With a null listener, taps on the rows and on OK do nothing.
                if(clickListener!=null){
                    clickListener.province();
                }
            }
        });


        city.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.city();
                }
            }
        });

        county.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(clickListener!=null){
                    clickListener.county();
                }
            }
        });

        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View view) {
                // OK returns early when XClickUtil.isFastDoubleClick(view, 1000) reports a repeat
                // tap. The three address rows have no such filter.
                if (XClickUtil.isFastDoubleClick(view,1000))
                    return;
                if(clickListener!=null){
                    clickListener.bt();
                }
            }
        });

    }

    //对外提供点击事件
    public interface AttendClickListener{
        /**
         * province, city and county fire from their rows, and bt fires from OK. Each call carries
         * no data, so the caller must track the state itself.
         */
        void province();
        void city();
        void county();
        void bt();
    }
}
