package com.quabevik.libmarsview;

import android.net.Uri;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import com.tencent.smtt.sdk.WebView;

public class MarsCore extends WebView {

    private final WebClient webClient;

    MarsCore(final MarsView marsView) {
        super(marsView.getContext());
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setUserAgentString(settings.getUserAgentString() + " " + MarsConfig.getInstance().getUserAgent());
        webClient = new WebClient(marsView);
        setWebViewClient(webClient);
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(android.webkit.WebView view, String title) {
                marsView.urlCallBack.onTitle(title);
            }

            @Override
            public void onProgressChanged(android.webkit.WebView view, int newProgress) {
                marsView.urlCallBack.onProgress((WebView) view, newProgress);
            }

            @Override
            public boolean onShowFileChooser(android.webkit.WebView view, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                marsView.fileChooser.showFileChooser(filePathCallback);
                return true;
            }
        });
    }

    public WebClient getWebClient() {
        return webClient;
    }
}
