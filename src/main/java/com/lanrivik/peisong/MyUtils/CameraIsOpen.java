package com.lanrivik.peisong.MyUtils;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.widget.Toast;

/**
 * Opens the scanner only when the camera can be used. Without the camera permission it asks for it
 * and the user taps again once it is granted; when the camera cannot be opened (refused by a
 * permission manager or held by another app) it says so instead.
 */
public class CameraIsOpen {
    public static final int REQUEST_CAMERA = 101;

    public static void OpenCamera(Activity activity, InterfaceUtils.OnActivity onActivity) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA}, REQUEST_CAMERA);
            return;
        }
        if (canOpen()) {
            onActivity.toActivity();
        } else {
            Toast.makeText(activity, "无法打开相机，请检查相机权限或是否被其他应用占用", Toast.LENGTH_SHORT).show();
        }
    }

    private static boolean canOpen() {
        Camera camera = null;
        try {
            camera = Camera.open();
            return camera != null;
        } catch (RuntimeException e) {
            return false;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
