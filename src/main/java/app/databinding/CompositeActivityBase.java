/*
 * Abstract supertype that joins the Hilt activity-component interfaces with the app's activity
 * injector and listener interfaces. One concrete component can then serve each listed entry point.
 * It declares no members of its own.
 */
package app.databinding;

import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponent;

import app.account.ActivityInjector;
import app.account.CustomActivityInjector;
import app.account.PreviewImageListener;
import app.activity.inject.GalleryMultiSelectInjector;
import app.activity.inject.IxtetiaUpdateInfoInjector;

public abstract class CompositeActivityBase implements ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint, FragmentComponentManager.FragmentComponentBuilderEntryPoint, GeneratedComponent, ActivityInjector, CustomActivityInjector, PreviewImageListener, GalleryMultiSelectInjector, IxtetiaUpdateInfoInjector {
}
