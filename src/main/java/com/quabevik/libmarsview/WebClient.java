package com.quabevik.libmarsview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.quabevik.libmarsview.protocol.IUrlIntercept;

import java.util.ArrayList;
import java.util.List;

public class WebClient extends WebViewClient {

    private final MarsView marsView;
    private final List<IUrlIntercept> urlIntercepts = new ArrayList<>();
    private boolean clearHistory;

    WebClient(MarsView marsView) {
        this.marsView = marsView;
    }

    public void addUrlIntercept(IUrlIntercept urlIntercept) {
        urlIntercepts.add(urlIntercept);
    }

    /** Clears the history once the next page has finished loading. */
    public void setClearHistory(boolean clearHistory) {
        this.clearHistory = clearHistory;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        for (IUrlIntercept urlIntercept : urlIntercepts) {
            if (urlIntercept.intercept(marsView, url)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        if (clearHistory) {
            clearHistory = false;
            view.clearHistory();
        }
        marsView.urlCallBack.onLoaded((com.tencent.smtt.sdk.WebView) view);
    }
}
