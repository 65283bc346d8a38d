/*
 * Receives AppsFlyer conversion callbacks and, only when the data marks a first launch, logs the
 * AnalyticsEvent.appsflyerAttribution event through AnalyticsTracker. An organic install sends its
 * af_status value as the "campaign" parameter. Any other install copies whichever of seven
 * attribution fields are present into a Bundle under the same names. It logs only if at least one
 * field was copied. The failure callbacks do nothing.
 */
package app.util2;

import android.os.Bundle;
import android.text.TextUtils;

import com.appsflyer.AppsFlyerConversionListener;

import java.util.Map;
import java.util.Objects;

import jp.co.calralix.sybetix.SybetixApplication;

import app.util.CommonUtils;

import app.booking.data.AnalyticsEvent;

public class AppsFlyerAttributionListener implements AppsFlyerConversionListener {
    @Override
    public void onAppOpenAttribution(Map<String, String> attributionData) {
        for (String attrName : attributionData.keySet()) {
            String attrValue = attributionData.get(attrName);
        }
    }

    @Override
    public void onAttributionFailure(String errorMessage) {

    }

    @Override
    public void onConversionDataFail(String errorMessage) {
    }

    @Override
    public void onConversionDataSuccess(Map<String, Object> conversionData) {
        // A null map returns before any event is logged.
        if (conversionData == null) return;
        for (String attrName : conversionData.keySet()) {
            String attrValue = CommonUtils.newBuilderWithThreeStrings("attribute: ", attrName, " = ")
                    .append(conversionData.get(attrName)).toString();
        }
        if (conversionData.containsKey("is_first_launch") &&
                TextUtils.equals(String.valueOf(Objects.requireNonNull(conversionData.get("is_first_launch"))), "true")) {
            // "Organic" must match exactly, including case. Any other status, or a missing
            // af_status, takes the paid branch below.
            if (conversionData.containsKey("af_status") && TextUtils.equals(String.valueOf(Objects.requireNonNull(conversionData.get("af_status"))), "Organic")) {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(SybetixApplication.getAppContext());
                Bundle bundle = new Bundle();
                // Always true here, because the branch above already checked that af_status is
                // present.
                if (conversionData.containsKey("af_status")) {
                    CommonUtils.putMapValueInBundle(conversionData, "af_status", bundle, "campaign");
                }
                tracker.analytics.logEvent(AnalyticsEvent.appsflyerAttribution.toString(), bundle);
            } else {
                AnalyticsTracker tracker = AnalyticsTracker.getInstance(SybetixApplication.getAppContext());
                Bundle bundle = new Bundle();
                if (conversionData.containsKey("network")) {
                    CommonUtils.putMapValueInBundle(conversionData, "network", bundle, "network");
                }
                if (conversionData.containsKey("adgroup")) {
                    CommonUtils.putMapValueInBundle(conversionData, "adgroup", bundle, "adgroup");
                }
                if (conversionData.containsKey("creative")) {
                    CommonUtils.putMapValueInBundle(conversionData, "creative", bundle, "creative");
                }
                if (conversionData.containsKey("campaign")) {
                    CommonUtils.putMapValueInBundle(conversionData, "campaign", bundle, "campaign");
                }
                if (conversionData.containsKey("media_source")) {
                    CommonUtils.putMapValueInBundle(conversionData, "media_source", bundle, "media_source");
                }
                if (conversionData.containsKey("af_adset")) {
                    CommonUtils.putMapValueInBundle(conversionData, "af_adset", bundle, "af_adset");
                }
                if (conversionData.containsKey("af_ad")) {
                    CommonUtils.putMapValueInBundle(conversionData, "af_ad", bundle, "af_ad");
                }
                // A non-organic install carrying none of the seven fields logs no event.
                if (!bundle.isEmpty()) {
                    tracker.analytics.logEvent(AnalyticsEvent.appsflyerAttribution.toString(), bundle);
                }
            }
        }
    }
}
