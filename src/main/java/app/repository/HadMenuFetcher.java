/*
 * Function applied to a ResultLiveData that marks it loading, sends the HAD_MENU setup step to the
 * profile API's tutorial update, and sets success or error on that same live data when the
 * callback fires.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.api.service.ProfileApi;
import app.booking.data.SalonSetupStep;
import app.data.model.ResultLiveData;

public final class HadMenuFetcher extends Lambda implements Function1 {
   public final RepositoryDependencies dependencies;

   /**
    * An error takes precedence. Otherwise success is true only for Boolean.TRUE, so null or false
    * both give false.
    */
   public static final void postResult(ResultLiveData liveResource, Boolean hadMenu, ParseException error) {
      Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
      if (error == null) {
         liveResource.setSuccess(Intrinsics.areEqual(hadMenu, Boolean.TRUE));
      } else {
         liveResource.setError(error);
      }
   }

   @Override
   public Object invoke(Object o) {
      ResultLiveData liveResource = (ResultLiveData) o;
      Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
      // Loading is set before the request starts, so observers see it before any result.
      ResultLiveData.setLoadingWithDefault(liveResource, 0, 1, null);
      ProfileApi tutorialApi = dependencies.tutorialApi;
      // The step is sent as the enum constant's string form.
      String step = SalonSetupStep.HAD_MENU.toString();
      Intrinsics.checkNotNullExpressionValue(step, "HAD_MENU.toString()");
      tutorialApi.updateIxtetiaTutorialProcess(step).runCallback((FunctionCallback<Boolean>) (hadMenu, error) -> postResult(liveResource, hadMenu, error));
      return Unit.INSTANCE;
   }

   public HadMenuFetcher(RepositoryDependencies dependencies) {
      super(1);
      this.dependencies = dependencies;
   }
}
