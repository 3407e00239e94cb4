// Stand-in for Tencent's X5 WebView, a renderer that is not served: Android's own WebView draws the page.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Tencent's real X5 WebView extends FrameLayout instead.
 */
public class WebView extends android.webkit.WebView {

    public WebView(Context context) {
        super(context);
    }
}
