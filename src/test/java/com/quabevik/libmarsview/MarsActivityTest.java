package com.quabevik.libmarsview;

import static android.Manifest.permission.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Looper;
import android.provider.ContactsContract.CommonDataKinds.Phone;
import android.view.KeyEvent;
import android.webkit.WebView;
import android.widget.TextView;

import cn.fenmedex.cordovaplugin.bailing.Start;

import com.quabevik.libmarsview.callback.IFinishCallback;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MarsActivityTest {

    private final ActivityController<MarsActivity> controller = new Start.Host().openView("P01", "https://pay.example.com/");
    private final MarsActivity page = controller.get();
    private final WebView web = Start.webView(page);
    private final ShadowActivity shadowPage = shadowOf(page);

    @After
    public void close() {
        if (!page.isDestroyed()) {
            controller.pause().stop().destroy();
        }
    }

    private boolean go(String url) {
        return Start.navigate(page, url);
    }

    private String js() {
        return shadowOf(web).getLastEvaluatedJavascript();
    }

    private void contact(Uri uri) {
        RoboCursor cursor = new RoboCursor();
        cursor.setResults(new Object[][]{{"Ann", "123"}});
        shadowOf(page.getContentResolver()).setCursor(uri, cursor);
    }

    private void grant(int requestCode, String permission) {
        assertEquals(requestCode, shadowPage.getLastRequestedPermission().requestCode);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permission);
        page.onRequestPermissionsResult(requestCode, new String[]{permission}, new int[]{0});
    }

    @Test
    public void pageShowsTitleWalksBackClosesAndFollowsTheActivity() {
        shadowOf(web).getWebChromeClient().onReceivedTitle(web, "Pay");
        assertEquals("Pay", ((TextView) page.findViewById(R.id.tv_title_bar_title)).getText().toString());
        for (String url : new String[]{"a", "b", "c"}) {
            shadowOf(web).pushEntryToHistory(url);
        }
        assertTrue(page.onKeyDown(KeyEvent.KEYCODE_BACK, null));
        page.findViewById(R.id.tv_title_bar_back).performClick();
        assertEquals(2, shadowOf(web).getGoBackInvocations());
        assertFalse(page.isFinishing());
        page.findViewById(R.id.tv_title_bar_close).performClick();
        assertTrue(page.isFinishing());

        boolean[] closed = {false};
        MarsConfig.getInstance().setCallBack((IFinishCallback) () -> closed[0] = true);
        controller.pause().stop().destroy();
        assertTrue(shadowOf(web).wasOnResumeCalled() && shadowOf(web).wasOnPauseCalled() && shadowOf(web).wasDestroyCalled());
        assertTrue(closed[0]);
    }

    @Test
    public void callFunctionCallsThePageAndHandsOnItsValue() {
        page.callFunction("refresh");
        assertEquals("refresh()", js());
        String[] got = {null};
        page.callFunction("sum", "1", value -> got[0] = value);
        assertEquals("sum('1')", js());
        shadowOf(web).getLastEvaluatedJavascriptCallback().onReceiveValue("2");
        assertEquals("2", got[0]);
    }

    @Test
    public void loginReachesAPageOpenedLaterOrOpenAndAnEmptyUserIdLeavesIt() {
        controller.pause().stop().destroy();
        MarsConfig.login("u0", "Bob", "s0", "t0");
        MarsActivity later = new Start.Host().openView("P01", "https://pay.example.com/").get();
        WebView laterWeb = Start.webView(later);
        shadowOf(laterWeb).getWebViewClient().onPageFinished(laterWeb, null);
        assertTrue(shadowOf(laterWeb).wasClearHistoryCalled());

        assertTrue(Start.navigate(later, "mars://login?userId=u1&userName=Ann&sign=s1&token=t1"));
        String reloaded = "https://pay.example.com/?userId=u1&userName=Ann&sign=s1&token=t1";
        assertEquals(reloaded, shadowOf(laterWeb).getLastLoadedUrl());
        MarsConfig.login("", "", "", "t2");
        assertEquals(reloaded, shadowOf(laterWeb).getLastLoadedUrl());
        MarsConfig.loginOut();
        assertEquals("", MarsConfig.getInstance().getUserId() + MarsConfig.getInstance().getToken());
    }

    @Test
    public void baseParamsAskLocationOneAtATimeAndAnswerTheReadings() {
        page.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING)
                .putExtra(BatteryManager.EXTRA_LEVEL, 40)
                .putExtra(BatteryManager.EXTRA_SCALE, 200));
        shadowOf(Looper.getMainLooper()).idle();
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(31.5);
        location.setLongitude(121.5);
        shadowOf(page.getSystemService(LocationManager.class)).setLastKnownLocation(location.getProvider(), location);

        assertTrue(go("mars://baseParams?callback=f"));
        grant(48052, ACCESS_COARSE_LOCATION);
        grant(48053, ACCESS_FINE_LOCATION);
        ShadowActivity.PermissionsRequest fine = shadowPage.getLastRequestedPermission();
        assertTrue(go("mars://baseParams?callback=f"));
        assertSame(fine, shadowPage.getLastRequestedPermission());
        assertTrue(js(), js().matches("f\\('\\{.*\"channelName\":\"P01\",\"sign\":\"\",\"token\":\"\","
                + "\"charging\":1,\"electricity\":20,\"lat\":31.5,\"lng\":121.5,\"gyroscopeX\".*'\\)"));
        assertTrue(go("mars://location?callback=g"));
        assertEquals("g('{\"lat\":31.5,\"lng\":121.5}')", js());
    }

    @Test
    public void contactsAnswerOnceGrantedAndAnEmergentContactOncePicked() {
        Uri picked = Uri.withAppendedPath(Phone.CONTENT_URI, "7");
        contact(Phone.CONTENT_URI);
        contact(picked);
        assertTrue(go("mars://contacts?callback=c"));
        grant(48050, READ_CONTACTS);
        assertEquals("c('[{\"name\":\"Ann\",\"phone\":\"123\"}]')", js());

        assertTrue(go("mars://emergentContact?callback=e"));
        Intent pick = shadowPage.getNextStartedActivityForResult().intent;
        shadowPage.receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(js().startsWith("c("));
        shadowPage.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals("e('{\"name\":\"Ann\",\"phone\":\"123\"}')", js());
    }

    @Test
    public void hostUrlJumpAndAlipayAnswerOrLeaveThePage() {
        assertTrue(go("mars://hostUrl?callback=h"));
        assertEquals("h('{\"url\":\"https:\\/\\/pay.example.com\\/\"}')", js());
        assertTrue(go("mars://jump?url=https%3A%2F%2Fshop.example.com%2F"));
        Intent jump = shadowPage.getNextStartedActivity();
        assertEquals(MarsActivity.class.getName(), jump.getComponent().getClassName());
        assertEquals("https://shop.example.com/", jump.getStringExtra("url"));
        assertTrue(go("alipays://platformapi/startapp?appId=1"));
        Intent alipay = shadowPage.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW + " alipays://platformapi/startapp?appId=1",
                alipay.getAction() + " " + alipay.getDataString());
        assertFalse(go("mars://unknown?callback=h") || go("https://pay.example.com/next"));
    }

    @Test
    public void fileChooserAnswersThePickOrNullOnCancelOrALaterPage() {
        List<Uri[]> answers = new ArrayList<>();
        Uri file = Uri.parse("content://files/1");
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        grant(48054, READ_EXTERNAL_STORAGE);
        Intent chooser = shadowPage.getNextStartedActivityForResult().intent;
        shadowPage.receiveResult(chooser, Activity.RESULT_OK, new Intent().setData(file));
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        shadowPage.receiveResult(chooser, Activity.RESULT_CANCELED, null);
        shadowOf(web).getWebChromeClient().onShowFileChooser(web, answers::add, null);
        MarsConfig.initMarsView(page.getApplication(), "P01");
        assertEquals(3, answers.size());
        assertArrayEquals(new Uri[]{file}, answers.get(0));
        assertTrue(answers.get(1) == null && answers.get(2) == null);
    }
}
