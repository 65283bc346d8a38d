/*
 * Builds the ConfigViewModel factory: each invoke calls AppComponent.create() and passes the value
 * of its reminderScheduler provider to a new ConfigViewModelFactory.
 */
package app.ui.booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;
import app.viewmodel.ConfigViewModelFactory;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
   public static final ViewModelFactoryProvider INSTANCE = new ViewModelFactoryProvider();

   public ViewModelFactoryProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      AppComponent component = (AppComponent) AppComponent.create();
      return new ConfigViewModelFactory(component.reminderScheduler.get());
   }
}
