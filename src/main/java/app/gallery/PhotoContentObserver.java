/*
 * Adapts a ContentObserver to a Kotlin function: each onChange call is forwarded to
 * onChangeListener with its selfChange flag, and delivery goes through the Handler given to the
 * constructor.
 */
package app.gallery;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PhotoContentObserver extends ContentObserver {
    public final Function1<Boolean, Unit> onChangeListener;

    public PhotoContentObserver(Function1<? super Boolean, Unit> function1, Handler handler) {
        super(handler);
        this.onChangeListener = (Function1<Boolean, Unit>) function1;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.onChangeListener.invoke(selfChange);
    }
}
