package app.chat.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Supplies the fragment's disposables container; the lazy calls it once, on first access.
 */
final class DisposablesFactory extends Lambda<n.d.i.a> implements Function0<n.d.i.a> {

    static final DisposablesFactory INSTANCE = new DisposablesFactory();

    DisposablesFactory() {
        super(0);
    }

    @Override
    public n.d.i.a invoke() {
        return new n.d.i.a();
    }
}
