package com.quabevik.libmarsview.intercept;

import android.app.Activity;
import android.net.Uri;

import com.quabevik.libmarsview.MarsView;

import org.json.JSONException;
import org.json.JSONObject;

public class HostUrlIntercept extends MarsIntercept {

    public HostUrlIntercept() {
        super("hostUrl");
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) throws JSONException {
        String url = ((Activity) marsView.getContext()).getIntent().getStringExtra("url");
        answer(marsView, uri, new JSONObject().put("url", url));
    }
}
