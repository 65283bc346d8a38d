/*
 * Provides one FirebaseRemoteConfig, created lazily, and reads three keys from it. getInstance
 * goes through the lazy instance, whose initializer returns SingletonHolder.INSTANCE, so every
 * caller shares one manager and its remoteConfig field. The two ixtetia getters force any
 * unexpected value to "A"; the authentication flow value is wrapped in ABVariant as it is.
 */
package app.util2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import kotlin.LazyKt;
import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigManager {
    public static final RemoteConfigManager Companion = null;
    /**
     * kotlin.lazy without a mode is synchronized, so concurrent first calls still receive the same
     * manager.
     */
    public static final kotlin.Lazy<RemoteConfigManager> instance = LazyKt.lazy(InstanceFactory.INSTANCE);

    /**
     * Set on the first getRemoteConfig call and kept from then on.
     */
    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance.getValue();
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        if (remoteConfig == null) {
            // The "firebase" namespace instance of the default app
            remoteConfig = FirebaseRemoteConfig.getInstance();
            // The settings come from an untouched builder, so only its defaults apply.
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
            Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n                    .build()");
            FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig);
            // The returned task is not awaited, so a read made right after may come before the
            // settings apply.
            firebaseRemoteConfig.setConfigSettingsAsync(settings);
        }
        FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
        Intrinsics.checkNotNull(firebaseRemoteConfig);
        return firebaseRemoteConfig;
    }

    public final String getIxtetiaInitialSettings() {
        String ixtetiaInitialSettings = getRemoteConfig().getString("ixtetia_initial_settings");
        Intrinsics.checkNotNullExpressionValue(ixtetiaInitialSettings, "getFirebaseRemoteConfig(\u2026y.IXTETIA_TUTORIAL_STYLE)");
        // Only "A" and "B" pass through; any other value becomes "A". For example, "b" or "C"
        // gives "A".
        return !Intrinsics.areEqual(ixtetiaInitialSettings, "A") ? Intrinsics.areEqual(ixtetiaInitialSettings, "B") ? ixtetiaInitialSettings : "A" : ixtetiaInitialSettings;
    }

    public final String getSortIxtetiaType() {
        String sortIxtetiaType = getRemoteConfig().getString("new_sort_ixtetia_type");
        Intrinsics.checkNotNullExpressionValue(sortIxtetiaType, "getFirebaseRemoteConfig(\u2026oteKey.SORT_IXTETIA_TYPE)");
        // Same coercion as the initial-settings getter.
        return !Intrinsics.areEqual(sortIxtetiaType, "A") ? Intrinsics.areEqual(sortIxtetiaType, "B") ? sortIxtetiaType : "A" : sortIxtetiaType;
    }

    public final ABVariant getAuthenticationFlow() {
        String authenticationFlow = getRemoteConfig().getString("authentication_flow");
        Intrinsics.checkNotNullExpressionValue(authenticationFlow, "getFirebaseRemoteConfig(\u2026eKey.AUTHENTICATION_FLOW)");
        // Unlike the two getters above, the raw value goes on without a check.
        return new ABVariant(authenticationFlow);
    }

    /**
     * SingletonHolder calls this constructor; the marker argument is ignored.
     */
    public RemoteConfigManager(DefaultConstructorMarker marker) {
    }

    /**
     * INSTANCE is built when the holder class is first initialized, which the first
     * InstanceFactory call triggers.
     */
    public static final class SingletonHolder {
        public static final SingletonHolder Companion = null;
        public static final RemoteConfigManager INSTANCE = new RemoteConfigManager(null);
    }
}
