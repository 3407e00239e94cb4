package com.quabevik.libmarsview.utils.plugin;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

public class MXAuthUtils {

    private static Application application;

    public static void init(Application application) {
        MXAuthUtils.application = application;
    }

    public static void openUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(intent);
    }
}
