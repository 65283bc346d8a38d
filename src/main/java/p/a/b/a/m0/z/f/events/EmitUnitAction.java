/*
 * A shared one-argument function that passes Unit to the callback it receives; EventViewModel uses
 * it as the action of unitChannel.
 */
package p.a.b.a.m0.z.f.events;

import app.util2.ValueCallback;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class EmitUnitAction extends Lambda<Unit> implements Function1<ValueCallback<Unit>, Unit> {

    public static final EmitUnitAction INSTANCE = new EmitUnitAction();

    public EmitUnitAction() {
        // The arity 1 matches the single callback argument.
        super(1);
    }

    @Override
    public Unit invoke(final ValueCallback<Unit> valueCallback) {
        // A null callback makes this check throw before accept is called.
        Intrinsics.checkNotNullParameter(valueCallback, "$this$$receiver");
        valueCallback.accept(Unit.INSTANCE);
        return Unit.INSTANCE;
    }
}
