/*
 * Function applied to a ResultLiveData that marks it loading, asks the post API for the detail of
 * the captured post id, and sets success or error on the same live data when the callback fires.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import jp.co.calralix.sybetix.model.gson.PostDetail;

import app.data.model.ResultLiveData;

public final class PostDetailFetcher extends Lambda implements Function1 {
   public final RepositoryDependencies dependencies;
   public final String postId;

   /**
    * A non-null error wins and the detail is dropped; otherwise the detail is set as success even
    * if it is null.
    */
   public static final void postResult(ResultLiveData liveResource, PostDetail detail, ParseException error) {
      Intrinsics.checkNotNullParameter(liveResource, "$this_liveResource");
      if (error == null) {
         liveResource.setSuccess(detail);
      } else {
         liveResource.setError(error);
      }
   }

   @Override
   public Object invoke(Object o) {
      ResultLiveData liveResource = (ResultLiveData) o;
      Intrinsics.checkNotNullParameter(liveResource, "$this$liveResource");
      liveResource.setLoading(0);
      // The callback keeps a reference to liveResource, so the result arrives after invoke has
      // returned.
      dependencies.postApi.getPostDetail(postId).runCallback((FunctionCallback<PostDetail>) (detail, error) -> postResult(liveResource, detail, error));
      return Unit.INSTANCE;
   }

   public PostDetailFetcher(RepositoryDependencies dependencies, String postId) {
      super(1);
      this.dependencies = dependencies;
      this.postId = postId;
   }
}
