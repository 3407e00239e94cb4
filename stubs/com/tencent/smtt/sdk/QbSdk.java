// Stand-in for Tencent's X5 SDK set-up: no X5 core ships here, so it reports that none loaded.
package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Callbacks fire synchronously with no X5 core, unlike Tencent's asynchronous load.
 */
public class QbSdk {

    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        callback.onCoreInitFinished();
        callback.onViewInitFinished(false);
    }
}
