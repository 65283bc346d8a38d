/*
 * Coroutine body that loads the banner for CustomerDesignsViewModel and reports it through a
 * result sink. It first emits loading. It then uses the view model's cached banner if one is set;
 * otherwise it reads systemBannerInfo.postDetail from the current ParseConfig and parses it into a
 * BannerDetail with Gson. Only a banner that passes CustomerDesignsViewModel.isBannerValid is
 * delivered. An invalid banner or a JSON failure is delivered as a null success, and any other
 * exception is delivered as an error.
 */
package app.customer.design;

import com.parse.ParseConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import jp.co.calralix.sybetix.model.gson.BannerDetail;

import com.google.gson.Gson;

import app.util.BindingAdapters;

import org.json.JSONException;
import org.json.JSONObject;

import app.data.model.ResultCallback;
import app.data.model.ScopedResultSink;
import kotlin.ResultKt;

@DebugMetadata(c = "jp.co.calralix.sybetix.view.customer.design.CustomerDesignsViewModel$getBanner$1", f = "CustomerDesignsViewModel.kt", l = {}, m = "invokeSuspend")
public final class BannerFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    // The sink given to invoke or create; invokeSuspend casts it to ScopedResultSink, so any other
    // type fails there.
    public Object resultValue;
    public final CustomerDesignsViewModel viewModel;

    public BannerFetchCoroutine(CustomerDesignsViewModel viewModel, Continuation<? super BannerFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public Object invoke(Object o, Object o1) {
        ScopedResultSink resultSink = (ScopedResultSink) o;
        Continuation continuation = (Continuation) o1;
        // Each invoke builds a fresh instance, so the stored sink belongs to one run only.
        BannerFetchCoroutine coroutine = new BannerFetchCoroutine(this.viewModel, continuation);
        coroutine.resultValue = resultSink;
        return coroutine.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation<Unit> create(Object resultValue, Continuation<?> continuation) {
        BannerFetchCoroutine coroutine = new BannerFetchCoroutine(this.viewModel, (Continuation) continuation);
        coroutine.resultValue = resultValue;
        return (Continuation<Unit>) (Continuation) coroutine;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure result, before any work starts.
        ResultKt.throwOnFailure(o);
        ResultCallback resultCallback = (ScopedResultSink) this.resultValue;
        BindingAdapters.emitLoading(resultCallback, 0, 1, null);
        CustomerDesignsViewModel viewModel = this.viewModel;
        BannerDetail banner = viewModel.banner;
        // The parsed banner is not stored back into viewModel.banner, so every run without a
        // cached banner reads the config again.
        if (banner == null) {
            try {
                JSONObject jsonObject = ParseConfig.get().getJSONObject("systemBannerInfo");
                JSONObject object = jsonObject == null ? null : jsonObject.getJSONObject("postDetail");
                // A missing systemBannerInfo gives null and falls through to an empty object. A
                // missing postDetail makes org.json's getJSONObject throw JSONException, which is
                // caught below.
                JSONObject bannerDetailJson = object == null ? new JSONObject() : object;
                Gson gson = new Gson();
                // BannerDetail created here
                BannerDetail generated = gson.fromJson(bannerDetailJson.toString(), BannerDetail.class);
                if (CustomerDesignsViewModel.isBannerValid(this.viewModel, generated)) {
                    resultCallback.onSuccess(generated);
                } else {
                    resultCallback.onSuccess(null);
                }
            } catch (JSONException ignored) {
                resultCallback.onSuccess(null);
            } catch (Exception e) {
                resultCallback.onError(e);
            }
        } else if (CustomerDesignsViewModel.isBannerValid(viewModel, banner)) {
            resultCallback.onSuccess(banner);
        } else {
            resultCallback.onSuccess(null);
        }
        return Unit.INSTANCE;
    }
}
