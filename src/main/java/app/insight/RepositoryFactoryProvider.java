/*
 * A shared function that, on each call, takes the insight repository from the app component and
 * wraps it in a new InsightViewModelFactory. The fragment passes it as its view model factory
 * producer.
 */
package app.insight;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class RepositoryFactoryProvider extends Lambda implements Function0 {
    public static final RepositoryFactoryProvider INSTANCE = new RepositoryFactoryProvider();

    public RepositoryFactoryProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        AppComponent appComponent = (AppComponent) AppComponent.getInstance();
        return new InsightViewModelFactory(appComponent.insightRepository.get());
    }
}
