package cn.fenmedex.cordovaplugin.bailing;

import android.content.Context;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.callback.IPayCallBack;

import org.apache.cordova.CallbackContext;
import org.json.JSONObject;

/**
 * Bridges the payment page's result back to the Cordova JavaScript caller as a success or error
 * with the page's JSON.
 */
public class BailingCallback implements IPayCallBack {

    private CallbackContext callback;

    public BailingCallback() {}

    public BailingCallback(CallbackContext callback) {
        this.callback = callback;
    }

    public void setCallback(CallbackContext callback) {
        this.callback = callback;
    }

    /**
     * The context is cast to MarsActivity, so it must be that activity. The page is closed before
     * the result is reported.
     */
    @Override
    public void paySuccess(Context context, JSONObject jsonObject) {
        ((MarsActivity)context).finish();
        // Null when built with the no-argument constructor and setCallback was never called.
        if(callback != null)
            callback.success(jsonObject);
    }

    @Override
    public void payFail(Context context, JSONObject jsonObject) {
        ((MarsActivity)context).finish();
        if(callback != null)
            callback.error(jsonObject);
    }

}
