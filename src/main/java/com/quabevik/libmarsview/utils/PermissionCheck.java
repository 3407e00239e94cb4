package com.quabevik.libmarsview.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

public class PermissionCheck {

    private static final PermissionCheck instance = new PermissionCheck();

    public static PermissionCheck a() {
        return instance;
    }

    public boolean a(Context context, String permission) {
        return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED;
    }

    /** Asks when any of the permissions is not held yet; nothing when all are. */
    public void a(Activity activity, String[] permissions, int requestCode) {
        for (String permission : permissions) {
            if (!a(activity, permission)) {
                activity.requestPermissions(permissions, requestCode);
                return;
            }
        }
    }
}
