package com.quabevik.libmarsview.protocol;

import com.tencent.smtt.sdk.WebView;

public interface UrlLoadCallBack {

    /** 页面标题 */
    void a(String title);

    /** 加载进度 */
    void a(WebView webView, int newProgress);

    /** 加载完成 */
    void a(WebView webView);
}
