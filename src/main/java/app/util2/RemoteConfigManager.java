package app.util2;

import android.content.SharedPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import k.n.a.c.e.s.BiConsumer;
import k.n.c.FirebaseApp;
import k.n.c.e0.FirebaseRemoteConfig;
import k.n.c.e0.FirebaseRemoteConfigSettings;
import k.n.c.e0.RemoteConfigComponent;
import k.n.c.e0.q.ConfigCacheClient;
import k.n.c.e0.q.ConfigContainer;
import k.n.c.e0.q.ConfigGetParameterHandler;
import k.n.c.e0.q.ConfigMetadataClient;
import k.n.c.e0.q.Personalization;
import k.n.c.o.a.AnalyticsConnector;
import k.n.c.z.Provider;
import kotlin.LazyKt;
import com.google.android.gms.tasks.Tasks;

/**
 * Holds one lazily built FirebaseRemoteConfig and maps its string keys to the values the app
 * expects.
 */
public final class RemoteConfigManager {
    public static final RemoteConfigManager Companion = null;
    public static final kotlin.Lazy<RemoteConfigManager> instance = LazyKt.lazy(InstanceFactory.INSTANCE);

    public FirebaseRemoteConfig remoteConfig;

    public RemoteConfigManager() {
    }

    public static RemoteConfigManager getInstance() {
        return instance.getValue();
    }

    public final FirebaseRemoteConfig getRemoteConfig() {
        // The config is built and given its settings only on the first call. Later calls return
        // the stored instance.
        if (remoteConfig == null) {
            // Resolve the "firebase" namespace instance of the default app through its components
            FirebaseApp firebaseApp = FirebaseApp.getInstance();
            firebaseApp.a();
            RemoteConfigComponent component = firebaseApp.d.a(RemoteConfigComponent.class);
            FirebaseRemoteConfig config;
            synchronized (component) {
                ConfigCacheClient fetchedCache = component.b("firebase", "fetch");
                ConfigCacheClient activatedCache = component.b("firebase", "activate");
                ConfigCacheClient defaultsCache = component.b("firebase", "defaults");
                // The settings file name joins "frc", the component's h, the namespace and
                // "settings" with underscores.
                SharedPreferences sharedPreferences = component.b.getSharedPreferences(String.format("%s_%s_%s_%s", "frc",
                        component.h, "firebase", "settings"), 0);
                ConfigMetadataClient metadataClient = new ConfigMetadataClient(sharedPreferences);
                ConfigGetParameterHandler getHandler = new ConfigGetParameterHandler(component.c, activatedCache, defaultsCache);
                FirebaseApp app = component.d;
                Provider<AnalyticsConnector> analyticsConnector = component.g;
                app.a();
                // Personalization is only available for the default app
                Personalization personalization;
                if (app.b.equals("[DEFAULT]")) {
                    personalization = new Personalization(analyticsConnector);
                } else {
                    personalization = null;
                }
                // Personalization registers as a listener on the get handler. The handler's
                // listener collection is locked while adding.
                if (personalization != null) {
                    Personalization personalizationRef = personalization;
                    BiConsumer<String, ConfigContainer> listener = (key, container) -> personalizationRef.a(key,
                            container);
                    synchronized (getHandler.a) {
                        getHandler.a.add(listener);
                    }
                }
                config = component.a(component.d, "firebase", component.e, component.f, component.c, fetchedCache,
                        activatedCache, defaultsCache, component.d("firebase", fetchedCache, metadataClient), getHandler,
                        metadataClient);
            }
            remoteConfig = config;
            // The settings come from an untouched builder, so only its defaults apply. They are
            // handed to h through the call on b.
            FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
            FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(builder, null);
            Intrinsics.checkNotNullExpressionValue(settings, "Builder()\n                    .build()");
            FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
            Intrinsics.checkNotNull(firebaseRemoteConfig);
            Tasks.call(firebaseRemoteConfig.b, () -> firebaseRemoteConfig.h(settings));
        }
        FirebaseRemoteConfig firebaseRemoteConfig = remoteConfig;
        Intrinsics.checkNotNull(firebaseRemoteConfig);
        return firebaseRemoteConfig;
    }

    public final String getIxtetiaInitialSettings() {
        String ixtetiaInitialSettings = getRemoteConfig().getString("ixtetia_initial_settings");
        Intrinsics.checkNotNullExpressionValue(ixtetiaInitialSettings, "getFirebaseRemoteConfig(\u2026y.IXTETIA_TUTORIAL_STYLE)");
        // Any value other than "A" or "B" becomes "A", so callers only ever see these two. For
        // example, "C" returns "A".
        return !Intrinsics.areEqual(ixtetiaInitialSettings, "A") ? Intrinsics.areEqual(ixtetiaInitialSettings, "B") ? ixtetiaInitialSettings : "A" : ixtetiaInitialSettings;
    }

    public final String getSortIxtetiaType() {
        String sortIxtetiaType = getRemoteConfig().getString("new_sort_ixtetia_type");
        Intrinsics.checkNotNullExpressionValue(sortIxtetiaType, "getFirebaseRemoteConfig(\u2026oteKey.SORT_IXTETIA_TYPE)");
        // Same rule as above: anything other than "A" or "B" falls back to "A".
        return !Intrinsics.areEqual(sortIxtetiaType, "A") ? Intrinsics.areEqual(sortIxtetiaType, "B") ? sortIxtetiaType : "A" : sortIxtetiaType;
    }

    public final ABVariant getAuthenticationFlow() {
        String authenticationFlow = getRemoteConfig().getString("authentication_flow");
        Intrinsics.checkNotNullExpressionValue(authenticationFlow, "getFirebaseRemoteConfig(\u2026eKey.AUTHENTICATION_FLOW)");
        // The raw string is passed on unchecked, and ABVariant decides how to read it.
        return new ABVariant(authenticationFlow);
    }

    public RemoteConfigManager(DefaultConstructorMarker marker) {
    }

    /**
     * INSTANCE is created when the holder class is first initialised, which happens on the first
     * read of the lazy instance.
     */
    public static final class SingletonHolder {
        public static final SingletonHolder Companion = null;
        public static final RemoteConfigManager INSTANCE = new RemoteConfigManager(null);
    }
}
