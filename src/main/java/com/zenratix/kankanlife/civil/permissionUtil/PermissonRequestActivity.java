package com.zenratix.kankanlife.civil.permissionUtil;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class PermissonRequestActivity extends Activity {
    /**
     * Static so the callback is still reachable in onCreate. Each new request overwrites it, so
     * only the latest caller is notified.
     */
    private static IPermisson miPermisson;
    private static final String PERMISSON = "permisson";
    private static final String REQUEST_CODE = "request_code";

    public static void startPermissonRequest(Context context, String[] permissons, int requestCode, IPermisson mIPermisson) {
        miPermisson = mIPermisson;
        Intent intent = new Intent(context, PermissonRequestActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        Bundle bundle = new Bundle();
        bundle.putStringArray(PERMISSON, permissons);
        bundle.putInt(REQUEST_CODE, requestCode);
        intent.putExtra("bundle", bundle);
        context.startActivity(intent);
        // Only an Activity can turn off the transition animation for the launch.
        if (context instanceof Activity) {
            ((Activity) context).overridePendingTransition(0, 0);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("bundle");
        String[] permissons = bundle.getStringArray(PERMISSON);
        int requestCode = bundle.getInt(REQUEST_CODE);
        // Without permissions or a callback there is nothing to ask and no one to tell, so close
        // without any result.
        if (permissons == null || miPermisson == null) {
            finish();
            return;
        }
        reQuestPermisson(permissons, requestCode);
    }

    /**
     * 申请权限
     *
     * @param permissons
     */
    private void reQuestPermisson(String[] permissons, int code) {
        // Everything is already granted, so skip the system dialog and report success at once.
        if (PermissonUtil.hasSelfPermissons(this, permissons)) {
            miPermisson.OnPermissonAgree();
            finish();
        } else {
            ActivityCompat.requestPermissions(this, permissons, code);
        }
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (PermissonUtil.verifyPermissons(grantResults)) {
            miPermisson.OnPermissonAgree();
        } else {
            // If a rationale would still show, the user can be asked again, so this counts as
            // cancel. Otherwise it counts as denied.
            if (PermissonUtil.shouldShowPermissonRationale(this, permissions)) {
                miPermisson.PermissonCancle(requestCode);
            } else {
                miPermisson.PermissonDenied(requestCode);
            }
        }
        finish();
        // Turn off the close animation so the screen appears and disappears without a visible
        // transition.
        PermissonRequestActivity.this.overridePendingTransition(0, 0);
    }
}
