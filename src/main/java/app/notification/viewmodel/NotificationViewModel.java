/*
 * View model that keeps the repository and three ClickEventSource fields for results, errors and
 * loading. Each is created once in the constructor and, being final, lasts as long as the view
 * model.
 */
package app.notification.viewmodel;

import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;

import app.data.model.ClickEventSource;

public final class NotificationViewModel extends ViewModel {
    public final ClickEventSource errorState;
    public final ClickEventSource loadState;
    public final NotificationRepository repository;
    public final ClickEventSource resultState;

    public NotificationViewModel(NotificationRepository repository) {
        Intrinsics.checkNotNullParameter(repository, "repository");
        this.repository = repository;
        this.resultState = new ClickEventSource();
        this.errorState = new ClickEventSource();
        this.loadState = new ClickEventSource();
    }
}
