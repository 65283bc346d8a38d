package app.repository;

import android.database.ContentObserver;
import android.os.Handler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Forwards onChange to a listener. The Handler passed to the constructor determines the thread
 * that onChange runs on.
 */
public final class ContentObserverAdapter extends ContentObserver {

    public final Function1<Boolean, Unit> listener;

    public ContentObserverAdapter(Function1 function1, Handler handler) {
        super(handler);
        this.listener = function1;
    }

    @Override
    public void onChange(boolean selfChange) {
        this.listener.invoke(Boolean.valueOf(selfChange));
    }
}
