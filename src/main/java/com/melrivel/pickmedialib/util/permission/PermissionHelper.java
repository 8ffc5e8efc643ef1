/*
 * requestPermission maps and checks the permissions. It calls launch only after the user confirms
 * the explanation dialog. launch registers a one-shot result handler, starts the system request,
 * and unregisters on the first result. Cancelling the dialog, or a denial that still allows a
 * rationale, ends the flow without any callback.
 */
package com.melrivel.pickmedialib.util.permission;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请权限：已授予时直接回调；否则先说明用途，再向系统申请。
 * 被永久拒绝时打开应用设置页（requestCode 1025，由页面的 onActivityResult 复查）。
 * Android 13 起存储权限换成三个媒体权限。
 */
public final class PermissionHelper {

    public interface PermissionCallback {
        void onGranted();
    }

    public static void requestPermission(AppCompatActivity activity, String reason, PermissionCallback callback,
                                         String... permissions) {
        List<String> wanted = new ArrayList<>();
        for (String permission : permissions) {
            // From API 33, each storage permission becomes the three media permissions, e.g.
            // asking for both storage permissions gives six entries with each media permission
            // twice.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                    && (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    || permission.equals(Manifest.permission.READ_EXTERNAL_STORAGE))) {
                wanted.add(Manifest.permission.READ_MEDIA_IMAGES);
                wanted.add(Manifest.permission.READ_MEDIA_VIDEO);
                wanted.add(Manifest.permission.READ_MEDIA_AUDIO);
            } else {
                wanted.add(permission);
            }
        }
        String[] request = wanted.toArray(new String[0]);
        // When nothing is missing, the callback runs at once and no dialog appears.
        if (allGranted(activity, request)) {
            callback.onGranted();
            return;
        }
        // Only the positive button goes on to the system request; the negative button just
        // dismisses the dialog.
        new AlertDialog.Builder(activity)
                .setTitle("权限申请")
                .setMessage(reason)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", (dialog, which) -> launch(activity, callback, request))
                .show();
    }

    private static void launch(AppCompatActivity activity, PermissionCallback callback, String[] request) {
        // The one-slot array lets the result lambda reach its own launcher, which is assigned only
        // after register returns.
        ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        // The registry overload without a LifecycleOwner may be called after the activity has
        // started, but it must be unregistered by hand, which the handler's first line does.
        ActivityResultLauncher<String[]> permissionLauncher = activity.getActivityResultRegistry().register(
                "PermissionHelper", new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                    launcher[0].unregister();
                    if (allGranted(activity, request)) {
                        callback.onGranted();
                        return;
                    }
                    // If any permission can still show a rationale, the flow stops. The settings
                    // page opens only when none can, the state after a denial where the system no
                    // longer prompts.
                    for (String permission : request) {
                        if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                            return;
                        }
                    }
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", activity.getPackageName(), null));
                    activity.startActivityForResult(intent, 1025);
                });
        launcher[0] = permissionLauncher;
        permissionLauncher.launch(request);
    }

    /**
     * Returns true for an empty array, so a call with no permissions goes straight to onGranted.
     */
    private static boolean allGranted(AppCompatActivity activity, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }
}
