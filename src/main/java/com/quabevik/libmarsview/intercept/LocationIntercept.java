package com.quabevik.libmarsview.intercept;

import android.net.Uri;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.MarsView;

import org.json.JSONException;
import org.json.JSONObject;

public class LocationIntercept extends MarsIntercept {

    public LocationIntercept() {
        super("location");
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) throws JSONException {
        answer(marsView, uri, new JSONObject()
                .put("lat", MarsConfig.getInstance().getLat())
                .put("lng", MarsConfig.getInstance().getLng()));
    }
}
