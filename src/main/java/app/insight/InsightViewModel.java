/*
 * Holds the repository used to load insights and two click event sources that the fragment
 * observes. One opens the promotion link and the other opens design insights.
 */
package app.insight;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.ClickEventSource;

public final class InsightViewModel extends ViewModel {
    public final InsightRepository repository;
    public final ClickEventSource insightResource;
    public final ClickEventSource navigationEvent;

    public InsightViewModel(InsightRepository insightRepository) {
        Intrinsics.checkNotNullParameter(insightRepository, "repository");
        this.repository = insightRepository;
        this.insightResource = new ClickEventSource();
        this.navigationEvent = new ClickEventSource();
    }
}
