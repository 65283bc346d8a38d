/*
 * Binds a contact screen to its processor view model and opens an external page on tap. The
 * processor emits click events, and each click asks it to prepare a URL. The resulting loading,
 * error or success states toggle a loading indicator, show an error or launch a VIEW intent for
 * the URI. The processor is scoped to this fragment and created lazily through Hilt's default
 * factory, and a view cache is cleared when the view is destroyed.
 */
package app.ui.contact;

import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.viewbinding.ViewBinding;

import app.data.model.Resource;
import app.ui.binding2.FragmentContactUsBinding;
import app.util2.ViewUtils;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class ContactUsFragment2 extends BaseHiltFragment {

    /**
     * This is resolved on the first getValue, which needs the fragment attached. Both the store
     * and the factory come from this fragment, so the processor lives as long as the fragment's
     * own view model store.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(
            this, Reflection.getOrCreateKotlinClass(ContactUsProcessor.class),
            new ViewModelStoreProducer(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras, new ViewModelFactoryProducer(new FragmentProvider(this), this)
    );

    public ContactUsFragment2() {
        viewCache = new LinkedHashMap<>();
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentContactUsBinding> getBindingInflater() {
        return InflateReference.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        FragmentContactUsBinding binding = (FragmentContactUsBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        // The same lazily created instance is handed to the layout binding and used below for
        // click events, so both share its state.
        binding.setProcessor((ContactUsProcessor) this.viewModel.getValue());

        ContactUsProcessor processor = (ContactUsProcessor) this.viewModel.getValue();
        // Observing with the view lifecycle owner ties delivery to the view rather than the
        // fragment, so events stop after onDestroyView.
        processor.getClickEventSource().observeClicks(getViewLifecycleOwner(), clickId -> observeEvents(processor, this, clickId));
    }

    public static final void observeEvents(ContactUsProcessor processor, ContactUsFragment2 fragment, Integer integer) {
        Intrinsics.checkNotNullParameter(processor, "$this_apply");
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // Each click calls prepareUrl again and attaches a new observer to the source it returns,
        // bound to the view lifecycle.
        processor.prepareUrl().observe(fragment.getViewLifecycleOwner(), resource -> {
            ContactUsFragment2.handleEvent(fragment, resource);
        });
    }

    public static final void handleEvent(ContactUsFragment2 fragment, Resource<Uri> resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // 0: loading, 1: error, 2: success (open the returned URI)
        switch (resource.status.ordinal()) {
            // Ordinals follow the declaration order of the status enum, so reordering its
            // constants changes which branch runs; any other ordinal does nothing.
            case 0:
                ViewUtils.showLoading(fragment.getView(), true);
                break;

            case 1:
                ViewUtils.showLoading(fragment.getView(), false);
                fragment.showError(resource.exception);
                break;

            case 2:
                ViewUtils.showLoading(fragment.getView(), false);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                // The success URI becomes the intent data, so the system picks whichever app
                // handles that URI, such as a browser for an https link.
                intent.setData(resource.data);
                fragment.startActivity(intent);
                break;
        }
    }

    /**
     * Supplies the fragment itself as the owner that the store and factory producers ask for.
     */
    public static final class FragmentProvider extends Lambda implements Function0 {
        public final /* synthetic */ Fragment fragment;

        public FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public final Fragment invoke() {
            return this.fragment;
        }
    }

    public static final class ViewModelFactoryProducer extends Lambda implements Function0 {

        public final /* synthetic */ Fragment fragment;

        public final/* synthetic */ Function0 ownerProducer;

        public ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public final ViewModelProvider.Factory invoke() {
            // The owner is this fragment, which implements HasDefaultViewModelProviderFactory, so
            // the factory from BaseHiltFragment's override is the one chosen.
            Object owner = ownerProducer.invoke();
            boolean isOwnerProvider = owner instanceof HasDefaultViewModelProviderFactory;
            ViewModelProvider.Factory factory = null;
            HasDefaultViewModelProviderFactory provider = isOwnerProvider ? (HasDefaultViewModelProviderFactory) owner : null;
            if (provider != null) {
                factory = provider.getDefaultViewModelProviderFactory();
            }

            factory = factory == null
                    ? fragment.getDefaultViewModelProviderFactory()
                    : factory;

            Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
            return factory;
        }
    }

    public static final class ViewModelStoreProducer extends Lambda implements Function0 {

        public final /* synthetic */ Function0 ownerProducer;

        public ViewModelStoreProducer(Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public final ViewModelStore invoke() {
            // The cast requires the owner to be a ViewModelStoreOwner, which every AndroidX
            // Fragment is.
            ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer.invoke()).getViewModelStore();
            Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");
            return viewModelStore;
        }
    }

    /**
     * Adapts FragmentContactUsBinding.inflate to the three-argument function that BindingFragment
     * asks for; getBindingInflater returns the single INSTANCE.
     */
    public static final class InflateReference extends FunctionReferenceImpl implements Function3 {
        public final static InflateReference INSTANCE = new InflateReference();

        public InflateReference() {
            super(3, FragmentContactUsBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentContactUsNewBinding;", 0);
        }

        @Override
        public Object invoke(Object inflater, Object parent, Object attachToParent) {
            // This untyped entry point is reached through the Function3 interface; it casts each
            // argument and forwards to the typed overload.
            return invoke((LayoutInflater) inflater, (ViewGroup) parent, (Boolean) attachToParent);
        }

        public final FragmentContactUsBinding invoke(LayoutInflater inflater, ViewGroup parent, Boolean attachToParent) {
            Intrinsics.checkNotNullParameter(inflater, "p0");
            return FragmentContactUsBinding.inflate(inflater, parent, attachToParent);
        }
    }

    /**
     * Maps integer keys to views and is emptied in onDestroyView, so no entry outlives the
     * destroyed view hierarchy.
     */
    public Map<Integer, View> viewCache;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViewCache();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
