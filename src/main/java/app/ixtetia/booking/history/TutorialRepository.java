/*
 * Holds the api that the fetchers in this package call, and records that the schedule tutorial was
 * shown. markTutorialShown reads the user's profile object and takes or creates its tutorial JSON.
 * It then sets showedSchedule to 1, stores the JSON back and saves the profile in the background.
 */
package app.ixtetia.booking.history;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import org.json.JSONObject;

import app.api.proxy.ApiFactory;

import app.api.service.IxtetiaApi;

public final class TutorialRepository {

    public final IxtetiaApi api;

    public TutorialRepository() {
        ApiFactory factory = ApiFactory.getInstance();
        api = ApiFactory.getInstance().createPaymentApi();
    }

    public static final void markTutorialShown(ParseUser parseUser, ParseException parseException) {
        try {
            // A null user is ignored, and the passed ParseException is never inspected.
            if (parseUser != null) {
                ParseObject profile = parseUser.getParseObject("profile");
                JSONObject tutorial = null;

                if (profile != null) {
                    tutorial = profile.getJSONObject("tutorial");
                }

                // A profile without a tutorial field still gets a fresh object, so the flag can be
                // written.
                if (tutorial == null) {
                    tutorial = new JSONObject();
                }

                tutorial.put("showedSchedule", 1);

                // Without a profile the built JSON is discarded and nothing is saved.
                if (profile != null) {
                    profile.put("tutorial", tutorial);
                }

                if (profile != null) {
                    profile.saveInBackground();
                }
            }
        } catch (Throwable thrown) {
            // JSONObject.put declares the checked JSONException, and sneakyThrow lets it leave
            // this method unwrapped and undeclared.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown unchanged. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
