/*
 * Kotlin no-argument function that the owner's lazy property calls once to build the ValueSetter
 * tied to that owner.
 */
package app.util2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ValueSetterFactory extends Lambda<ValueSetter> implements Function0<ValueSetter> {
    public final ClickableLiveData owner;

    public ValueSetterFactory(ClickableLiveData clickableLiveData) {
        super(0);
        this.owner = clickableLiveData;
    }

    @Override
    public final ValueSetter invoke() {
        // Each call makes a new setter; the lazy wrapper ensures only one is made per owner.
        return new ValueSetter(this.owner);
    }
}
