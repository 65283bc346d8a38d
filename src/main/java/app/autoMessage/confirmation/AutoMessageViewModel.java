/*
 * Holds the auto-message being confirmed and derives UI state from it. updateMessage stores the
 * message and recomputes enabledState, while focusState is set from outside. Each of the two
 * Boolean streams is mapped to an alpha of 1.0 or disabledAlpha. messageSignal hands the current
 * message text to whatever triggers it, and resetSignal emits Unit. Each read-only LiveData field
 * is the same object as its mutable counterpart, exposed under the narrower type.
 */
package app.autoMessage.confirmation;

import androidx.arch.core.util.Function;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import app.util2.ClickableLiveData;
import app.util2.ValueCallback;

import jp.co.calralix.sybetix.model.gson.AutoMessage;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AutoMessageViewModel extends ViewModel {
    public final MutableLiveData<AutoMessage> autoMessage = new MutableLiveData<>();
    public final LiveData<AutoMessage> autoMessageData;
    public final ClickableLiveData<Unit> resetSignal;
    public final ClickableLiveData<String> messageSignal;
    public final float disabledAlpha;
    public final MutableLiveData<Boolean> enabledState;
    public final LiveData<Boolean> enabledData;
    public final LiveData<Float> enabledAlpha;
    public final MutableLiveData<Boolean> focusState;
    public final LiveData<Boolean> focusData;
    public final LiveData<Float> focusAlpha;

    /**
     * Returns the stored message text, or an empty string when no message is set or its text is
     * null, so callers never receive null.
     */
    public final String getMessageText() {
        AutoMessage value = this.autoMessageData.getValue();
        String message;
        if (value == null) {
            message = null;
        } else {
            message = value.getMessage();
        }
        return message == null ? "" : message;
    }

    /**
     * message must be non-null, since isAutoMessageEnabled is called on it. enabledState becomes
     * true only when focusState currently holds true and the message has auto-messaging enabled;
     * an unset focus counts as false. autoMessage is set first, so enabledState observers already
     * see the new message.
     */
    public final void updateMessage(AutoMessage message) {
        this.autoMessage.setValue(message);
        MutableLiveData<Boolean> state = this.enabledState;
        Boolean focused = this.focusState.getValue();
        state.setValue((focused == null ? false : focused.booleanValue()) && message.isAutoMessageEnabled());
    }

    public AutoMessageViewModel() {
        this.autoMessageData = this.autoMessage;
        this.resetSignal = new ClickableLiveData<>(0, ClearSignalLambda.INSTANCE, 1);
        // Called with a callback when the signal fires; it passes the current message text, and
        // does nothing when the message or its text is null.
        this.messageSignal = new ClickableLiveData<>(0, new Function1<ValueCallback<String>, Unit>() {
            @Override
            public Unit invoke(ValueCallback<String> receiver) {
                AutoMessage msg = AutoMessageViewModel.this.autoMessage.getValue();
                if (msg != null) {
                    String message = msg.getMessage();
                    if (message != null) {
                        receiver.accept(message);
                    }
                }
                return Unit.INSTANCE;
            }
        }, 1);
        // Opacity for a false state, read by both alpha mappings: false gives 0.2 and true gives
        // 1.0.
        this.disabledAlpha = 0.2F;
        // Starts false, so enabledAlpha yields 0.2 as soon as it is observed.
        this.enabledState = new MutableLiveData<>(Boolean.FALSE);
        this.enabledData = this.enabledState;
        LiveData<Float> alpha = Transformations.map(this.enabledState, new Function1<Boolean, Float>() {
            @Override
            public final Float invoke(Boolean enabled) {
                return enabled.booleanValue() ? 1.0F : AutoMessageViewModel.this.disabledAlpha;
            }
        });
        this.enabledAlpha = alpha;
        // Has no initial value, so focusAlpha emits nothing until focusState is first set. Values
        // must be non-null because the mapping unboxes them.
        this.focusState = new MutableLiveData<>();
        this.focusData = this.focusState;
        alpha = Transformations.map(this.focusState, new Function1<Boolean, Float>() {
            @Override
            public final Float invoke(Boolean focused) {
                return focused.booleanValue() ? 1.0F : AutoMessageViewModel.this.disabledAlpha;
            }
        });
        this.focusAlpha = alpha;
    }
}
