/*
 * Holds a boolean flag that starts false, an enabled flag that starts true, a Unit event stream
 * and three ClickableLiveData channels. Each read-only LiveData field points to the same object as
 * its mutable twin, so observers see every value set on it. Channels A and B both read the shared
 * deliverImmediately flag when they fire, while unitChannel always calls its callback.
 */
package p.a.b.a.m0.z.f.events;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.util2.ClickableLiveData;
import app.util2.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EventViewModel extends ViewModel {

    public final MutableLiveData<Boolean> mutableBoolean = new MutableLiveData<>(false);
    public final LiveData<Boolean> booleanLiveData;

    public final MutableLiveData<Boolean> mutableEnabled;
    public final LiveData<Boolean> enabledLiveData;

    public final MutableLiveData<Unit> mutableEvent;
    public final LiveData<Unit> eventLiveData;

    public final ClickableLiveData<Unit> eventChannelA;
    public final ClickableLiveData<Unit> eventChannelB;
    public final ClickableLiveData<Unit> unitChannel;

    // When false, events are posted to mutableEvent instead of the callback
    public boolean deliverImmediately = true;

    public EventViewModel() {
        // The read-only fields are assigned the mutable instances themselves, not copies, so
        // outside code observes them but gets no setter through this type.
        booleanLiveData = mutableBoolean;

        mutableEnabled = new MutableLiveData<>(true);
        enabledLiveData = mutableEnabled;

        mutableEvent = new MutableLiveData<>();
        eventLiveData = mutableEvent;

        eventChannelA = new ClickableLiveData<>(0, new Function1<ValueCallback<Unit>, Unit>() {
            @Override
            public Unit invoke(ValueCallback<Unit> callback) {
                // With the default of true, the callback runs at once; setting the flag to false
                // routes every A and B event to eventLiveData instead.
                if (deliverImmediately) {
                    callback.accept(Unit.INSTANCE);
                } else {
                    // LiveData.setValue must run on the main thread, so these channels must fire
                    // there when deferring.
                    mutableEvent.setValue(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }, 1);

        eventChannelB = new ClickableLiveData<>(0, new Function1<ValueCallback<Unit>, Unit>() {
            @Override
            public Unit invoke(ValueCallback<Unit> callback) {
                if (deliverImmediately) {
                    callback.accept(Unit.INSTANCE);
                } else {
                    mutableEvent.setValue(Unit.INSTANCE);
                }
                return Unit.INSTANCE;
            }
        }, 1);

        // unitChannel ignores deliverImmediately and always delivers through the callback.
        unitChannel = new ClickableLiveData<>(0, EmitUnitAction.INSTANCE, 1);
    }
}
