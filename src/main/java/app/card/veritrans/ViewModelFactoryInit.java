/*
 * Shared factory producer for the add-card ViewModel: each invoke calls AppComponent.create() and
 * wraps a new ApiProvider in a CardVeritransViewModelFactory. The factory creates a ViewModel only
 * when the fragment's store does not already hold one.
 */
package app.card.veritrans;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;
import app.repository.ApiProvider;

public final class ViewModelFactoryInit extends Lambda<ViewModelProvider.Factory>
        implements Function0<ViewModelProvider.Factory> {
    public static final ViewModelFactoryInit INSTANCE = new ViewModelFactoryInit();

    @Override
    public ViewModelProvider.Factory invoke() {
        AppComponent.create();
        return new CardVeritransViewModelFactory(new ApiProvider());
    }

    public ViewModelFactoryInit() {
        super(0);
    }
}
