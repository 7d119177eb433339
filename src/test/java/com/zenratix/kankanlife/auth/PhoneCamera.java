package com.zenratix.kankanlife.auth;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * The camera of a phone: it offers the preview sizes a phone offers (Robolectric's camera offers two, fewer than
 * the liveness screens' size choice leaves room for).
 */
@Implements(Camera.class)
public class PhoneCamera extends ShadowCamera {
    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        parameters.set("preview-size-values", "1280x720,960x720,640x480,320x240");
        return parameters;
    }
}
