/*
 * Singleton zero-argument function that, each time it is invoked, creates the app component and
 * returns a new search view-model factory wrapping that component's conversation repository.
 */
package app.conversation.search;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class ViewModelFactoryInitializer extends Lambda implements Function0 {
    public static final ViewModelFactoryInitializer instance = new ViewModelFactoryInitializer();
    public Object invoke() {
        return new SearchViewModelFactory(((AppComponent) AppComponent.create()).conversationRepository.get());
    }

    public ViewModelFactoryInitializer() {

        super(0);
    }
}
