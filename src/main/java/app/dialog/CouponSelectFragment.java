/*
 * Shows a bottom sheet that lists the user's coupons and lets them type a code to add a new one.
 * The view creates a binding kept in a static field. It fills two CouponAdapter lists, one for
 * active coupons and one for expired ones, through loadCoupons, and it enables the submit control
 * whenever the trimmed input is non-empty. Adding a code starts a coroutine on the IO dispatcher
 * that feeds a ResultLiveData; onCouponValidated observes it and reloads the list on success.
 * Checking a chosen coupon goes through checkSelectedCoupon and onSelectedCouponChecked, and
 * onDismiss finally reports to the shared listener whether a coupon was added.
 */
package app.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.account.AppBaseActivity;
import app.booking.data.SerializableTwoStrings;
import app.coupon.AddNewCouponLambda;
import app.coupon.CouponViewModel;
import app.coupon.SectionHeaderDecoration;
import app.data.model.Resource;
import app.data.model.ResultLiveData;
import app.di.AppComponent;
import app.repository.PhoneApiClient;
import app.repository.ExpiredCouponFilter;
import app.ui.binding2.IxtetiaCouponListBinding;
import app.ui.coupon.CouponAdapter;
import app.ui.decoration.GridSpacingDecoration2;
import app.util2.AppUtils;
import app.util2.ViewUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.Coupon;
import jp.co.calralix.sybetix.model.gson.coupon.ListMultipleCoupon;
import jp.co.calralix.sybetix.model.gson.coupon.MultipleCoupon;
import jp.sybetix.app.android.R;

import app.ui.sheet.BottomSheetFragmentBase;
import app.util.BindingAdapters;

import kotlinx.coroutines.Dispatchers;
import kotlin.LazyKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.BuildersKt;

/**
 * Every field in this block is static, so all instances share one binding, listener and coupon
 * list, and the static callbacks always act on the most recently created view. Callers must set
 * TAG, sListener, mIxtetiaId, mAvailableTime and listCoupon before the sheet is shown.
 */
public final class CouponSelectFragment extends BottomSheetFragmentBase implements View.OnClickListener {

    public static String TAG;
    public static IxtetiaCouponListBinding binding;
    public static LocationGuideListener sListener;
    /**
     * Sent as text with every validateCoupon call in checkSelectedCoupon; nothing in this class
     * assigns it.
     */
    public static int couponId;
    public static String mIxtetiaId;
    public static SerializableTwoStrings mAvailableTime;
    /**
     * Cleared and refilled on each successful load. onCreateView reads its size, so it must be
     * non-null before the view is created.
     */
    public static ArrayList<Coupon> listCoupon;

    /**
     * Holds active coupons. Item clicks go to CouponItemClickForwarder, and each submit adds the
     * list decorations once the list is committed.
     */
    public CouponAdapter couponListAdapter;
    /**
     * Holds expired coupons, shown inactive through setActive(false) and bound to categoryList.
     */
    public CouponAdapter couponExpiredListAdapter;
    /**
     * Set only when an added code validates as true; onDismiss uses it to choose between onConfirm
     * and onSkip.
     */
    public boolean isAddedCoupon;
    /**
     * Lazy, so getResources runs on first use while the fragment is attached, not in the
     * constructor. The same instance is added to both categoryList and couponList.
     */
    public final Lazy couponItemDecoration;
    public final Lazy viewModel;
    public Map<Integer, View> cachedViews;

    public CouponSelectFragment() {
        couponItemDecoration = LazyKt.lazy(new Function0() {
            @Override
            public Object invoke() {
                return new GridSpacingDecoration2(getResources().getDimensionPixelOffset(R.dimen.activity_margin_16dp), true);
            }
        });
        // INSTANCE is assigned in a static initializer, so factoryProducer is non-null here and
        // the ternary below picks it over ViewModelFactoryProducer.
        Function0 factoryProducer = DefaultApiInstanceProvider.INSTANCE;
        FragmentProvider fragmentProvider = new FragmentProvider(this);
        // Builds a lazy CouponViewModel scoped to this fragment's own ViewModelStore, using the
        // fragment's default creation extras; nothing is created until getViewModel is first
        // called.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(CouponViewModel.class),
                new ViewModelStoreProducer(fragmentProvider), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new ViewModelFactoryProducer(fragmentProvider, this) : factoryProducer
        );
        cachedViews = new LinkedHashMap<>();
    }

    /**
     * Returns the fragment it was built with, so the store and factory producers can look up their
     * owner when they are invoked.
     */
    private static final class FragmentProvider extends Lambda implements Function0 {
        private final Fragment fragment;

        FragmentProvider(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /**
     * Reads the store from the owner each time it is invoked; the cast holds because the owner it
     * gets is a Fragment.
     */
    private static final class ViewModelStoreProducer extends Lambda implements Function0 {
        private final Function0 ownerProducer;

        ViewModelStoreProducer(Function0 owner) {
            super(0);
            this.ownerProducer = owner;
        }

        @Override
        public Object invoke() {
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }
    }

    private static final class ViewModelFactoryProducer extends Lambda implements Function0 {
        private final Function0 ownerProducer;
        private final Fragment fragment;

        ViewModelFactoryProducer(Function0 ownerProducer, Fragment fragment) {
            super(0);
            this.ownerProducer = ownerProducer;
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            Object owner = this.ownerProducer.invoke();
            // Uses the owner's default factory when the owner provides one, and falls back to the
            // fragment's own default when the owner lacks the interface or returns null.
            HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
            ViewModelProvider.Factory factory = factoryOwner != null ? factoryOwner.getDefaultViewModelProviderFactory() : null;
            if (factory == null) {
                factory = this.fragment.getDefaultViewModelProviderFactory();
            }

            return factory;
        }
    }

    /**
     * Singleton producer that supplies the coupon view model factory from the application
     * component.
     */
    static final class DefaultApiInstanceProvider extends Lambda implements Function0 {
        public static final CouponSelectFragment.DefaultApiInstanceProvider INSTANCE;

        @Override
        public Object invoke() {
            return ((AppComponent) AppComponent.getInstance()).couponViewModelFactory();
        }

        private DefaultApiInstanceProvider() {
            super(0);
        }

        static {
            CouponSelectFragment.DefaultApiInstanceProvider provider = new CouponSelectFragment.DefaultApiInstanceProvider();
            INSTANCE = provider;
        }
    }

    /**
     * Observes with the view lifecycle owner, so it must run while the view exists. mAvailableTime
     * must be set, since value1 and value2 are sent as date and time together with couponId and
     * mIxtetiaId.
     */
    public static final void checkSelectedCoupon(CouponSelectFragment fragment, String couponCode) {
        CouponViewModel viewModel = fragment.getViewModel();
        String couponIdText = String.valueOf(couponId);
        String date = mAvailableTime.value1;
        String time = mAvailableTime.value2;
        viewModel.validateCoupon(couponCode, couponIdText, mIxtetiaId, date, time)
                .observe(fragment.getViewLifecycleOwner(), it -> onSelectedCouponChecked(fragment, it));
    }

    public final CouponViewModel getViewModel() {
        return (CouponViewModel) this.viewModel.getValue();
    }

    /**
     * Switches the input box to the error background and shows the message in countText; the add
     * path in onClick resets both before each new attempt.
     */
    public final void showError(String errorMessage) {
        binding.listContainer.setBackgroundResource(R.drawable.bg_input_coupon_code_error);
        binding.countText.setText(errorMessage);
        binding.countText.setVisibility(View.VISIBLE);
    }

    @Override
    public void onClick(View v) {
        // Boxing the id lets a null view skip every branch and reach the return below.
        Integer viewId = v != null ? v.getId() : null;
        if (viewId != null && viewId == R.id.root) {
            ViewUtils.hideKeyboard(this.getActivity());
        } else if (viewId == null || viewId != R.id.btnAddCoupon) {
            if (viewId == null || viewId != R.id.btnDelete)
                return;

            // Clearing the text leaves the trimmed input empty, so updateSubmitButton disables
            // titleView and hides backButton.
            binding.searchInput.setText("");
            this.updateSubmitButton();
        } else {
            // Clears any earlier error state before this attempt is checked.
            binding.countText.setVisibility(View.GONE);
            binding.listContainer.setBackgroundResource(R.drawable.bg_input_coupon_code);
            if (AppUtils.isNetworkConnected(getActivity())) {
                int minLength = getResources().getInteger(R.integer.default_coupon_code_length);
                String text = String.valueOf(binding.searchInput.getText());
                // Trim leading and trailing whitespace before checking the length
                int start = 0;
                // Trims characters at or below space from both ends. For "  AB12 ": start moves
                // 0→2 at 'A', end moves 6→5 at '2', and subSequence(2, 6) gives "AB12" of length
                // 4. All-blank input leaves start past end, which yields an empty string.
                int end = text.length() - 1;
                boolean startFound = false;
                while (start <= end) {
                    boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
                    if (!startFound) {
                        if (!isWhitespace) {
                            startFound = true;
                        } else {
                            ++start;
                        }
                    } else if (!isWhitespace) {
                        break;
                    } else {
                        --end;
                    }
                }
                // A code shorter than the resource minimum is rejected locally with the generic
                // invalid message, and no request or loading indicator starts.
                if (text.subSequence(start, end + 1).toString().length() < minLength) {
                    String message = this.getString(R.string.message_error_coupon_invalid);
                    this.showError(message);
                    return;
                }

                // This loading indicator is hidden in onCouponValidated on failure or a false
                // result, or in onCouponListLoaded after a successful add reloads the list.
                AppBaseActivity activity = (AppBaseActivity) this.getActivity();
                if (activity != null) {
                    activity.showLoading();
                }

                CouponViewModel viewModel = getViewModel();
                // The code sent is trimmed again with Kotlin's trim, taken from the editable text.
                String couponCode = kotlin.text.StringsKt.trim(binding.searchInput.getEditableText().toString()).toString();
                ResultLiveData result = new ResultLiveData<>();
                // Puts the result into its loading state before the coroutine is launched, so the
                // observer attached below starts from that state.
                ResultLiveData.setLoadingWithDefault(result, 0, 1, null);
                // The coroutine runs in the view model's scope, so it can outlive this view. The
                // observer below is tied to the view lifecycle and stops receiving results once
                // the view is destroyed.
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                        (scope, continuation) -> new AddNewCouponLambda(viewModel, couponCode, result).invoke(continuation));
                result.observe(getViewLifecycleOwner(), (Observer<Resource>) it -> onCouponValidated(this, it));
            } else {
                // Offline: shows a network error dialog and sends nothing.
                AppBaseActivity activity = (AppBaseActivity) getActivity();
                if (activity != null) {
                    activity.showMessageDialog(R.string.network_error);
                }
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and empties cachedViews.
        this.clearViewCache();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        Bundle bundle;
        // sListener must be set. After a successful add it receives onConfirm with
        // extra_is_add_coupon true and false as the second argument; otherwise it receives onSkip.
        // Because onSelectedCouponChecked calls onConfirm and then dismiss, picking a coupon also
        // leads to this second callback.
        if (this.isAddedCoupon) {
            LocationGuideListener listener = sListener;
            String tag = TAG;
            Pair[] pairs = new Pair[1];
            pairs[0] = new Pair<>("extra_is_add_coupon", Boolean.TRUE);
            bundle = BundleKt.bundleOf(pairs);
            listener.onConfirm(tag, false, bundle);
        } else {
            LocationGuideListener listener = sListener;
            String tag = TAG;
            listener.onSkip(tag);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // The local binding is copied into the static field so the static callbacks and later
        // methods can reach this view.
        IxtetiaCouponListBinding binding = IxtetiaCouponListBinding.inflate(inflater, container, false);
        CouponSelectFragment.binding = binding;
        // After each edit the submit state is worked out again from the trimmed text.
        binding.searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable charSequence) {
                CouponSelectFragment.onInputChanged(CouponSelectFragment.this);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
        });
        // categoryList gets the spacing decoration once here; couponList gets its decorations only
        // after each successful submit.
        binding.categoryList.addItemDecoration((GridSpacingDecoration2) this.couponItemDecoration.getValue());
        // If coupons from an earlier load are still in the shared list, emptyContainer is shown
        // and hintText hidden at once; onCouponListLoaded applies the same rule after each load.
        if (listCoupon.size() > 0) {
            binding.emptyContainer.setVisibility(View.VISIBLE);
            binding.hintText.setVisibility(View.GONE);
        }

        CouponAdapter adapter = new CouponAdapter(this.requireContext());
        adapter.itemClickListener = new CouponItemClickForwarder(this);
        binding.couponList.setAdapter(adapter);
        this.couponListAdapter = adapter;
        adapter = new CouponAdapter(this.requireContext());
        adapter.setActive(false);
        binding.categoryList.setAdapter(adapter);
        this.couponExpiredListAdapter = adapter;
        // Starts the first fetch; its results are observed with the view lifecycle created here.
        this.loadCoupons();
        return binding.footerContainer;
    }

    public final void loadCoupons() {
        RecyclerView recyclerView = binding.couponList;
        // Clears couponList decorations first, because each successful submit adds two through
        // addListDecorations and reloads would otherwise pile them up.
        BindingAdapters.removeItemDecorations(recyclerView);
        PhoneApiClient repository = getViewModel().repository;
        // Each call creates and observes a fresh source, both from onCreateView and after every
        // successful add.
        BindingAdapters.liveResource(new ExpiredCouponFilter(repository))
                .observe(this.getViewLifecycleOwner(), it -> onCouponListLoaded(this, (Resource) it));
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All three clicks go to onClick, which acts on the id of the view that was clicked.
        binding.footerContainer.setOnClickListener(this);
        binding.titleView.setOnClickListener(this);
        binding.backButton.setOnClickListener(this);
    }

    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }

    public final void updateSubmitButton() {
        // Uses the same trimming as onClick. For example, "   " trims to empty, so titleView is
        // disabled and backButton hidden.
        CharSequence text = String.valueOf(binding.searchInput.getText());
        // Trim leading and trailing whitespace
        int start = 0;
        int end = text.length() - 1;
        boolean startFound = false;

        while (start <= end) {
            boolean isWhitespace = text.charAt(!startFound ? start : end) <= ' ';
            if (!startFound) {
                if (!isWhitespace) {
                    startFound = true;
                } else {
                    ++start;
                }
            } else if (!isWhitespace) {
                break;
            } else {
                --end;
            }
        }

        CharSequence charSequence = text.subSequence(start, end + 1);
        if (TextUtils.isEmpty(charSequence.toString())) {
            binding.titleView.setEnabled(false);
            binding.backButton.setVisibility(View.GONE);
        } else {
            binding.titleView.setEnabled(true);
            binding.backButton.setVisibility(View.VISIBLE);
        }

    }

    public static final void onInputChanged(CouponSelectFragment fragment) {
        fragment.updateSubmitButton();
    }

    /**
     * Ordinal 1 is the failure path that reads the exception, and ordinal 2 the success path that
     * reads data as a Boolean; any other ordinal is ignored. On a true result the loading
     * indicator stays up until the reload in onCouponListLoaded hides it.
     */
    public static final void onCouponValidated(CouponSelectFragment fragment, Resource it) {
        int ordinal = it.status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                // True marks the coupon as added and reloads the lists. False hides loading and
                // shows the generic invalid-code message.
                if ((Boolean) it.data) {
                    fragment.isAddedCoupon = true;
                    fragment.loadCoupons();
                } else {
                    AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
                    if (activity != null) {
                        activity.hideLoading();
                    }

                    String message = fragment.getString(R.string.message_error_coupon_invalid);
                    fragment.showError(message);
                }
            }
        } else {
            AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
            if (activity != null) {
                activity.hideLoading();
            }

            Exception exception = it.exception;
            String errorMessage;
            // Without an exception or a localized message, the generic invalid-code string is used
            // instead.
            if (exception == null) {
                errorMessage = null;
            } else {
                errorMessage = exception.getLocalizedMessage();
            }

            if (errorMessage == null) {
                errorMessage = fragment.getString(R.string.message_error_coupon_invalid);
            }

            // The raw message is passed through Coupon.getLocalizedReason before it is shown in
            // the input error area.
            String localizedReason = Coupon.getLocalizedReason(fragment.getContext(), errorMessage);
            fragment.showError(localizedReason);
        }
    }

    /**
     * On success an available coupon is put into the bundle under extra_coupon, sent to onConfirm
     * with true, and the sheet is dismissed. An unavailable coupon shows its reason message and
     * the sheet stays open. On failure the activity shows the exception.
     */
    public static final void onSelectedCouponChecked(CouponSelectFragment fragment, Resource it) {
        int ordinal = it.status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
                if (activity != null) {
                    activity.hideLoading();
                }

                Coupon coupon = (Coupon) it.data;
                if (!coupon.isAvailable()) {
                    AppBaseActivity currentActivity = (AppBaseActivity) fragment.getActivity();
                    if (currentActivity != null) {
                        currentActivity.showMessage(coupon.getReasonMessage(fragment.getActivity()));
                    }
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("extra_coupon", coupon);
                    sListener.onConfirm(TAG, true, bundle);
                    fragment.dismiss();
                }
            }
        } else {
            AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
            if (activity != null) {
                activity.hideLoading();
                activity.showError(it.exception);
            }
        }
    }

    /**
     * Ordinal 2 fills both lists and resets the input; ordinal 1 hides loading and shows the
     * exception; other ordinals change nothing.
     */
    public static final void onCouponListLoaded(CouponSelectFragment fragment, Resource responseState) {
        int ordinal = responseState.status.ordinal();
        if (ordinal != 1) {
            if (ordinal == 2) {
                AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
                if (activity != null) {
                    activity.hideLoading();
                }

                ListMultipleCoupon coupons = (ListMultipleCoupon) responseState.data;
                // The shared list is cleared first, so a null active list leaves it empty while
                // the active adapter keeps its earlier items.
                CouponSelectFragment.listCoupon.clear();
                List list = coupons.getCoupons();
                if (list != null) {
                    CouponSelectFragment.listCoupon.addAll(list);
                    ListAdapter adapter = fragment.couponListAdapter;
                    // The decorations are added in the commit callback, after the adapter has
                    // applied the new list.
                    adapter.submitList(list, () -> addListDecorations(fragment, list));
                }

                List<MultipleCoupon> expiredCoupons = coupons.getExpiredCoupons();
                if (expiredCoupons != null) {
                    ListAdapter expiredAdapter = fragment.couponExpiredListAdapter;
                    expiredAdapter.submitList(expiredCoupons);
                }

                // After every load, including the one that follows an add, the keyboard is hidden
                // and the input cleared, which disables the submit control again.
                ViewUtils.hideKeyboard(fragment.getActivity());
                binding.searchInput.setText("");
                fragment.updateSubmitButton();
                if (CouponSelectFragment.listCoupon.size() > 0) {
                    binding.emptyContainer.setVisibility(View.VISIBLE);
                    binding.hintText.setVisibility(View.GONE);
                }

                Collection expired = coupons.getExpiredCoupons();
                // The filter area shows only when at least one expired coupon came back; a null or
                // empty expired list hides it.
                if (expired != null && !expired.isEmpty()) {
                    binding.filterContainer.setVisibility(View.VISIBLE);
                } else {
                    binding.filterContainer.setVisibility(View.GONE);
                }
            }
        } else {
            AppBaseActivity activity = (AppBaseActivity) fragment.getActivity();
            if (activity != null) {
                activity.hideLoading();
                activity.showError(responseState.exception);
            }
        }
    }

    public static final void addListDecorations(CouponSelectFragment fragment, List list) {
        // Adds the shared spacing decoration and a section header decoration built from the
        // submitted list. Because loadCoupons removes decorations before each fetch, each submit
        // leaves exactly these two on couponList.
        binding.couponList.addItemDecoration((GridSpacingDecoration2) fragment.couponItemDecoration.getValue());
        binding.couponList.addItemDecoration(new SectionHeaderDecoration(fragment.getResources()
                .getDimensionPixelOffset(R.dimen.activity_margin_36dp), false,
                new CouponPriceSectionAdapter(list, fragment)));
    }

    @Override
    public float getCornerRadius() {
        // Gives the base sheet a corner radius taken from the dimension resource, in pixels.
        return this.getResources().getDimension(R.dimen.bottom_sheet_corner_radius);
    }

    @Override
    public int getTopMargin() {
        // Gives the top margin as a whole pixel size from the coupon list dimension resource.
        return this.getResources().getDimensionPixelSize(R.dimen.bottom_sheet_ixtetia_coupon_list_margin_top);
    }
}
