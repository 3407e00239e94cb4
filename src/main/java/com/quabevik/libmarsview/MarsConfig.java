package com.quabevik.libmarsview;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.quabevik.libmarsview.callback.MarsCallBack;
import com.quabevik.libmarsview.event.LoginEvent;
import com.quabevik.libmarsview.utils.AppContext;
import com.quabevik.libmarsview.utils.FileChooseUtils;
import com.quabevik.libmarsview.utils.plugin.MXAuthUtils;
import com.tencent.smtt.sdk.QbSdk;

import org.greenrobot.eventbus.EventBus;

/**
 * Process-wide holder for login values, device readings written by the activity, and the page
 * callback.
 */
public class MarsConfig {

    private MarsCallBack callBack;

    private String userId = "";
    private String userName = "";
    private String channelName = "";

    private String token = "";

    private String sign = "";

    private String userAgent = "mars_view";

    /**
     * Battery and location values stay 0 until set.
     */
    private int charging;
    private int electricity;

    private double lat = 0.0d;
    private double lng = 0.0d;

    private float gyroscopeX = 0.00f;
    private float gyroscopeY = 0.00f;
    private float gyroscopeZ = 0.00f;

    private boolean isDebug;

    private MarsConfig() {
    }

    private static class MarsConfigHolder {
        private static final MarsConfig instance = new MarsConfig();
    }

    /**
     * Filled by the first getInstance call. login and loginOut act only after that and otherwise
     * do nothing.
     */
    private static MarsConfig instance = null;

    public static void initMarsView(Application application,
                                    String channelName) {
        // A null application returns before anything is stored, including the channel name.
        if (application == null) {
            return;
        }
        // BailingPayment passes its project code as the channel name.
        MarsConfig.getInstance().setChannelName(channelName);
        Context context = application.getApplicationContext();
        // X5 initialisation reports back asynchronously; its callbacks here only log.
        QbSdk.initX5Environment(context, new QbSdk.PreInitCallback() {
            @Override
            public void onViewInitFinished(boolean isX5Core) {
                // x5内核初始化完成的回调
                Log.d("app", " onViewInitFinished is " + isX5Core);
            }
            @Override
            public void onCoreInitFinished() {
            }
        });

        // 初始化文件选择器配置
        FileChooseUtils.init();
        // 初始化授权工具
        MXAuthUtils.init(application);

        // 初始化上下文
        AppContext.init(context);
    }

    /**
     * Stores the values on the singleton, then builds a LoginEvent with the same four values.
     */
    public static void login(String userId,
                             String userName,
                             String sign,
                             String token) {
        if (instance != null) {
            instance.setUserId(userId);
            instance.setUserName(userName);
            instance.setSign(sign);
            instance.setToken(token);
            postLoginEvent(userId, userName, sign, token);
        }
    }

    /**
     * Clears user id, name, sign and token and drops any pending sticky LoginEvent, so a page
     * opened afterwards is not reloaded with the old login.
     */
    public static void loginOut() {
        if (instance != null) {
            instance.setUserId("");
            instance.setUserName("");
            instance.setSign("");
            instance.setToken("");
            EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        }
    }

    public static MarsConfig getInstance() {
        if (instance != null) {
            return instance;
        }
        instance = MarsConfig.MarsConfigHolder.instance;
        return instance;
    }

    private static void postLoginEvent(String userId, String userName, String sign, String token) {
        // Drops any earlier sticky event first, so a stale login cannot be delivered after the new
        // one.
        EventBus.getDefault().removeStickyEvent(LoginEvent.class);
        LoginEvent loginEvent = new LoginEvent();
        loginEvent.setUserId(userId);
        loginEvent.setUserName(userName);
        loginEvent.setSign(sign);
        loginEvent.setToken(token);
        loginEvent.post();
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserAgent(String userAgent) {
        this.userAgent = userAgent;
    }

    public String getUserAgent() {
        return this.userAgent;
    }

    public MarsCallBack getCallBack() {
        return callBack;
    }

    public void setCallBack(MarsCallBack callBack) {
        this.callBack = callBack;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public int getIsCharging() {
        return charging;
    }

    public void setIsCharging(int charging) {
        this.charging = charging;
    }

    public int getElectricity() {
        return electricity;
    }

    public void setElectricity(int electricity) {
        this.electricity = electricity;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public float getGyroscopeX() {
        return gyroscopeX;
    }

    public void setGyroscopeX(float gyroscopeX) {
        this.gyroscopeX = gyroscopeX;
    }

    public float getGyroscopeY() {
        return gyroscopeY;
    }

    public void setGyroscopeY(float gyroscopeY) {
        this.gyroscopeY = gyroscopeY;
    }

    public float getGyroscopeZ() {
        return gyroscopeZ;
    }

    public void setGyroscopeZ(float gyroscopeZ) {
        this.gyroscopeZ = gyroscopeZ;
    }

    /**
     * Only the callback is released. Login and device values remain.
     */
    public void destroyConfig() {
        this.callBack = null;
    }

    public boolean isDebug() {
        return isDebug;
    }

    public void setDebug(boolean debug) {
        isDebug = debug;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
