/*
 * Shows the auto-message screen. The binding is inflated through the shared InflaterFunction and
 * then bound to a BannerViewModel. That model is created lazily in this fragment's own
 * ViewModelStore. Each value the model emits on its events LiveData, while the view lifecycle is
 * active, opens the request-decline-message screen in CustomActivity with an empty bundle. The
 * view cache is emptied whenever the view is destroyed.
 */
package app.ui.booking;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.account.AppBaseActivity;
import app.data.model.BindingFragment;
import app.ui.banner.model.BannerViewModel;
import app.ui.binding2.FragmentAutoMessageBinding;

public final class AutoMessageFragment extends BindingFragment<FragmentAutoMessageBinding> {

    /**
     * Built on the first getValue(), with the store supplied through FragmentProvider by this
     * fragment, so the model lives as long as this fragment's ViewModelStore.
     */
    public final Lazy viewModelLazy =
            FragmentViewModelLazyKt.createViewModelLazy(
                    this,
                    Reflection.getOrCreateKotlinClass(BannerViewModel.class),
                    new ViewModelStoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras,
                    new OwnerViewModelFactoryProvider(new FragmentProvider(this), this));

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public static final AutoMessageFragment newInstance() {
        return new AutoMessageFragment();
    }

    /**
     * Target of the events observer; the Unit payload is ignored, so each emission opens the
     * decline-message screen once.
     */
    public static final void onDeclineRequest(AutoMessageFragment fragment, Unit unit) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CustomActivity.startScreen(fragment.getContext(), CustomActivity.ScreenType.REQUEST_DECLINE_MESSAGE, BundleKt.bundleOf());
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentAutoMessageBinding> getBindingInflater() {
        return InflaterFunction.instance;
    }

    @Override
    public void onBindingCreated(FragmentAutoMessageBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The title is only set when getMainActivity() returns an activity.
        AppBaseActivity activity = getMainActivity();
        if (activity != null) {
            activity.setTitle(R.string.label_auto_message);
        }
        // Both calls read the same lazy instance, so the layout and the events observer work on
        // one model.
        binding.setItem((BannerViewModel) viewModelLazy.getValue());
        ((BannerViewModel) viewModelLazy.getValue()).events.observe(getViewLifecycleOwner(), u -> AutoMessageFragment.onDeclineRequest(AutoMessageFragment.this, u));
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }
}
