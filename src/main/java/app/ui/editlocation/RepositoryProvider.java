/*
 * Shared as the INSTANCE singleton, which EditLocationFragment passes as the factory producer for
 * settingViewModel, so that model's factory comes from a fresh component's
 * settingViewModelFactory.
 */
package app.ui.editlocation;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

/**
 * Supplies the factory for SettingSoldaDexViewModel. Each call builds a new AppComponent.
 */
public final class RepositoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final RepositoryProvider INSTANCE = new RepositoryProvider();

    public RepositoryProvider() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return AppComponent.create().settingViewModelFactory();
    }
}
