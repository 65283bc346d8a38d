package app.ui.list;

import d.a0.b.a;
import d.a0.c.m_2;

import app.util2.HorizontalSwipeInterceptor;

/**
 * IxtetiaListAdapter keeps the result in one delegate and attaches it to every row's lists.
 */
public final class TouchListenerFactory extends m_2 implements a {
    public static final TouchListenerFactory INSTANCE = new TouchListenerFactory();

    public TouchListenerFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new HorizontalSwipeInterceptor();
    }
}
