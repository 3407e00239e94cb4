package com.quabevik.libmarsview.utils;

import android.content.Context;

public class AppContext {

    private static Context context;

    public static void a(Context context) {
        AppContext.context = context;
    }

    public static Context a() {
        return context;
    }
}
