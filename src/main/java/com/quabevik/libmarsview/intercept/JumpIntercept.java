package com.quabevik.libmarsview.intercept;

import android.net.Uri;

import com.quabevik.libmarsview.BaseMarsActivity;
import com.quabevik.libmarsview.MarsView;

public class JumpIntercept extends MarsIntercept {

    public JumpIntercept() {
        super("jump");
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) {
        BaseMarsActivity activity = (BaseMarsActivity) marsView.getContext();
        BaseMarsActivity.openView(activity, uri.getQueryParameter("url"), activity.getClass());
    }
}
