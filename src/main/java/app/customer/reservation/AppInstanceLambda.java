/*
 * A zero-argument function object whose invoke returns the application's singleton instance; the
 * shared INSTANCE lets callers pass it to lazy initialisers without a new allocation.
 */
package app.customer.reservation;

import jp.co.calralix.sybetix.SybetixApplication;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AppInstanceLambda extends Lambda implements Function0 {
   public static final AppInstanceLambda INSTANCE = new AppInstanceLambda();

   public AppInstanceLambda() {
      super(0);
   }

   @Override
   public Object invoke() {
      return SybetixApplication.getInstance();
   }
}
