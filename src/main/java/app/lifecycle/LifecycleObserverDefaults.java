/*
 * Supplies static no-op versions of the six DefaultLifecycleObserver callbacks. Each one takes the
 * observer as an explicit first argument instead of being called on it.
 */
package app.lifecycle;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleObserverDefaults {
    /**
     * Neither argument is read by any of these methods, so null is accepted without error and
     * calling them has no effect on the owner's lifecycle.
     */
    public static void onCreate(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }

    public static void onDestroy(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }

    public static void onPause(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }

    public static void onResume(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }

    public static void onStart(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }

    public static void onStop(DefaultLifecycleObserver defaultLifecycleObserver, LifecycleOwner lifecycleOwner) {
    }
}
