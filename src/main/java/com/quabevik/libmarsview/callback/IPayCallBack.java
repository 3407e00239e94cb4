package com.quabevik.libmarsview.callback;

import android.content.Context;

import org.json.JSONObject;

public interface IPayCallBack extends MarsCallBack {

    void paySuccess(Context context, JSONObject jsonObject);

    void payFail(Context context, JSONObject jsonObject);
}
