/*
 * Drives the salon postal code entry screen: the typed code is looked up through
 * IxtetiaUpdateInfoViewModel, and the geo point and address fields that come back are written into
 * the shared tutorial step. The constructor sets up four view model lazies, and only the postal
 * code processor is kept in this fragment's own store, via FragmentGetter. onBindingCreated hands
 * the view models to the binding and wires the observers. Tutorial step changes refill or clear
 * the input, back clicks start a lookup, close clicks reset the stored fields, and helper clicks
 * focus the input. Lookup results toggle separatorView and then either save the updated step or
 * show an error.
 */
package app.info.salon.postalcode;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseGeoPoint;

import kotlin.Lazy;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.view.fragment.info.NavigationEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.SalonEventProcessor;
import jp.co.calralix.sybetix.view.fragment.info.input.salon.postalcode.IxtetiaInsertSalonPostalCodeProcessor;
import jp.co.calralix.sybetix.viewmodel.IxtetiaUpdateInfoViewModel;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.booking.data.IxtetiaTutorial;
import app.type.ScreenField;
import app.data.model.BindingFragment;
import app.data.model.ClickEventSource;
import app.data.model.Resource;
import app.sybetix.viewmodel.coroutines.SearchByPostalCodeContinuation;
import app.ui.binding2.IxtetiaInsertSalonPostalCodeBinding;

public final class InsertSalonPostalCodeFragment extends BindingFragment {
    /**
     * None of the four lazies resolves in the constructor; the first getValue, from
     * onBindingCreated or a handler, calls that lazy's store and factory getters.
     */
    public final Lazy navigationEventLazy;
    public final Lazy postalCodeProcessorLazy;
    public final Lazy salonEventLazy;
    public final Lazy updateInfoViewModelLazy;
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public InsertSalonPostalCodeFragment() {
        final FragmentGetter ownerProducer = new FragmentGetter(this);
        // FragmentGetter returns this fragment, so the processor's store and default factory come
        // from the fragment itself; all four lazies take their creation extras from
        // getDefaultViewModelCreationExtras.
        this.postalCodeProcessorLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaInsertSalonPostalCodeProcessor.class), new OwnerStoreGetter(ownerProducer), this::getDefaultViewModelCreationExtras, new OwnerFactoryGetter(ownerProducer, this));
        this.navigationEventLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(NavigationEventProcessor.class), new NavigationStoreGetter(this), this::getDefaultViewModelCreationExtras, new NavigationFactoryGetter(this));
        this.salonEventLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SalonEventProcessor.class), new SalonEventStoreGetter(this), this::getDefaultViewModelCreationExtras, new SalonEventFactoryGetter(this));
        this.updateInfoViewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(IxtetiaUpdateInfoViewModel.class), new ActivityStoreGetter(this), this::getDefaultViewModelCreationExtras, new ActivityFactoryGetter(this));
    }

    public final IxtetiaInsertSalonPostalCodeProcessor getPostalCodeProcessor() {
        return (IxtetiaInsertSalonPostalCodeProcessor) this.postalCodeProcessorLazy.getValue();
    }

    /**
     * Observer for the tutorial step. A step with a non-empty postal code copies that code into
     * the input. A null step, or a null or empty code, marks the processor invalid, sets
     * suppressChange and empties the input. For example, a step holding "1234" fills the field,
     * while "" takes the clearing path.
     */
    public static final void onSalonInfoChanged(InsertSalonPostalCodeFragment fragment, IxtetiaTutorial salonInfo) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        CharSequence postalCode = null;
        if (salonInfo == null) {
            postalCode = null;
        } else {
            postalCode = salonInfo.postalCode;
        }
        if (!(postalCode == null || postalCode.length() == 0)) {
            EditText editText = ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput;
            if (salonInfo != null) {
                postalCode = salonInfo.postalCode;
            }
            if (postalCode == null) {
                postalCode = "";
            }
            editText.setText(postalCode);
            return;
        }
        ((androidx.lifecycle.MutableLiveData<Boolean>) fragment.getPostalCodeProcessor().getInvalid()).postValue(Boolean.TRUE);
        fragment.getPostalCodeProcessor().setSuppressChange(true);
        ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput.setText("");
    }

    public final IxtetiaUpdateInfoViewModel getUpdateInfoViewModel() {
        return (IxtetiaUpdateInfoViewModel) this.updateInfoViewModelLazy.getValue();
    }

    /**
     * Started by back clicks (see onBindingCreated). It trims the input and runs a
     * SearchByPostalCodeContinuation on the update-info model through
     * BindingAdapters.resourceLiveData. Each emission goes to onPostalCodeLookupResult with the
     * same trimmed code, and every click adds a new observer tied to the view lifecycle. For
     * example, input " 123 " is searched, and later stored, as "123".
     */
    public static final void onSearchClicked(InsertSalonPostalCodeFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String postalCode = StringsKt.trim(String.valueOf(((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput.getText())).toString();
        IxtetiaUpdateInfoViewModel model = fragment.getUpdateInfoViewModel();
        BindingAdapters.<java.util.HashMap<String, Object>>resourceLiveData(model, (sink, continuation) -> new SearchByPostalCodeContinuation(model, postalCode).invoke(sink, continuation))
                .observe(fragment.getViewLifecycleOwner(), result -> onPostalCodeLookupResult(fragment, postalCode, (Resource) result));
    }

    // Handles the postal code lookup: 0 = loading, 1 = error, 2 = success.
    public static final void onPostalCodeLookupResult(InsertSalonPostalCodeFragment fragment, String postalCode, Resource resource) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(postalCode, "$postalCode");
        // The branches depend on the order of the status enum itself, so reordering its constants
        // changes which branch runs.
        int ordinal = resource.status.ordinal();
        if (ordinal == 0) {
            // separatorView serves as the loading indicator: it is shown while loading and hidden
            // on both error and success.
            View loadingView = ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).separatorView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
            loadingView.setVisibility(View.VISIBLE);
        } else if (ordinal == 1) {
            View loadingView = ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).separatorView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
            loadingView.setVisibility(View.GONE);
            fragment.showError(resource.exception);
        } else if (ordinal == 2) {
            View loadingView = ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).separatorView;
            Intrinsics.checkNotNullExpressionValue(loadingView, "binding.pbLoading");
            loadingView.setVisibility(View.GONE);
            // A success without data, or a null current tutorial step, changes nothing beyond
            // hiding the indicator.
            if (resource.data != null) {
                IxtetiaTutorial tutorial = fragment.getUpdateInfoViewModel().getTutorialStep().getValue();
                if (tutorial != null) {
                    ScreenField screenField = ScreenField.INPUT_ZIP_CODE;
                    // These writes change the object held by the tutorial step in place, before
                    // any data is checked, so they remain even when nothing is saved below.
                    tutorial.step = 4;
                    tutorial.postalCode = postalCode;
                    try {
                        Object data = resource.data;
                        // Data that is not a HashMap skips everything without any error. A HashMap
                        // with no ParseGeoPoint under "geo" shows the no_postal_code_found error
                        // instead.
                        HashMap hashMap = data instanceof HashMap ? (HashMap) data : null;
                        if (hashMap != null) {
                            Object geo = hashMap.get("geo");
                            ParseGeoPoint parseGeoPoint = geo instanceof ParseGeoPoint ? (ParseGeoPoint) geo : null;
                            if (parseGeoPoint != null) {
                                double latitude = parseGeoPoint.getLatitude();
                                double longitude = parseGeoPoint.getLongitude();
                                tutorial.salonLatitude = latitude;
                                tutorial.salonLongitude = longitude;
                                // Each address key is copied only when present, so a missing key
                                // leaves the earlier value. A present value that is not a String
                                // throws ClassCastException, which is caught below and shown as an
                                // error; in that case nothing is saved, although latitude and
                                // longitude have already been set.
                                Object town = hashMap.get("salonTown");
                                if (town != null) {
                                    tutorial.salonTown = (String) town;
                                }
                                Object addressNumber = hashMap.get("salonAddressNumber");
                                if (addressNumber != null) {
                                    tutorial.salonAddressNumber = (String) addressNumber;
                                }
                                Object location = hashMap.get("salonLocation");
                                if (location != null) {
                                    tutorial.salonLocation = (String) location;
                                }
                                Object regionId = hashMap.get("regionId");
                                if (regionId != null) {
                                    tutorial.regionId = (String) regionId;
                                }
                                Object prefectureId = hashMap.get("prefectureId");
                                if (prefectureId != null) {
                                    tutorial.prefectureId = (String) prefectureId;
                                }
                                Object prefectureCode = hashMap.get("prefectureCode");
                                if (prefectureCode != null) {
                                    tutorial.prefectureCode = (String) prefectureCode;
                                }
                                // The step is saved only after a geo point was found and every
                                // present key was copied.
                                fragment.getUpdateInfoViewModel().saveCurrentTutorialStep(tutorial);
                            } else {
                                fragment.showError(new Exception(fragment.getString(R.string.no_postal_code_found)));
                            }
                        }
                    } catch (Exception e) {
                        fragment.showError(e);
                    }
                }
            }
        }
    }

    /**
     * Close clicks clear the stored postal code and the address fields that came from it.
     */
    public static final void onResetRequested(InsertSalonPostalCodeFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.resetSalonInfo();
    }

    /**
     * Helper clicks focus the input, show the keyboard and put the cursor after the last
     * character, for example at 7 for a seven-character code.
     */
    public static final void onFocusPostalCode(InsertSalonPostalCodeFragment fragment, Integer event) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput.requestFocus();
        fragment.focusAndShowKeyboard(((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput);
        ((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput.setSelection(((IxtetiaInsertSalonPostalCodeBinding) fragment.binding).postalCodeInput.length());
    }

    // Clears the postal code and the address fields filled in from it.
    public final void resetSalonInfo() {
        // When the current step is null, nothing is reset or saved.
        IxtetiaTutorial tutorial = getUpdateInfoViewModel().getTutorialStep().getValue();
        if (tutorial != null) {
            ScreenField screenField = ScreenField.INPUT_ZIP_CODE;
            // A successful lookup sets step 4, while a reset sets step 2. Latitude and longitude
            // are left as they are.
            tutorial.step = 2;
            tutorial.postalCode = "";
            tutorial.salonTown = "";
            tutorial.salonAddressNumber = "";
            tutorial.salonLocation = "";
            tutorial.regionId = "";
            tutorial.prefectureId = "";
            tutorial.prefectureCode = "";
            getUpdateInfoViewModel().saveCurrentTutorialStep(tutorial);
        }
    }

    /**
     * Gives the base class the shared BindingInflater, which calls
     * IxtetiaInsertSalonPostalCodeBinding.inflate.
     */
    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, IxtetiaInsertSalonPostalCodeBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    /**
     * Resets the salon fields as a side effect every time it is asked, and always answers false.
     */
    @Override
    public boolean canShowDialog() {
        resetSalonInfo();
        return false;
    }

    /**
     * The binding variables are set before the observers are attached, so the layout already has
     * its view models when the first tutorial step value arrives.
     */
    @Override
    public void onBindingCreated(ViewBinding binding) {
        IxtetiaInsertSalonPostalCodeBinding postalCodeBinding = (IxtetiaInsertSalonPostalCodeBinding) binding;
        Intrinsics.checkNotNullParameter(postalCodeBinding, "binding");
        postalCodeBinding.setIxtetiaUpdateInfoViewModel(getUpdateInfoViewModel());
        postalCodeBinding.setIxtetiaInsertSalonPostalCodeProcessor(getPostalCodeProcessor());
        postalCodeBinding.setNavigationEventProcessor((NavigationEventProcessor) this.navigationEventLazy.getValue());
        postalCodeBinding.setSalonEventProcessor((SalonEventProcessor) this.salonEventLazy.getValue());
        // Runs onSalonInfoChanged with the current value, if there is one, once the view lifecycle
        // is at least started, then again on each change; observing stops when the view is
        // destroyed.
        getUpdateInfoViewModel().getTutorialStep().observe(getViewLifecycleOwner(), salonInfo -> onSalonInfoChanged(this, salonInfo));
        NavigationEventProcessor navigationEventProcessor = (NavigationEventProcessor) this.navigationEventLazy.getValue();
        ClickEventSource backEvents = navigationEventProcessor.getBackEvents();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner, "viewLifecycleOwner");
        // Back clicks trigger the postal code search rather than a navigation step.
        backEvents.observeClicks(viewLifecycleOwner, event -> onSearchClicked(this, event));
        ClickEventSource closeEvents = navigationEventProcessor.getCloseEvents();
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner2, "viewLifecycleOwner");
        closeEvents.observeClicks(viewLifecycleOwner2, event -> onResetRequested(this, event));
        ClickEventSource helper = getPostalCodeProcessor().getHelper();
        LifecycleOwner viewLifecycleOwner3 = getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(viewLifecycleOwner3, "viewLifecycleOwner");
        helper.observeClicks(viewLifecycleOwner3, event -> onFocusPostalCode(this, event));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        this.viewCache.clear();
    }
}
