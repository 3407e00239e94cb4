package com.quabevik.libmarsview;

import android.content.Context;
import android.net.Uri;

import com.quabevik.libmarsview.callback.IPayCallBack;
import com.quabevik.libmarsview.intercept.MarsIntercept;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.List;

public class MarsActivity extends BaseMarsActivity {

    public static void openMarsView(Context context, String url) {
        openView(context, url, MarsActivity.class);
    }

    @Override
    public String handleUrl(String url, String userId, String userName, String sign, String token) {
        return Uri.parse(url).buildUpon()
                .appendQueryParameter("userId", userId)
                .appendQueryParameter("userName", userName)
                .appendQueryParameter("sign", sign)
                .appendQueryParameter("token", token)
                .toString();
    }

    // 支付结果拦截
    @Override
    public List<IUrlIntercept> addExtraIntercept() {
        return Collections.singletonList(new MarsIntercept("paySuccess", "payFail") {
            @Override
            protected void handle(MarsView marsView, Uri uri) throws JSONException {
                if (!(MarsConfig.getInstance().getCallBack() instanceof IPayCallBack)) {
                    return;
                }
                IPayCallBack callBack = (IPayCallBack) MarsConfig.getInstance().getCallBack();
                JSONObject data = new JSONObject(uri.getQueryParameter("data"));
                if ("paySuccess".equals(uri.getHost())) {
                    callBack.paySuccess(MarsActivity.this, data);
                } else {
                    callBack.payFail(MarsActivity.this, data);
                }
            }
        });
    }

    @Override
    public void onReceivedTitle(String title) {
    }

    @Override
    public void onPageLoading(WebView webView, int newProgress) {
    }

    @Override
    public void onPageFinish(WebView webView) {
    }
}
