/*
 * Helps with runtime permissions, built around requestPerssions. On API 23 and above, it returns
 * true when every requested permission is already held. Otherwise it either opens the app's system
 * settings page or asks the system for only the missing permissions, and returns false. The system
 * delivers its answer to the Activity, which passes it to onRequestPermissionsResult; that method
 * splits the permissions into granted and denied lists and reports them through
 * OnRequestPermissionsResultCallbacks. Below API 23, every check treats permissions as held. The
 * get…Permissions helpers only choose which permissions to pass.
 */
package com.taltadex.zzsk.baijialibrary.MyUtils;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

/**
 * description:权限工具类 问题回调采取接口形式
 */

public class PermissionUtil {

    //获取权限相机
    public static boolean getCameraPermissions(@NonNull Activity activity, int requestCode) {
        // The camera request also asks for both storage permissions, so it counts as granted only
        // when all three are held.
        return requestPerssions(activity, requestCode, Manifest.permission.CAMERA
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //获取权限--》电话
    public static boolean getCallPhonePermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.CALL_PHONE);
    }

    //获取读取联系人权限
    public static boolean getContactsPermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.READ_CONTACTS);
    }

    //获取手机存储权限
    public static boolean getExternalStoragePermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //获取录音权限
    public static boolean getAudioPermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.RECORD_AUDIO
                , Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    //获取地址位置权限
    public static boolean getLocationPermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    //获取发送短信的权限
    public static boolean getSendSMSPermissions(@NonNull Activity activity, int requestCode) {
        return requestPerssions(activity, requestCode, Manifest.permission.SEND_SMS);
    }

    //权限请求
    public static boolean requestPerssions(Activity activity, int requestCode, String... permissions) {

        if (!needCheckPermission()) {//低版本无需动态申请，直接返回true
            return true;
        }
        if (hasPermissons(activity, permissions)) {
            //在权限请求之前获取到权限
            return true;
        } else {
            // Order matters here: the settings-page shortcut is checked first, and only when it
            // does not apply are the missing permissions requested through the system dialog.
            if (deniedRequestPermissonsAgain(activity, permissions)) {
                //点击复选框再次请求权限，我们应给用户一些提示，这里直接跳转至系统设置权限界面
                startApplicationDetailsSettings(activity, requestCode);
            } else {
                //重新请求当前的权限
                List<String> deniedPermission = getDeniedPermissions(activity, permissions);
                // getDeniedPermissions returns null when nothing is missing, so this check guards
                // the toArray call.
                if (deniedPermission != null)
                    ActivityCompat.requestPermissions(activity, deniedPermission.toArray(new String[deniedPermission.size()]), requestCode);
            }
            // false means the answer is still pending: it arrives later through
            // onRequestPermissionsResult, or, after the settings page, through onActivityResult
            // with the same requestCode.
            return false;
        }
    }

    /**
     * 获取未授予的权限，全部已授予时返回 null
     *
     * @param activity    activity
     * @param permissions permissions
     * @return List<String>
     */
    public static List<String> getDeniedPermissions(@NonNull Activity activity, @NonNull String... permissions) {

        // Below API 23 this also returns null, just as when every permission is granted, so the
        // result alone cannot tell the two cases apart.
        if (!needCheckPermission()) {

            return null;
        }
        List<String> deniedPermissions = new ArrayList<>();

        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

                deniedPermissions.add(permission);
            }
        }
        if (!deniedPermissions.isEmpty()) {

            return deniedPermissions;
        }
        return null;
    }

    /**
     * 请求权限的结果
     *
     * @param requestCode  请求码
     * @param permissions
     * @param grantResults
     * @param callbacks
     */
    public static void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults
            , @NonNull OnRequestPermissionsResultCallbacks callbacks) {

        List<String> granted = new ArrayList<>();

        List<String> denied = new ArrayList<>();

        // permissions and grantResults are parallel arrays; grantResults must be at least as long
        // as permissions, or the indexing below throws.
        for (int i = 0; i < permissions.length; i++) {

            final String per = permissions[i];

            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {

                granted.add(per);

            } else {

                denied.add(per);

            }
        }

        // A null callbacks is tolerated despite the @NonNull annotation: the lists are still
        // built, but nothing is reported.
        if (callbacks != null) {

            if (!granted.isEmpty()) {

                // Both callbacks can fire for one request. For example, if CAMERA is granted and
                // both storage permissions are denied, onPermissionsGranted receives [CAMERA] with
                // isAllGranted false, and then onPermissionsDenied receives the two storage
                // permissions with isAllDenied false.
                callbacks.onPermissionsGranted(requestCode, granted, denied.isEmpty());

            }

            if (!denied.isEmpty()) {

                callbacks.onPermissionsDenied(requestCode, denied, granted.isEmpty());
            }
        }
    }

    /**
     * Each method is called only with a non-empty list, and its boolean says whether the other
     * list was empty.
     */
    public interface OnRequestPermissionsResultCallbacks {

        void onPermissionsGranted(int requestCode, List<String> perms, boolean isAllGranted);

        void onPermissionsDenied(int requestCode, List<String> perms, boolean isAllDenied);
    }

    /**
     * 判断是否拥有这些权限
     *
     * @param activity    当前的activity
     * @param permissions 权限集合
     * @return boolean
     */
    public static boolean hasPermissons(@NonNull Activity activity, @NonNull String... permissions) {

        if (!needCheckPermission()) {

            return true;
        }

        // Returns false at the first permission that is not granted; an empty permissions array
        // therefore yields true.
        for (String permission : permissions) {

            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {

                return false;
            }
        }
        return true;
    }

    /**
     * 是否含有再次请求的权限【目前(至少在第一次)表示被拒绝的权限】
     *
     * @param activity    内容
     * @param permissions 请求
     * @return true 权限拒绝，含有拒绝权限
     */
    public static boolean deniedRequestPermissonsAgain(@NonNull Activity activity, @NonNull String... permissions) {

        // Below API 23 nothing counts as denied, so requestPerssions never takes the settings-page
        // branch there.
        if (!needCheckPermission()) {
            return false;
        }
        // Returns null when every permission is granted, so callers must pass at least one missing
        // permission before the loop runs; requestPerssions meets this by calling hasPermissons
        // first.
        List<String> deniedPermissions = getDeniedPermissions(activity, permissions);

        for (String per : deniedPermissions) {

            //检查自身是否有此权限，-1表示未授予，0为已授予
            if (ContextCompat.checkSelfPermission(activity, per) != PackageManager.PERMISSION_DENIED
                    //被拒绝权限
                    && !ActivityCompat.shouldShowRequestPermissionRationale(activity, per)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 跳到应用系统设置
     *
     * @param activity    当前的activity
     * @param requestCode 请求码
     */
    public static void startApplicationDetailsSettings(@NonNull Activity activity, int requestCode) {
        Toast.makeText(activity, "点击权限，并打开全部权限", Toast.LENGTH_SHORT).show();
        // This settings action, with a package: URI for this app, opens the app's system details
        // page; because it is started with startActivityForResult, the return comes back through
        // onActivityResult with requestCode.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Android 6.0（API 23）及以上需要动态申请权限
     *
     * @return boolean
     */
    private static boolean needCheckPermission() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }
}
