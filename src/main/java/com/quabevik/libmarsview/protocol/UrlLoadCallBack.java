package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

public interface UrlLoadCallBack {

    void onTitle(String title);

    void onProgress(WebView webView, int newProgress);

    void onLoaded(WebView webView);
}
