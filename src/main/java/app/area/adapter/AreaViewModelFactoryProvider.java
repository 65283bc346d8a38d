/*
 * Builds the AreaListViewModelFactory for AreaListFragment, calling AppComponent.create() on each
 * invocation and passing the repository from its regionRepository provider.
 */
package app.area.adapter;

import app.di.AppComponent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AreaViewModelFactoryProvider extends Lambda<AreaListViewModelFactory> implements Function0<AreaListViewModelFactory> {

    public static final AreaViewModelFactoryProvider INSTANCE = new AreaViewModelFactoryProvider();

    public AreaViewModelFactoryProvider() {
        super(0);
    }

    @Override
    public AreaListViewModelFactory invoke() {
        AppComponent component = (AppComponent) AppComponent.create();
        return new AreaListViewModelFactory(component.regionRepository.get());
    }
}
