/*
 * Reads the tutorialProcess string from a fetched ParseUser and resumes a coroutine with the
 * screen index to continue at. A null user or a missing value falls back to the INITIAL setup
 * step. The step name is turned into a SalonSetupStep and its ordinal chooses the index, while a
 * fetch error resumes the coroutine with a failure.
 */
package app.repository;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseUser;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import app.booking.data.SalonSetupStep;
import app.type.ScreenField;
import kotlin.ResultKt;

public final class TutorialStateCallback<T extends ParseObject> implements GetCallback<ParseUser> {
    public final Continuation<Integer> continuation;

    public TutorialStateCallback(Continuation<? super Integer> continuation) {
        this.continuation = (Continuation<Integer>) continuation;
    }

    @Override // com.parse.GetCallback
    public void done(ParseUser parseUser, ParseException parseException) {
        if (parseException == null) {
            String tutorialProcess = parseUser == null ? null : parseUser.getString("tutorialProcess");
            // The fallback is the INITIAL name, so a user with no saved progress is handled like
            // one at that step.
            if (tutorialProcess == null) {
                String salonSetupStep = SalonSetupStep.INITIAL.toString();
                Intrinsics.checkNotNullExpressionValue(salonSetupStep, "INITIAL.toString()");
                tutorialProcess = salonSetupStep;
            }
            // resumes with the screen index to continue the tutorial at, -1 for none
            int ordinal = SalonSetupStep.valueOf(tutorialProcess).ordinal();
            // Ordinals map as 0 to -1, 1 to 12, 2 to 1, 3 to 13 and any higher ordinal to -1; for
            // example, a stored step with ordinal 2 resumes with 1.
            if (ordinal == 0) {
                Continuation<Integer> continuation = this.continuation;
                ScreenField field = ScreenField.INPUT_FULL_NAME;
                continuation.resumeWith(-1);
            } else if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        this.continuation.resumeWith(-1);
                        return;
                    }
                    Continuation<Integer> continuation = this.continuation;
                    ScreenField field = ScreenField.SELECT_PROFILE_PICTURE;
                    continuation.resumeWith(13);
                    return;
                }
                Continuation<Integer> continuation = this.continuation;
                ScreenField field = ScreenField.INPUT_SALON_NAME;
                continuation.resumeWith(1);
            } else {
                Continuation<Integer> continuation = this.continuation;
                ScreenField field = ScreenField.SELECT_PROFILE_PICTURE;
                continuation.resumeWith(12);
            }
        } else {
            this.continuation.resumeWith(ResultKt.createFailure(parseException));
        }
    }
}
