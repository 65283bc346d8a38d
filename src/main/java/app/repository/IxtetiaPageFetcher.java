/*
 * Function applied to a ResultLiveData, using the user API from the shared dependencies. The
 * callback writes success or error into the same live data that was marked loading, after the
 * request completes.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import app.data.model.ResultLiveData;

/**
 * Applied to a ResultLiveData: it marks loading, then fetches the current ixtetia page into it.
 */
public final class IxtetiaPageFetcher extends Lambda implements Function1 {
   public final RepositoryDependencies dependencies;

   /**
    * A non-null error wins and the model is dropped; otherwise the model is set as success even if
    * it is null.
    */
   public static final void postResult(ResultLiveData liveResource, IxtetiaPageModel model, ParseException error) {
      Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
      if (error == null) {
         liveResource.setSuccess(model);
      } else {
         liveResource.setError(error);
      }
   }

   @Override
   public Object invoke(Object o) {
      ResultLiveData liveResource = (ResultLiveData) o;
      Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
      ResultLiveData.setLoadingWithDefault(liveResource, 0, 1, null);
      // The callback keeps a reference to liveResource, so the result lands on it later, after
      // invoke has already returned Unit.
      dependencies.userApi.getMyPageSideIxtetia().runCallback((FunctionCallback<IxtetiaPageModel>) (model, error) -> postResult(liveResource, model, error));
      return Unit.INSTANCE;
   }

   public IxtetiaPageFetcher(RepositoryDependencies dependencies) {
      super(1);
      this.dependencies = dependencies;
   }
}
