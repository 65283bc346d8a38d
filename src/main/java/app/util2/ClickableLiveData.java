/*
 * Turns view clicks into LiveData values. onClick passes each click through
 * ViewUtils.isClickAllowed with the debounce, then hands the callback a ValueSetter that the
 * callback can use to publish a value. ValueSetterFactory builds that setter lazily, and emitValue
 * is its way to reach the protected setValue.
 */
package app.util2;

import android.view.View;

import androidx.lifecycle.LiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class ClickableLiveData<T> extends LiveData<T> implements View.OnClickListener {
    public final Function1<ValueCallback<T>, Unit> callback;
    public final int debounceMillis;
    public final kotlin.Lazy emitterLazy;

    /**
     * A worked case: mask 1 with 50 gives 300 ms, while mask 0 with 50 keeps 50 ms.
     */
    public ClickableLiveData(int debounceMillis, Function1 callback, int defaultsMask) {
        Intrinsics.checkNotNullParameter(callback, "callback");
        // Bit 0 of the mask selects the default debounce of 300 ms
        int debounce = (defaultsMask & 1) != 0 ? 300 : debounceMillis;
        this.debounceMillis = debounce;
        this.callback = callback;
        // The lazy holder builds one ValueSetter on the first allowed click and reuses it for
        // every later click.
        this.emitterLazy = LazyKt.lazy(new ValueSetterFactory(this));
    }

    // Gives ValueSetter access to LiveData's protected setValue
    public static final void emitValue(ClickableLiveData liveData, Object value) {
        // LiveData.setValue must run on the main thread.
        liveData.setValue(value);
    }

    @Override
    public void onClick(View view) {
        if (ViewUtils.isClickAllowed(view, this.debounceMillis)) {
            this.callback.invoke((ValueSetter) this.emitterLazy.getValue());
        }
    }
}
