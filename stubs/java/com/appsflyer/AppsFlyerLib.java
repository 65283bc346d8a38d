// Stand-in for the AppsFlyer attribution SDK (an ad-attribution service, not rebuilt here: the
// served SDK needs AppsFlyer's licence-verification add-on, which no registry here serves, to
// start). It sends nothing; with no attribution service, the conversion listener is told that no
// data came.
package com.appsflyer;

import android.content.Context;

import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib INSTANCE = new AppsFlyerLib();

    private AppsFlyerConversionListener listener;

    public static AppsFlyerLib getInstance() {
        return INSTANCE;
    }

    public AppsFlyerLib init(String devKey, AppsFlyerConversionListener listener, Context context) {
        this.listener = listener;
        return this;
    }

    public void start(Context context, String devKey) {
        if (listener != null) {
            listener.onConversionDataFail("no attribution service on this device");
        }
    }

    public void setDebugLog(boolean debugLog) {
    }

    public void logEvent(Context context, String eventName, Map<String, Object> eventValues) {
    }
}
