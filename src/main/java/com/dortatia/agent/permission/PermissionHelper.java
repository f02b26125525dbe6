/*
 * Runs Android runtime permission requests for an Activity that implements OnPermissionCallback,
 * and reports each outcome through that callback. request drops permissions already granted, then
 * either asks the caller for an explanation or calls the system. When a rationale is needed, the
 * not-granted list waits in pendingPermissions until requestAfterExplanation resumes it. The
 * Activity must forward onRequestPermissionsResult here; results are split into granted and
 * declined, and with forceAccepting set the declined ones are requested again.
 */
package com.dortatia.agent.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.dortatia.agent.permission.callback.OnPermissionCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 运行时权限请求。Activity 实现 OnPermissionCallback，并把 onRequestPermissionsResult 转给这里
 */
public class PermissionHelper {

    /**
     * onRequestPermissionsResult ignores results with any other request code.
     */
    private static final int REQUEST_PERMISSIONS = 0x3e9;

    private final Activity context;
    private final OnPermissionCallback permissionCallback;
    private boolean forceAccepting;
    private List<String> pendingPermissions = new ArrayList<>();

    private PermissionHelper(@NonNull Activity context) {
        this.context = context;
        if (context instanceof OnPermissionCallback) {
            this.permissionCallback = (OnPermissionCallback) context;
        } else {
            throw new IllegalArgumentException("Activity must implement (OnPermissionCallback)");
        }
    }

    /**
     * Each call makes a new helper, so pendingPermissions and forceAccepting live on the instance
     * that made the request; keep that instance for the follow-up calls.
     */
    public static PermissionHelper getInstance(@NonNull Activity context) {
        return new PermissionHelper(context);
    }

    /**
     * true：用户拒绝（未选不再询问）后再次请求，直到同意或不再询问
     */
    public PermissionHelper setForceAccepting(boolean forceAccepting) {
        this.forceAccepting = forceAccepting;
        return this;
    }

    public PermissionHelper request(@NonNull String[] permissions) {
        // Below API 23 permissions are granted at install time, so only onNoPermissionNeeded
        // fires.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            permissionCallback.onNoPermissionNeeded();
            return this;
        }
        List<String> notGranted = new ArrayList<>();
        for (String permission : permissions) {
            if (!isPermissionGranted(permission)) {
                notGranted.add(permission);
            }
        }
        if (notGranted.isEmpty()) {
            // 全部已有，只回调一次
            permissionCallback.onPermissionPreGranted(permissions[permissions.length - 1]);
            return this;
        }
        for (String permission : notGranted) {
            // Stops at the first permission that needs a rationale and saves the whole not-granted
            // list; nothing is requested until requestAfterExplanation runs.
            if (ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                pendingPermissions = new ArrayList<>(notGranted);
                permissionCallback.onPermissionNeedExplanation(permission);
                return this;
            }
        }
        ActivityCompat.requestPermissions(context, notGranted.toArray(new String[0]), REQUEST_PERMISSIONS);
        return this;
    }

    /**
     * 向用户解释过后再请求这一项权限，以及同一次请求中其余未授予的权限
     */
    public void requestAfterExplanation(@NonNull String permissionName) {
        List<String> toRequest = new ArrayList<>();
        for (String permission : pendingPermissions) {
            // Leaves out the explained permission here because it is put back at the front below
            // if it is still missing.
            if (!permission.equals(permissionName) && !isPermissionGranted(permission)) {
                toRequest.add(permission);
            }
        }
        // Clears the saved list so it is used for only one request.
        pendingPermissions = new ArrayList<>();
        if (isPermissionGranted(permissionName)) {
            permissionCallback.onPermissionPreGranted(permissionName);
        } else {
            toRequest.add(0, permissionName);
        }
        if (!toRequest.isEmpty()) {
            ActivityCompat.requestPermissions(context, toRequest.toArray(new String[0]), REQUEST_PERMISSIONS);
        }
    }

    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode != REQUEST_PERMISSIONS) {
            return;
        }
        List<String> granted = new ArrayList<>();
        List<String> declined = new ArrayList<>();
        // Walks only as far as the shorter array, so an empty result reports nothing.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                granted.add(permissions[i]);
            } else {
                declined.add(permissions[i]);
            }
        }
        if (!granted.isEmpty()) {
            permissionCallback.onPermissionGranted(granted.toArray(new String[0]));
        }
        if (declined.isEmpty()) {
            return;
        }
        // 拒绝后系统不再建议解释，说明用户选了不再询问
        for (String permission : declined) {
            // The first declined permission with no rationale ends handling, so the other declined
            // ones get no callback.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(context, permission)) {
                permissionCallback.onPermissionReallyDeclined(permission);
                return;
            }
        }
        if (forceAccepting) {
            // Retries through request, which may route through onPermissionNeedExplanation again
            // because these were just declined.
            request(declined.toArray(new String[0]));
        } else {
            permissionCallback.onPermissionDeclined(declined.toArray(new String[0]));
        }
    }

    /**
     * 本类不打开别的页面（去系统设置由调用方自己打开并处理结果），这里没有要处理的结果
     */
    public void onActivityForResult(int requestCode) {
    }

    private boolean isPermissionGranted(String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
