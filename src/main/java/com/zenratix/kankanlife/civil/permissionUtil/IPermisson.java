package com.zenratix.kankanlife.civil.permissionUtil;

/**
 * Result callback for one request. At most one of these methods is called per request.
 */
interface IPermisson {
    /**
     * 权限允许
     */
    void OnPermissonAgree();

    /**
     * 权限拒绝
     *
     * @param requestCode
     */
    void PermissonDenied(int requestCode);

    /**
     * 权限取消
     *
     * @param requestCode
     */
    void PermissonCancle(int requestCode);
}
