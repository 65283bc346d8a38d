package app.autoMessage.confirmation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import app.ui.binding2.ClickListenerBinding;

/**
 * Runs when the stub inflates. Clicks then go to resetSignal, which AutoMessageFragment routes to
 * onOpenSoldaDexSetting.
 */
public final class StubSetupAction extends Lambda<Unit> implements Function1<ClickListenerBinding, Unit> {
   public final AutoMessageFragment fragment;

   public StubSetupAction(AutoMessageFragment fragment) {
      super(1);
      this.fragment = fragment;
   }

   @Override
   public Unit invoke(ClickListenerBinding stub) {
      stub.setClickListener(this.fragment.getAutoMessageViewModel().resetSignal);
      return Unit.INSTANCE;
   }
}
