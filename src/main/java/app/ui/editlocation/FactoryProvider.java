/*
 * Supplies the factory for EditLocationFragment's SalonViewModel, building a new AppComponent on
 * every call and taking its salonViewModelFactory.
 */
package app.ui.editlocation;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.di.AppComponent;

public final class FactoryProvider extends Lambda<ViewModelProvider.Factory> implements Function0<ViewModelProvider.Factory> {
    public static final FactoryProvider INSTANCE = new FactoryProvider();

    public FactoryProvider() {
        super(0);
    }

    @Override
    public final ViewModelProvider.Factory invoke() {
        return AppComponent.create().salonViewModelFactory();
    }
}
