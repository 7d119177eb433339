/*
 * Adds overloads to the civil dialog that set a button's text and then its listener in one call.
 */
package com.zenratix.kankanlife.mine;

import android.content.Context;

/**
 * 采集模块的提示框：与 civil 的提示框相同，设置监听时一并给出按钮文字
 */
public class SelfDialog extends com.zenratix.kankanlife.civil.utils.SelfDialog {

    public SelfDialog(Context context) {
        super(context);
    }

    public void setYesOnclickListener(String str, onYesOnclickListener listener) {
        setYESstr(str);
        setYesOnclickListener(listener);
    }

    public void setNoOnclickListener(String str, onNoOnclickListener listener) {
        setNOstr(str);
        setNoOnclickListener(listener);
    }
}
