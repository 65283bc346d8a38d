/*
 * Wraps one page request as a one-argument function. invoke receives a ResultLiveData, marks it
 * loading and starts getMyPageSideIxtetia on the repository's api. When the request finishes,
 * onPageLoaded moves that same object to success with the page, or to error with the exception.
 */
package app.ixtetia.booking.history;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import app.data.model.ResultLiveData;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IxtetiaPageFetcher extends Lambda implements Function1 {

    public final TutorialRepository viewModel;

    public static final void onPageLoaded(ResultLiveData liveData, IxtetiaPageModel page, ParseException error) {
        // A null error is the only success signal, so the page is passed on as given, even if it
        // is null.
        if (error == null) {
            liveData.setSuccess(page);
        } else {
            liveData.setError(error);
        }
    }

    @Override
    public Object invoke(Object o) {
        ResultLiveData liveData = (ResultLiveData) o;
        liveData.setLoading(0);

        this.viewModel.api.getMyPageSideIxtetia().runCallback(
                (FunctionCallback<IxtetiaPageModel>) (page, error) -> onPageLoaded(liveData, page, error));
        return Unit.INSTANCE;
    }

    public IxtetiaPageFetcher(TutorialRepository viewModel) {
        // Arity 1 matches the single ResultLiveData argument that invoke casts.
        super(1);
        this.viewModel = viewModel;
    }
}
