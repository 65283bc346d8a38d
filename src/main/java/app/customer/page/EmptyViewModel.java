/*
 * A ViewModel with no state or behavior beyond what the base class gives it.
 */
package app.customer.page;

import androidx.lifecycle.ViewModel;

public final class EmptyViewModel extends ViewModel {
}
