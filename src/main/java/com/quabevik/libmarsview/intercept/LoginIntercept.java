package com.quabevik.libmarsview.intercept;

import android.net.Uri;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.MarsView;

public class LoginIntercept extends MarsIntercept {

    public LoginIntercept() {
        super("login");
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) {
        MarsConfig.login(uri.getQueryParameter("userId"),
                uri.getQueryParameter("userName"),
                uri.getQueryParameter("sign"),
                uri.getQueryParameter("token"));
    }
}
