/*
 * Marks the salon setup tutorial as finished in three chained asynchronous steps, each started
 * only from the previous one's callback. invoke sets loading and sends FINISHED to the server.
 * onTutorialProcessUpdated then fetches the current user with the profile included, and
 * onUserFetched sets showedBasicInitialSettings to 1 in the profile's tutorial JSON and saves it.
 * TutorialSaveCallback routes the save result to onProfileSaved, which posts to the same
 * ResultLiveData. An error at any step stops the chain and is posted instead.
 */
package app.repository;

import com.parse.FunctionCallback;
import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;
import com.parse.ParseUser;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONObject;

import app.booking.data.SalonSetupStep;
import app.data.model.ResultLiveData;
import app.util.BindingAdapters;

public final class TutorialFlagUpdater extends Lambda implements Function1 {
    public final RepositoryDependencies dependencies;

    public TutorialFlagUpdater(RepositoryDependencies repositoryDependencies) {
        super(1);
        this.dependencies = repositoryDependencies;
    }

    @Override
    public Object invoke(Object obj) {
        ResultLiveData resultLiveData = (ResultLiveData) obj;
        ResultLiveData.setLoadingWithDefault(resultLiveData, 0, 1, null);
        this.dependencies.tutorialApi.updateIxtetiaTutorialProcess(SalonSetupStep.FINISHED.toString()).runCallback((FunctionCallback<Boolean>) (result, exception) -> onTutorialProcessUpdated(resultLiveData, result, exception));
        return Unit.INSTANCE;
    }

    /**
     * Only the exception decides the branch; the Boolean returned by the server is not read.
     */
    public static final void onTutorialProcessUpdated(ResultLiveData resultLiveData, Boolean result, ParseException e) {
        if (e == null) {
            ParseQuery<ParseUser> query = ParseUser.getQuery();
            // Including profile fetches it together with the user, so onUserFetched can read its
            // tutorial field without another query.
            query.include("profile");
            ParseUser currentUser = ParseUser.getCurrentUser();
            query.getInBackground(currentUser == null ? null : currentUser.getObjectId(), (GetCallback<ParseUser>) (user, exception) -> onUserFetched(resultLiveData, user, exception));
            return;
        }
        resultLiveData.setError(e);
    }

    public static final void onUserFetched(ResultLiveData resultLiveData, ParseUser parseUser, ParseException e) {
        try {
            if (e == null) {
                JSONObject tutorial = null;
                ParseObject parseObject = parseUser == null ? null : parseUser.getParseObject("profile");
                if (parseObject != null) {
                    tutorial = parseObject.getJSONObject("tutorial");
                }
                // A profile with no tutorial object gets a fresh one, so the flag is still
                // written, with no other keys.
                if (tutorial == null) {
                    tutorial = new JSONObject();
                }
                tutorial.put("showedBasicInitialSettings", 1);
                if (parseObject != null) {
                    parseObject.put("tutorial", tutorial);
                }
                // Without a profile nothing is saved and an error is posted after
                // the loading state.
                if (parseObject == null) {
                    resultLiveData.setError(new ParseException(ParseException.OBJECT_NOT_FOUND, "profile not found"));
                    return;
                }
                parseObject.saveInBackground(new TutorialSaveCallback(resultLiveData));
                return;
            }
            resultLiveData.setError(e);
        } catch (Throwable thrown) {
            // JSONException from put is a checked exception, and this lets it escape the callback
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    public static final void onProfileSaved(ResultLiveData resultLiveData, ParseException exception) {
        if (exception == null) {
            // Success always carries TRUE rather than any value from the save.
            resultLiveData.setSuccess(Boolean.TRUE);
        } else {
            resultLiveData.setError(exception);
        }
    }

    // Rethrows checked exceptions (such as JSONException) without wrapping them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
