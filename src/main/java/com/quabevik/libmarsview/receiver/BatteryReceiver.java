package com.quabevik.libmarsview.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;

import com.quabevik.libmarsview.MarsConfig;

/** ACTION_BATTERY_CHANGED into MarsConfig: charging 1 or 0, and the level in percent. */
public class BatteryReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1);
        boolean charging = status == BatteryManager.BATTERY_STATUS_CHARGING
                || status == BatteryManager.BATTERY_STATUS_FULL;
        MarsConfig.getInstance().setIsCharging(charging ? 1 : 0);
        int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
        int scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
        MarsConfig.getInstance().setElectricity(level * 100 / scale);
    }
}
