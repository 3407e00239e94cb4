package com.quabevik.libmarsview;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.quabevik.libmarsview.callback.IFinishCallback;
import com.quabevik.libmarsview.event.LoginEvent;
import com.quabevik.libmarsview.intercept.AlipayAuthIntercept;
import com.quabevik.libmarsview.intercept.BaseParamsIntercept;
import com.quabevik.libmarsview.intercept.ContactsIntercept;
import com.quabevik.libmarsview.intercept.EmergentContactIntercept;
import com.quabevik.libmarsview.intercept.HostUrlIntercept;
import com.quabevik.libmarsview.intercept.JumpIntercept;
import com.quabevik.libmarsview.intercept.LocationIntercept;
import com.quabevik.libmarsview.intercept.LoginIntercept;
import com.quabevik.libmarsview.protocol.IUrlIntercept;
import com.quabevik.libmarsview.protocol.JsCallBack;
import com.quabevik.libmarsview.protocol.UrlLoadCallBack;
import com.quabevik.libmarsview.receiver.BatteryReceiver;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.quabevik.libmarsview.utils.LocationUtil;
import com.quabevik.libmarsview.utils.PermissionCheck;
import com.quabevik.libmarsview.utils.PermissionsResult;
import com.quabevik.libmarsview.utils.event.EventManger;
import com.tencent.smtt.sdk.WebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Hosts a MarsView page. Subclasses build the load URL, add intercepts and receive page events.
 * The activity itself writes gyroscope readings into MarsConfig and triggers the location
 * requests.
 */
public abstract class BaseMarsActivity extends Activity implements SensorEventListener, View.OnClickListener, PermissionsResult {

    private MarsView marsView;
    private SensorManager sensorManager;
    private Sensor sensor;
    private BatteryReceiver batteryReceiver;
    private ArrayList<IUrlIntercept> urlIntercepts;
    private ContactsIntercept contactsIntercept;
    private EmergentContactIntercept emergentContactIntercept;
    private FileChooseUtils fileChooser;
    private String url;

    /**
     * The URL travels as the "url" extra, which onCreate reads back.
     */
    public static <T extends BaseMarsActivity> void openView(Context context, String url, Class<T> cls) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("url", url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mars);
        marsView = findViewById(R.id.mars_content);
        findViewById(R.id.tv_title_bar_close).setOnClickListener(this);
        findViewById(R.id.tv_title_bar_back).setOnClickListener(this);

        // Must exist before initIntercepts adds to it.
        urlIntercepts = new ArrayList<>();
        if (MarsConfig.getInstance().isDebug()) {
            marsView.setDebugModel(true);
        }

        // 注册陀螺仪
        sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
        sensor = sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
        // onSensorChanged unregisters after the first reading, so each registration yields a
        // single sample.
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_FASTEST);

        // 注册充电广播
        batteryReceiver = new BatteryReceiver();
        // Unregistered in onDestroy.
        registerReceiver(batteryReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));

        // 文件选择器
        fileChooser = new FileChooseUtils(this);
        marsView.setFileChooser(fileChooser);

        // Intercepts are attached before the first load below, so they see the initial page's
        // requests.
        initIntercepts();

        marsView.setUrlCallback(new UrlLoadCallBack() {
            @Override
            public void onTitle(String title) {
                TextView txtTitle = findViewById(R.id.tv_title_bar_title);
                txtTitle.setText(title);
                onReceivedTitle(title);
            }

            @Override
            public void onProgress(WebView webView, int newProgress) {
                onPageLoading(webView, newProgress);
            }

            @Override
            public void onLoaded(WebView webView) {
                String title = webView.getTitle();
                if (!TextUtils.isEmpty(title)) {
                    TextView txtTitle = findViewById(R.id.tv_title_bar_title);
                    txtTitle.setText(title);
                }
                onPageFinish(webView);
            }
        });

        // Kept in a field so onResetUserId can rebuild the URL with new login values.
        url = getIntent().getStringExtra("url");
        String loadUrl = handleUrl(url,
                MarsConfig.getInstance().getUserId(),
                MarsConfig.getInstance().getUserName(),
                MarsConfig.getInstance().getSign(),
                MarsConfig.getInstance().getToken());
        marsView.loadUrl(loadUrl);
        // Paired with unregister in onDestroy.
        // Last: a sticky login is handed over inside register.
        EventManger.getInstance().register(this);
    }

    // 初始化拦截器
    private void initIntercepts() {
        // 通讯录拦截
        contactsIntercept = new ContactsIntercept();
        // Intercepts are handed to marsView in the order they are added here.
        urlIntercepts.add(contactsIntercept);

        // 紧急联系人拦截
        emergentContactIntercept = new EmergentContactIntercept(this);
        urlIntercepts.add(emergentContactIntercept);

        // 登录拦截
        urlIntercepts.add(new LoginIntercept());

        // 跳转拦截
        urlIntercepts.add(new JumpIntercept());

        // 获取宿主拦截
        urlIntercepts.add(new HostUrlIntercept());

        // 获取定位拦截
        urlIntercepts.add(new LocationIntercept());

        // 获取参数拦截
        urlIntercepts.add(new BaseParamsIntercept().setOnInterceptParams(new BaseParamsIntercept.OnInterceptParams() {
            @Override
            public void onIntercept() {
                // Each parameter request re-registers the gyroscope for a fresh single sample and
                // retries location.
                sensorManager.registerListener(BaseMarsActivity.this, sensor, SensorManager.SENSOR_DELAY_FASTEST);
                requestLocation();
            }
        }));

        // 支付宝授权拦截
        urlIntercepts.add(new AlipayAuthIntercept());

        // 添加其他拦截器
        List<IUrlIntercept> otherIntercepts = addExtraIntercept();
        if (otherIntercepts != null) {
            urlIntercepts.addAll(otherIntercepts);
        }

        if (urlIntercepts != null && urlIntercepts.size() > 0) {
            for (IUrlIntercept urlIntercept : urlIntercepts) {
                marsView.addUrlIntercept(urlIntercept);
            }
        }
    }

    // 请求定位权限
    private void requestLocation() {
        // Location is read only once both permissions are held. Otherwise a request is raised, and
        // a grant comes back through onUIRequestPermissionsGrantedResult to this method.
        if (checkLocationPermission(BaseMarsActivity.this)) {
            LocationUtil.updateLocation(BaseMarsActivity.this);
        }
    }

    // 判断定位权限
    private boolean checkLocationPermission(Context context) {
        // Coarse is requested first (48052); once it is held, fine is requested (48053) if missing.
        // Each grant re-enters requestLocation, so permissions are asked one at a time.
        boolean coarseLoc = PermissionCheck.getInstance().hasPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        // 获取精确定位权限（GPS）
        boolean fineLoc = PermissionCheck.getInstance().hasPermission(context, Manifest.permission.ACCESS_FINE_LOCATION);
        if (!coarseLoc) {
            PermissionCheck.getInstance().request(this, new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, 48052);
        } else if (!fineLoc) {
            PermissionCheck.getInstance().request(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 48053);
        }
        return coarseLoc && fineLoc;
    }

    /**
     * Sticky, so a login posted before this activity subscribed is still delivered. A null or
     * empty user id leaves the page as is, but the event is removed either way so later
     * subscribers do not replay it.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onResetUserId(LoginEvent event) {
        if (event.getUserId() != null && event.getUserId().length() > 0) {
            String loadUrl = handleUrl(url,
                    event.getUserId(),
                    event.getUserName(),
                    event.getSign(),
                    event.getToken());
            marsView.loadUrl(loadUrl);
            marsView.getMarsCore().getWebClient().setClearHistory(true);
        }
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
    }

    /** 清除历史记录 */
    public void cleanHistory() {
        marsView.getMarsCore().getWebClient().setClearHistory(true);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // For TYPE_GYROSCOPE, Android reports rotation rates in rad/s around the x, y and z axes.
        float xAngle = event.values[0];
        float yAngle = event.values[1];
        float zAngle = event.values[2];
        MarsConfig.getInstance().setGyroscopeX(xAngle);
        MarsConfig.getInstance().setGyroscopeY(yAngle);
        MarsConfig.getInstance().setGyroscopeZ(zAngle);
        // One reading per registration; BaseParamsIntercept re-registers when it needs another.
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every activity result goes to both helpers, whatever its request code.
        fileChooser.onActivityResult(requestCode, resultCode, data);
        emergentContactIntercept.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onUIRequestPermissionsGrantedResult(requestCode);
        }
    }

    @Override
    public void onUIRequestPermissionsGrantedResult(int requestCode) {
        // These codes must match the ones used when each permission was requested; 48052 and 48053
        // come from checkLocationPermission.
        switch (requestCode) {
            case 48048:
            case 48049:
                emergentContactIntercept.onPermissionGranted(requestCode);
                break;
            case 48050:
            case 48051:
                contactsIntercept.onPermissionGranted(requestCode);
                break;
            case 48052:
            case 48053:
                // 重新请求定位
                requestLocation();
                break;

            case 48054:
            case 48055:
            case 48056:
            case 48057:
                fileChooser.onPermissionGranted(requestCode);
                break;
        }
    }

    /** 处理链接参数 */
    public abstract String handleUrl(String url, String userId, String userName, String sign, String token);

    /** 添加外部拦截器 */
    public abstract List<IUrlIntercept> addExtraIntercept();

    /** 页面标题回调 */
    public abstract void onReceivedTitle(String title);

    /** 页面加载中进度回调*/
    public abstract void onPageLoading(WebView webView, int newProgress);

    /** 页面加载完成回调 */
    public abstract void onPageFinish(WebView webView);


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the web history first and leaves the activity only when there is none.
        if (KeyEvent.KEYCODE_BACK == keyCode && marsView.getMarsCore().canGoBack()) {
            marsView.getMarsCore().goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onStop() {
        super.onStop();
        marsView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        marsView.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only callbacks that also implement IFinishCallback are told the page closed.
        if (MarsConfig.getInstance().getCallBack() != null
                && MarsConfig.getInstance().getCallBack() instanceof IFinishCallback) {
            ((IFinishCallback)MarsConfig.getInstance().getCallBack()).onMasClose();
        }
        EventManger.getInstance().unregister(this);
        marsView.destroy();
        // Guarded so teardown does not unregister a receiver that was never created.
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_title_bar_close) {
            finish();
        }
        if (marsView.getMarsCore().canGoBack()) {
            marsView.getMarsCore().goBack();
        } else {
            finish();
        }
    }

    /**
     * Missing parameter and callback are passed as null.
     */
    public void callFunction(String functionName){
        marsView.callFunction(functionName,null,null);
    }

    public void callFunction(String functionName, String param){
        marsView.callFunction(functionName,param,null);
    }

    public void callFunction(String functionName, String param, final JsCallBack jsCallBack){
        marsView.callFunction(functionName,param,jsCallBack);
    }


}
