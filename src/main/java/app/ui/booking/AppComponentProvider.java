/*
 * Supplies the factory for the settings view model: each invoke calls AppComponent.create() and
 * returns its settingViewModelFactory(). DateTimeSettingFragment passes INSTANCE as its factory
 * producer.
 */
package app.ui.booking;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

/**
 * Factory producer for SettingSoldaDexViewModel. Every call builds a new AppComponent.
 */
public final class AppComponentProvider extends Lambda implements Function0 {
   public static final AppComponentProvider INSTANCE = new AppComponentProvider();

   public AppComponentProvider() {
      super(0);
   }

   @Override
   public Object invoke() {
      return ((AppComponent) AppComponent.create()).settingViewModelFactory();
   }
}
