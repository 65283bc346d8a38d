/*
 * Holds one Unit-valued ClickableLiveData, set up with the shared InitEventAction.
 */
package app.ui.banner.model;

import androidx.lifecycle.ViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.util2.ClickableLiveData;
import app.util2.ValueCallback;

public final class BannerViewModel extends ViewModel {

    public final ClickableLiveData<Unit> events;

    public BannerViewModel() {
        this.events = new ClickableLiveData<>(0, InitEventAction.INSTANCE, 1);
    }

    //Action
    public static final class InitEventAction extends Lambda implements Function1 {
        //Static Instance
        public static final InitEventAction INSTANCE = new InitEventAction();

        public InitEventAction() {
            super(1);
        }

        /**
         * Pushes Unit.INSTANCE into the callback it is given; the value carries no data, only the
         * fact that something happened.
         */
        public final void invoke(ValueCallback callback) {
            Intrinsics.checkNotNullParameter(callback, "$this$$receiver");
            callback.accept(Unit.INSTANCE);
        }

        @Override
        public Object invoke(Object receiver) {
            invoke((ValueCallback) receiver);
            return Unit.INSTANCE;
        }
    }
}
