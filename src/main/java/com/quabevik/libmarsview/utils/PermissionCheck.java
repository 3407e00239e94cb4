package com.quabevik.libmarsview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionCheck {

    private static final PermissionCheck instance = new PermissionCheck();

    public static PermissionCheck getInstance() {
        return instance;
    }

    public boolean hasPermission(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks when any of the permissions is not held yet; nothing when all are. */
    public void request(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (!hasPermission(activity, permission)) {
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
    }
}
