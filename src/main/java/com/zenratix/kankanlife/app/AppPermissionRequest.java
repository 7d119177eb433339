package com.zenratix.kankanlife.app;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Checks runtime permissions and asks for the missing ones. The system's answer goes to a
 * headless fragment added to the caller, so the calling Activity needs no result handler of its
 * own.
 */
public class AppPermissionRequest {

    private static AppPermissionRequest sAppPermissionRequest;
    private static final String TAG = "AppPermissionRequest";
    private static final int REQUEST_CODE = 1001;

    public static AppPermissionRequest getInstanse() {
        if (sAppPermissionRequest == null) {
            sAppPermissionRequest = new AppPermissionRequest();
        }
        return sAppPermissionRequest;
    }

    /**
     * All granted already: onSuccess at once. Otherwise only the missing ones are asked for.
     */
    public void checkPermission(Activity activity, PermissionResult permissionResult, String... permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ActivityCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        if (denied.isEmpty()) {
            permissionResult.onSuccess();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.mPermissionResult = permissionResult;
        fragment.mPermissions = denied.toArray(new String[0]);
        activity.getFragmentManager().beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
    }

    /**
     * Asks once when it is added and removes itself when the answer comes.
     */
    public static class RequestFragment extends Fragment {
        private PermissionResult mPermissionResult;
        private String[] mPermissions;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // A fragment recreated by the system has lost its caller, so it only goes away.
            if (mPermissionResult == null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(mPermissions, REQUEST_CODE);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            boolean granted = grantResults.length > 0;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                mPermissionResult.onSuccess();
            } else {
                mPermissionResult.onFail();
            }
        }
    }
}
