/*
 * Shared Function1 used as the resetSignal action of AutoMessageViewModel. When called with a
 * callback, it passes Unit to that callback once and returns Unit.
 */
package app.autoMessage.confirmation;

import app.util2.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ClearSignalLambda extends Lambda<Unit> implements Function1<ValueCallback<Unit>, Unit> {
    public static final ClearSignalLambda INSTANCE = new ClearSignalLambda();

    public ClearSignalLambda() {
        super(1);
    }

    @Override
    public Unit invoke(ValueCallback<Unit> receiver) {
        receiver.accept(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
