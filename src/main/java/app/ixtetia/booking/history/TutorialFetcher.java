/*
 * Loads the same page model as the page fetcher but publishes only its tutorial part. invoke marks
 * the ResultLiveData loading and starts getMyPageSideIxtetia. onTutorialLoaded then sets success
 * with page.getTutorial(), or error with the exception.
 */
package app.ixtetia.booking.history;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import jp.co.calralix.sybetix.model.gson.IxtetiaPageModel;

import app.data.model.ResultLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TutorialFetcher extends Lambda implements Function1 {

    public final TutorialRepository viewModel;

    public static final void onTutorialLoaded(ResultLiveData liveData, IxtetiaPageModel page, ParseException error) {
        if (error == null) {
            // Success assumes a non-null page whenever error is null, because getTutorial is
            // called on it directly.
            liveData.setSuccess(page.getTutorial());
        } else {
            liveData.setError(error);
        }
    }

    @Override
    public Object invoke(Object o) {
        ResultLiveData liveData = (ResultLiveData) o;
        liveData.setLoading(0);

        // Same request as IxtetiaPageFetcher, so each fetcher makes its own call.
        this.viewModel.api.getMyPageSideIxtetia().runCallback(
                (FunctionCallback<IxtetiaPageModel>) (page, error) -> onTutorialLoaded(liveData, page, error));
        return Unit.INSTANCE;
    }

    public TutorialFetcher(TutorialRepository viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
