package app.ui.list;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util2.HorizontalSwipeInterceptor;

/**
 * IxtetiaListAdapter keeps the result in one delegate and attaches it to every row's lists.
 */
public final class TouchListenerFactory extends Lambda implements Function0 {
    public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

    public TouchListenerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HorizontalSwipeInterceptor();
    }
}
