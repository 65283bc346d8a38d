/*
 * Joins the Hilt ViewModel component and its view-model factories entry point in one abstract
 * supertype that declares no members.
 */
package app.databinding;

import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;

public abstract class CompositeDialogBase implements ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
}
