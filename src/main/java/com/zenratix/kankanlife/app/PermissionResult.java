package com.zenratix.kankanlife.app;

/**
 * Answer to AppPermissionRequest.checkPermission: onSuccess when every permission asked for is
 * granted, onFail when at least one is refused.
 */
public interface PermissionResult {
    void onSuccess();

    void onFail();
}
