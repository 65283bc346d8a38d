/*
 * Kotlin no-argument function that RemoteConfigManager.instance uses as its lazy initializer;
 * invoke returns the manager that SingletonHolder builds.
 */
package app.util2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class InstanceFactory extends Lambda<RemoteConfigManager> implements Function0<RemoteConfigManager> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final RemoteConfigManager invoke() {
        // Touching the holder loads its class, whose static initializer builds INSTANCE once.
        RemoteConfigManager.SingletonHolder unused = RemoteConfigManager.SingletonHolder.Companion;
        return RemoteConfigManager.SingletonHolder.INSTANCE;
    }
}
