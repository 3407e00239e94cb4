package com.quabevik.libmarsview.utils;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.ValueCallback;

public class FileChooseUtils {

    private static ValueCallback<Uri[]> uploadCallback;
    private final Activity activity;

    public FileChooseUtils(Activity activity) {
        this.activity = activity;
    }

    /** Answers and drops an upload callback that an earlier page left pending. */
    public static void init() {
        if (uploadCallback != null) {
            uploadCallback.onReceiveValue(null);
            uploadCallback = null;
        }
    }

    public void showFileChooser(ValueCallback<Uri[]> callback) {
        uploadCallback = callback;
        if (PermissionCheck.getInstance().hasPermission(activity, READ_EXTERNAL_STORAGE)) {
            onPermissionGranted(48054);
        } else {
            PermissionCheck.getInstance().request(activity, new String[]{READ_EXTERNAL_STORAGE}, 48054);
        }
    }

    public void onPermissionGranted(int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE).setType("*/*");
        activity.startActivityForResult(Intent.createChooser(intent, null), 48054);
    }

    /** The pick, or null on a cancel: the web view needs an answer either way. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 48054 && uploadCallback != null) {
            Uri uri = resultCode == Activity.RESULT_OK && data != null ? data.getData() : null;
            uploadCallback.onReceiveValue(uri == null ? null : new Uri[]{uri});
            uploadCallback = null;
        }
    }
}
