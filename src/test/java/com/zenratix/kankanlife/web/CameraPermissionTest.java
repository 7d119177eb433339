/*
 * Checks that the cartoon screen's retake button first opens the permission request screen and
 * starts the image capture only after the user allows the camera.
 */
package com.zenratix.kankanlife.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;

import com.zenratix.kankanlife.AppTest;
import com.zenratix.kankanlife.R;
import com.zenratix.kankanlife.activity.CarToonPhotoActivity;
import com.zenratix.kankanlife.civil.permissionUtil.PermissonRequestActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

/** The cartoon screen's retake button (@PermissonNeed, woven at build time): the camera opens only once it is allowed. */
public class CameraPermissionTest extends AppTest {

    @Test
    public void theCameraWaitsForThePermission() {
        CarToonPhotoActivity cartoon = Robolectric.buildActivity(CarToonPhotoActivity.class).setup().get();
        cartoon.findViewById(R.id.restart_take_photo).performClick();
        // Taking the started intent off the queue lets the peek below show that no camera intent
        // was started along with it.
        Intent ask = shadowOf(cartoon).getNextStartedActivity();
        assertEquals(PermissonRequestActivity.class.getName(), ask.getComponent().getClassName());
        assertNull(shadowOf(cartoon).peekNextStartedActivity()); // no camera yet
        // The request screen is built from the intent the cartoon screen sent, so the permissions
        // it asks for come from that intent.
        PermissonRequestActivity request = Robolectric.buildActivity(PermissonRequestActivity.class, ask).setup().get();
        ShadowActivity.PermissionsRequest asked = shadowOf(request).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.CAMERA));

        // the user allows it in the system dialog
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // Both steps are needed: the shadow grant makes later permission checks pass, and the
        // callback delivers the dialog's answer, one PERMISSION_GRANTED per requested permission
        // under the same request code.
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        request.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(cartoon).getNextStartedActivity().getAction());
        assertTrue(request.isFinishing());
    }
}
