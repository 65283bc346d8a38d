/*
 * Static helper that returns a registry owner's Lifecycle by calling the owner's own getLifecycle.
 */
package app.lifecycle;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistryOwner;

public final class LifecycleOwnerDefaults {
    @NonNull
    public static Lifecycle getLifecycle(LifecycleRegistryOwner lifecycleRegistryOwner) {
        // A null owner throws NullPointerException here, and the @NonNull promise holds only as
        // far as the owner's implementation keeps it.
        return lifecycleRegistryOwner.getLifecycle();
    }
}
