package com.dortatia.agent.permission.callback;

import android.support.annotation.NonNull;

/**
 * PermissionHelper 的回调，由发起请求的 Activity 实现
 */
public interface OnPermissionCallback {

    /**
     * 本次请求中用户同意的权限
     */
    void onPermissionGranted(@NonNull String[] permissionName);

    /**
     * 本次请求中用户拒绝（但还可以再问）的权限
     */
    void onPermissionDeclined(@NonNull String[] permissionName);

    /**
     * 请求前就已经有了的权限
     */
    void onPermissionPreGranted(@NonNull String permissionsName);

    /**
     * 系统建议先向用户解释再请求；解释后调用 PermissionHelper.requestAfterExplanation
     */
    void onPermissionNeedExplanation(@NonNull String permissionName);

    /**
     * 用户拒绝并选了不再询问，只能去系统设置里打开
     */
    void onPermissionReallyDeclined(@NonNull String permissionName);

    /**
     * 系统版本低于 6.0，不需要运行时权限
     */
    void onNoPermissionNeeded();
}
