/*
 * Value callback given to ClickableLiveData's click handler; each accepted value is set on the
 * owning LiveData through emitValue.
 */
package app.util2;

public final class ValueSetter implements ValueCallback {
    public final ClickableLiveData owner;

    public ValueSetter(ClickableLiveData clickableLiveData) {
        this.owner = clickableLiveData;
    }

    @Override
    public void accept(Object t) {
        ClickableLiveData.emitValue(this.owner, t);
    }
}
