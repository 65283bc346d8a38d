package app.core.livedata;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SingleEventLiveData<T> extends MutableLiveData<T> {
    public final AtomicBoolean pending = new AtomicBoolean(false);

    // Delivers the value only once per set/post.
    public static final void dispatchIfPending(SingleEventLiveData singleEventLiveData, Observer observer, Object obj) {
        Intrinsics.checkNotNullParameter(singleEventLiveData, "this$0");
        Intrinsics.checkNotNullParameter(observer, "$observer");
        // With several observers, only the first to run gets each value, because the others find
        // pending already cleared.
        if (singleEventLiveData.pending.compareAndSet(true, false)) {
            observer.onChanged(obj);
        }
    }

    @Override
    public void observe(LifecycleOwner lifecycleOwner, Observer<? super T> observer) {
        Intrinsics.checkNotNullParameter(lifecycleOwner, "owner");
        Intrinsics.checkNotNullParameter(observer, "observer");
        super.observe(lifecycleOwner, value -> dispatchIfPending(this, observer, value));
    }

    @Override
    public void postValue(T t) {
        // Set on the calling thread before posting, so a value posted off the main thread is still
        // pending when it is delivered.
        this.pending.set(true);
        super.postValue(t);
    }

    @Override
    public void setValue(T t) {
        this.pending.set(true);
        super.setValue(t);
    }
}
