/*
 * Shows a dialog pinned to the top of the screen that names a permission and explains why it is
 * needed. The constructor only stores the two strings. initView writes them into the two bound
 * TextViews.
 */
package com.zenratix.kankanlife.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.custom.AbstractDialog;
import com.zenratix.kankanlife.utils.ScreenUtil;

public class AppPermissionTipDialog extends AbstractDialog {

    private Context mContext;
    private String permissionText;
    private String permission_tipText;
    @BindView(R.id.permission)
    TextView permission;
    @BindView(R.id.permission_tip)
    TextView permission_tip;

    /**
     * permissionText is inserted into a fixed sentence; permission_tipText is shown unchanged.
     */
    public AppPermissionTipDialog(Context context, String permissionText, String permission_tipText) {
        super(context, R.style.readnews_dialog_orders);
        this.mContext = context;
        this.permissionText = permissionText;
        this.permission_tipText = permission_tipText;
    }

    @Override
    protected void initView() {
        // Width is 95% of the screen width, so a 1080 px screen gives (int) 1026.0 = 1026 px.
        // Height wraps the content.
        initDialogView(mContext, Gravity.TOP, false,0,0,(int) (ScreenUtil.getScreenWidth(mContext)*0.95),ViewGroup.LayoutParams.WRAP_CONTENT);
        permission.setText("看看社保需要申请"+ permissionText+"权限");
        permission_tip.setText(permission_tipText);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_app_permission_tip);
    }
}
