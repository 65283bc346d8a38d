/*
 * Holds a fragment's helper function objects and two shared listener slots. On each call, the
 * provider classes produce one of four things: a view-model factory built from the app component's
 * region repository, a fixed fragment, a ViewModelProvider.Factory, or a ViewModelStore. The
 * object providers make a new binding, a new PostLocationListAdapter2 or a new StationListAdapter.
 * The companion slots are static, and FilterBottomSheetFragment writes and clears them across its
 * instances.
 */
package app.filter.sheet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import app.di.AppComponent
import app.ui.binding2.FragmentFilterPostLocationBinding

class SearchFilterSheet : Fragment() {
    class FilterRepositoryProvider : () -> AreaSearchViewModelFactory {
        override fun invoke(): AreaSearchViewModelFactory {
            // AppComponent.create() runs on every invoke, so each call builds a new component and
            // a new factory.
            return AppComponent.create().let {
                AreaSearchViewModelFactory(it.regionRepository.get())
            }
        }
    }

    class FragmentProvider constructor(private val fragment: Fragment) :
        () -> Fragment {
        override fun invoke(): Fragment {
            return fragment
        }
    }

    class FragmentViewModelFactoryProvider constructor(
        private val producer: () -> Any,
        private val fragment: Fragment
    ) : () -> ViewModelProvider.Factory {
        override fun invoke(): ViewModelProvider.Factory {
            val ownerProducer = producer
            val storeOwner = ownerProducer()
            // Uses the owner's own default factory when it offers one; otherwise it uses the given
            // fragment's default factory.
            return if (storeOwner is HasDefaultViewModelProviderFactory)
                (storeOwner as HasDefaultViewModelProviderFactory).getDefaultViewModelProviderFactory()
            else fragment.defaultViewModelProviderFactory
        }
    }

    class FragmentViewModelStoreProvider constructor(
        private val producer: () -> Any
    ) : () -> ViewModelStore {
        override fun invoke(): ViewModelStore {
            val ownerProducer = producer
            // The producer must return a ViewModelStoreOwner; any other value makes the cast
            // throw.
            return (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
    }

    object PostLocationBindingInflater : Function3<LayoutInflater, ViewGroup?, Boolean, FragmentFilterPostLocationBinding> {
        override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentFilterPostLocationBinding {
            return FragmentFilterPostLocationBinding.inflate(p1, p2, p3)
        }
    }

    object PostLocationAdapterProvider : () -> PostLocationListAdapter2 {
        override fun invoke(): PostLocationListAdapter2 {
            return PostLocationListAdapter2()
        }
    }

    object StationAdapterProvider : () -> StationListAdapter {
        override fun invoke(): StationListAdapter {
            return StationListAdapter()
        }
    }

    /**
     * FilterBottomSheetFragment implements this: applying forwards the filter to its
     * filterApplier, and onDismiss closes the sheet.
     */
    interface FilterListener {
        fun onFilterApplied(filterString: String?, isFilterApplied: Boolean, bundle: Bundle?)
        fun onDismiss()
    }

    companion object {
        /**
         * Both slots are static. A sheet clears a slot only while the slot still holds that
         * sheet's own listener.
         */
        var onFinishListener: OnFinishListener? = null
        var filterListener: FilterListener? = null
    }
}
