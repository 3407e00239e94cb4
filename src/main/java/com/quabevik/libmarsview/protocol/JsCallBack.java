package com.quabevik.libmarsview.protocol;

public interface JsCallBack {

    void onResult(String value);
}
