// Stand-in for the 7moor customer-service UI module (com.m7.imkfsdk.utils.permission.PermissionXUtil),
// written for this project's calls.
package com.m7.imkfsdk.utils.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public class PermissionXUtil {

    private static final AtomicInteger sNextKey = new AtomicInteger();

    /**
     * Calls requestSuccess at once when every permission is held; otherwise asks the user for the
     * missing ones through the activity and calls it if all are granted. A refusal calls nothing.
     * From Android 11 on WRITE_EXTERNAL_STORAGE grants nothing more (scoped storage), so it counts
     * as held there.
     */
    public static void checkPermission(FragmentActivity activity, OnRequestCallback callback, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
                    && Manifest.permission.WRITE_EXTERNAL_STORAGE.equals(permission)) {
                continue;
            }
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            callback.requestSuccess();
            return;
        }
        final ActivityResultLauncher<?>[] launcher = new ActivityResultLauncher<?>[1];
        ActivityResultLauncher<String[]> request = activity.getActivityResultRegistry().register(
                "PermissionXUtil#" + sNextKey.getAndIncrement(),
                new ActivityResultContracts.RequestMultiplePermissions(),
                (Map<String, Boolean> result) -> {
                    launcher[0].unregister();
                    if (!result.isEmpty() && !result.containsValue(false)) {
                        callback.requestSuccess();
                    }
                });
        launcher[0] = request;
        request.launch(missing.toArray(new String[0]));
    }
}
