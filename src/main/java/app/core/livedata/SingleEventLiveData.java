/*
 * Makes every observer added through observe receive each setValue or postValue at most once. Each
 * set or post raises an atomic pending flag, and the first wrapped observer to receive the value
 * clears it with compareAndSet before passing the value on.
 */
package app.core.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Delivers the value only once per set/post.
    public static final void dispatchIfPending(SingleEventLiveData liveData, Observer observer, Object value) {
        Intrinsics.checkNotNullParameter(liveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // Once the first delivery clears the flag, a later redelivery of the same value skips it,
        // for example when a lifecycle restarts. Any other observer of that value skips it too.
        if (liveData.pending.compareAndSet(true, false)) {
            observer.onChanged(value);
        }
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(lifecycleOwner, value -> dispatchIfPending(this, observer, value));
    }

    @Override
    public void postValue(T value) {
        this.pending.set(true);
        super.postValue(value);
    }

    @Override
    public void setValue(T value) {
        this.pending.set(true);
        super.setValue(value);
    }
}
