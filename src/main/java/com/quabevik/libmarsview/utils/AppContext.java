package com.quabevik.libmarsview.utils;

import android.content.Context;

public class AppContext {

    private static Context context;

    public static void init(Context context) {
        AppContext.context = context;
    }

    public static Context getContext() {
        return context;
    }
}
