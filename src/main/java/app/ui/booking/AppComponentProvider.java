package app.ui.booking;

import d.a0.b.Function0;
import d.a0.c.Lambda;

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
      return ((AppComponent) AppComponent.create()).createCalendarSync();
   }
}
