package cn.fenmedex.cordovaplugin.bailing;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.quabevik.libmarsview.MarsActivity;
import com.quabevik.libmarsview.MarsView;
import com.quabevik.libmarsview.R;

import org.apache.cordova.CordovaInterfaceImpl;
import org.apache.cordova.CordovaWebViewImpl;
import org.apache.cordova.PluginEntry;
import org.apache.cordova.PluginManager;
import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** The Cordova host's part, and the page's: the renderer stand-in runs no JavaScript, so this navigates. */
@RunWith(RobolectricTestRunner.class)
public class Start {

    public static class Host extends CordovaWebViewImpl {
        final AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).get();
        public final List<PluginResult> sent = new ArrayList<>();
        private final PluginManager pluginManager = new PluginManager(this, new CordovaInterfaceImpl(activity),
                List.of(new PluginEntry("BailingPayment", BailingPayment.class.getName(), false)));

        public Host() {
            super(null);
        }

        @Override
        public Context getContext() {
            return activity;
        }

        @Override
        public void sendPluginResult(PluginResult result, String callbackId) {
            sent.add(result);
            System.out.println("JavaScript received: " + result.getStatus() + " " + result.getMessage());
        }

        /** cordova.exec(ok, fail, "BailingPayment", action, args) */
        public void exec(String action, JSONArray args) {
            pluginManager.exec("BailingPayment", action, "BailingPayment0", args.toString());
        }

        public ActivityController<MarsActivity> openView(String code, String url) {
            exec("openView", new JSONArray().put(code).put(url));
            return Robolectric.buildActivity(MarsActivity.class, shadowOf(activity).getNextStartedActivity()).setup();
        }
    }

    public static WebView webView(MarsActivity page) {
        return ((MarsView) page.findViewById(R.id.mars_content)).getMarsCore();
    }

    public static boolean navigate(MarsActivity page, String url) {
        return shadowOf(webView(page)).getWebViewClient().shouldOverrideUrlLoading(webView(page), url);
    }

    @Test
    public void start() {
        MarsActivity page = new Host().openView(System.getProperty("code"), System.getProperty("url")).get();
        System.out.println("Page loaded: " + shadowOf(webView(page)).getLastLoadedUrl());
        for (String url : System.getProperty("mars", "").split(" ")) {
            navigate(page, url);
        }
        System.out.println("Page closed: " + page.isFinishing());
    }
}
