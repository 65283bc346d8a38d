/*
 * Shared Function1 used as the hideKeyboardSignal action of InputAutoMessageViewModel. It passes
 * Unit to the given callback once, and the observer of that signal in InputAutoMessageFragment
 * clears focus and hides the keyboard.
 */
package app.autoMessage.confirmation;

import app.util2.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HideKeyboardSignalLambda extends Lambda<Unit> implements Function1<ValueCallback<Unit>, Unit> {
    public static final HideKeyboardSignalLambda INSTANCE = new HideKeyboardSignalLambda();

    public HideKeyboardSignalLambda() {
        super(1);
    }

    @Override
    public Unit invoke(ValueCallback<Unit> receiver) {
        receiver.accept(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
