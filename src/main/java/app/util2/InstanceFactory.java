package app.util2;

import d.a0.b.Function0;
import d.a0.c.Lambda;

/**
 * Initializer for RemoteConfigManager.instance. It always returns the same holder INSTANCE.
 */
public final class InstanceFactory extends Lambda implements Function0<RemoteConfigManager> {
    public static final InstanceFactory INSTANCE = new InstanceFactory();

    public InstanceFactory() {
        super(0);
    }

    @Override
    public final RemoteConfigManager invoke() {
        RemoteConfigManager.SingletonHolder unused = RemoteConfigManager.SingletonHolder.Companion;
        return RemoteConfigManager.SingletonHolder.INSTANCE;
    }
}
