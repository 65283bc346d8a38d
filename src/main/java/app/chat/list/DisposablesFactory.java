/*
 * Returns a new, empty RxJava CompositeDisposable on each invoke; ChatListFragment passes the
 * shared INSTANCE to its lazy disposables, so it runs once per fragment.
 */
package app.chat.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DisposablesFactory extends Lambda<io.reactivex.disposables.CompositeDisposable> implements Function0<io.reactivex.disposables.CompositeDisposable> {

    static final DisposablesFactory INSTANCE = new DisposablesFactory();

    DisposablesFactory() {
        super(0);
    }

    @Override
    public io.reactivex.disposables.CompositeDisposable invoke() {
        return new io.reactivex.disposables.CompositeDisposable();
    }
}
