package com.quabevik.libmarsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.JsCallBack;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.utils.FileChooseUtils;

public class MarsView extends FrameLayout {

    private final MarsCore marsCore;
    UrlLoadCallBack urlCallBack;
    FileChooseUtils fileChooser;

    public MarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        marsCore = new MarsCore(this);
        addView(marsCore);
    }

    public void setDebugModel(boolean debug) {
        MarsCore.setWebContentsDebuggingEnabled(debug);
    }

    public void setFileChooser(FileChooseUtils fileChooser) {
        this.fileChooser = fileChooser;
    }

    public void setUrlCallback(UrlLoadCallBack urlCallBack) {
        this.urlCallBack = urlCallBack;
    }

    public MarsCore getMarsCore() {
        return marsCore;
    }

    public void loadUrl(String url) {
        marsCore.loadUrl(url);
    }

    public void addUrlIntercept(IUrlIntercept urlIntercept) {
        marsCore.getWebClient().addUrlIntercept(urlIntercept);
    }

    public void onPause() {
        marsCore.onPause();
    }

    public void onResume() {
        marsCore.onResume();
    }

    public void destroy() {
        marsCore.destroy();
    }

    /** Calls functionName('param'), or functionName() without a param. */
    public void callFunction(String functionName, String param, JsCallBack jsCallBack) {
        String js = functionName + (param == null ? "()" : "('" + param + "')");
        marsCore.evaluateJavascript(js, jsCallBack == null ? null : jsCallBack::onResult);
    }
}
