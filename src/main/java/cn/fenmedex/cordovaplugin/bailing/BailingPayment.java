package cn.fenmedex.cordovaplugin.bailing;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.MarsConfig;

import org.apache.cordova.CallbackContext;
import org.apache.cordova.CordovaPlugin;
import org.json.JSONArray;
import org.json.JSONException;

public class BailingPayment extends CordovaPlugin {

    /**
     * One shared instance: each openView call replaces its CallbackContext, so only the latest
     * call receives the payment result.
     */
    private BailingCallback bailingCallback = new BailingCallback();

    @Override
    public boolean execute(String action, JSONArray args, CallbackContext callbackContext) throws JSONException {
        // Unknown actions return false, which Cordova reports to JavaScript as an invalid action.
        boolean status = false;
        if(action.equals("openView")) {
            // Expects args as [project_code, url]; org.json throws JSONException if either is
            // missing.
            String project_code = args.getString(0);
            String url = args.getString(1);
            openView(project_code, url, callbackContext);
            status = true;
        }
        return status;
    }

    /** 打开支付页 */
    private void openView(String project_code, String url,CallbackContext callbackContext) {
        // Set the callback on MarsConfig before the page opens, because paySuccess and payFail are
        // looked up there.
        bailingCallback.setCallback(callbackContext);
        MarsConfig.getInstance().setCallBack(bailingCallback);
        MarsConfig.initMarsView(cordova.getActivity().getApplication(), project_code);
        MarsActivity.openMarsView(webView.getContext(), url);
    }

}
