package app.repository;

import app.api.service.ProfileApi;
import app.api.service.SalonPopupApi;

/**
 * ProfileApi is held as tutorialProcessApiService and SalonPopupApi as
 * userQuestionnaireAnswersApiService.
 */
public final class OnboardingRepository {

    public final ProfileApi tutorialProcessApiService;

    public final SalonPopupApi userQuestionnaireAnswersApiService;

    public OnboardingRepository(ProfileApi profileApi, SalonPopupApi salonPopupApi) {
        this.tutorialProcessApiService = profileApi;
        this.userQuestionnaireAnswersApiService = salonPopupApi;
    }
}
