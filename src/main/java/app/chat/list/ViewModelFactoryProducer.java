/*
 * Builds the factory for ConversationsViewModel by creating an AppComponent and giving its
 * conversation repository to SupportViewModelFactory.
 */
package app.chat.list;

import androidx.lifecycle.ViewModelProvider;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class ViewModelFactoryProducer extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {

    static final ViewModelFactoryProducer INSTANCE = new ViewModelFactoryProducer();

    ViewModelFactoryProducer() {
        super(0);
    }

    @Override
    public ViewModelProvider.Factory invoke() {
        // A component is created on each invoke, and the repository comes from its provider's get.
        AppComponent appComponent = (AppComponent) AppComponent.create();
        return new SupportViewModelFactory(appComponent.conversationRepository.get());
    }
}
