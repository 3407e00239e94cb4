package cn.fenmedex.cordovaplugin.bailing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quabevik.libmarsview.MarsActivity;

import org.apache.cordova.PluginResult;
import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class BailingPaymentTest {

    private final Start.Host host = new Start.Host();

    private void pay(String url, PluginResult.Status status) {
        ActivityController<MarsActivity> controller = host.openView("P01", "https://pay.example.com/");
        assertTrue(Start.navigate(controller.get(), url + "?data={\"id\":1}"));
        PluginResult result = host.sent.remove(0);
        assertEquals(status.ordinal(), result.getStatus());
        assertEquals("{\"id\":1}", result.getMessage());
        assertTrue(controller.get().isFinishing());
        controller.pause().stop().destroy();
    }

    @Test
    public void payResultsReachOkOrFailAndCloseThePage() {
        pay("mars://paySuccess", PluginResult.Status.OK);
        pay("mars://payFail", PluginResult.Status.ERROR);
    }

    @Test
    public void unknownActionAndMissingArgumentAreReported() {
        host.exec("closeView", new JSONArray());
        host.exec("openView", new JSONArray().put("P01"));
        assertEquals(PluginResult.Status.INVALID_ACTION.ordinal(), host.sent.get(0).getStatus());
        assertEquals(PluginResult.Status.JSON_EXCEPTION.ordinal(), host.sent.get(1).getStatus());
    }
}
