package com.quabevik.libmarsview.protocol;

public interface JsCallBack {

    /** The page function's return value. */
    void a(String value);
}
