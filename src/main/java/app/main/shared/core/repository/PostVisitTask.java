package app.main.shared.core.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import app.data.model.ResultLiveData;
import app.repository.RepositoryDependencies;

/**
 * Applied to a ResultLiveData: it marks loading, then records one view of postId (viewPost) and
 * posts the Boolean result or the error into it.
 */
public final class PostVisitTask extends Lambda implements Function1 {
   public final RepositoryDependencies dependencies;
   public final String postId;

   public PostVisitTask(RepositoryDependencies dependencies, String postId) {
      super(1);
      this.dependencies = dependencies;
      this.postId = postId;
   }

   @Override
   public Object invoke(Object o) {
      ResultLiveData liveResource = (ResultLiveData) o;
      Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
      liveResource.setLoading(0);
      dependencies.postApi.viewPost(postId).runCallback((FunctionCallback<Boolean>) (result, error) -> postResult(liveResource, result, error));
      return Unit.INSTANCE;
   }

   public static void postResult(ResultLiveData liveResource, Boolean result, ParseException error) {
      if (error == null) {
         liveResource.setSuccess(result);
      } else {
         liveResource.setError(error);
      }
   }
}
