package com.quabevik.libmarsview.intercept;

import android.net.Uri;

import com.quabevik.libmarsview.MarsConfig;
import com.quabevik.libmarsview.MarsView;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseParamsIntercept extends MarsIntercept {

    public interface OnInterceptParams {
        void onIntercept();
    }

    private OnInterceptParams onInterceptParams;

    public BaseParamsIntercept() {
        super("baseParams");
    }

    public BaseParamsIntercept setOnInterceptParams(OnInterceptParams onInterceptParams) {
        this.onInterceptParams = onInterceptParams;
        return this;
    }

    @Override
    protected void handle(MarsView marsView, Uri uri) throws JSONException {
        if (onInterceptParams != null) {
            onInterceptParams.onIntercept();
        }
        MarsConfig config = MarsConfig.getInstance();
        answer(marsView, uri, new JSONObject()
                .put("userId", config.getUserId())
                .put("userName", config.getUserName())
                .put("channelName", config.getChannelName())
                .put("sign", config.getSign())
                .put("token", config.getToken())
                .put("charging", config.getIsCharging())
                .put("electricity", config.getElectricity())
                .put("lat", config.getLat())
                .put("lng", config.getLng())
                .put("gyroscopeX", config.getGyroscopeX())
                .put("gyroscopeY", config.getGyroscopeY())
                .put("gyroscopeZ", config.getGyroscopeZ()));
    }
}
