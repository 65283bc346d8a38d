/*
 * Collects card number, expiry and security code from a multiline card widget, sends them to a
 * token endpoint, and closes the hosting activity with RESULT_OK once the request succeeds. Click
 * events reach the fragment as one-shot LiveData from CardVeritransViewModel, which
 * onBindingCreated observes. The submit event runs submitCardData, and its per-request LiveData
 * drives onCardStateChanged. The scan button first goes through a camera permission check, then
 * launches the card scanner, and onActivityResult writes the scanned number back into the widget.
 * The ViewModel is created lazily in this fragment's own ViewModelStore, using the factory from
 * ViewModelFactoryInit.
 */
package app.card.veritrans;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import io.card.payment.CardIOActivity;
import io.card.payment.CreditCard;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.co.calralix.sybetix.customview.CustomCardMultilineWidget;
import jp.sybetix.app.android.R;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import app.util.CommonUtils;
import app.util2.AppUtils;
import app.dialog.ConfirmDialogFragment;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ResultStatus;
import app.ui.binding2.FragmentAddCardBinding;
import app.repository.ApiProvider;
import app.repository.UserRegistrationCallback;
import app.network.payment.CardTokenInterceptor;
import app.network.payment.TokenApi;

import okhttp3.OkHttpClient;
import okhttp3.internal.Util;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class AddCardVeritransFragment extends BindingFragment<FragmentAddCardBinding> {
    /**
     * Request code that ties the scanner launch in launchCardScanner to the check in
     * onActivityResult; both places must see this same value.
     */
    public final int scanRequestCode;
    public String cameraPermission;
    public final ActivityResultLauncher<String> cameraPermissionLauncher;
    public final Lazy<CardVeritransViewModel> viewModelLazy;
    public Map<Integer, View> viewCache;

    public AddCardVeritransFragment() {
        scanRequestCode = 100;
        cameraPermission = Manifest.permission.CAMERA;
        // Registered in the constructor because a result launcher must be registered before the
        // fragment reaches the CREATED state; the callback receives the user's grant decision as a
        // boolean.
        cameraPermissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestPermission(),
                isGranted -> onCameraPermissionResult(isGranted));
        Function0<ViewModelProvider.Factory> factoryProducer = ViewModelFactoryInit.INSTANCE;
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // The store comes from this fragment through FragmentProvider, so the ViewModel lives as
        // long as the fragment's store and survives configuration changes;
        // ViewModelFactoryProvider is only built when the factory producer is null.
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(CardVeritransViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new ViewModelFactoryProvider(ownerProducer, this) : factoryProducer);
        viewCache = new LinkedHashMap<>();
    }

    private void onCardStateChanged(Resource<String> state) {
        // Branches are chosen by ResultStatus.ordinal(), so they depend on the declaration order
        // of that enum; reordering its constants would send states to the wrong branch, and any
        // ordinal above 2 does nothing.
        switch (state.status.ordinal()) {
            case 0:
                // loading
                showLoading();
                break;
            case 1:
                // error
                hideLoading();
                showError(state.exception);
                break;
            case 2:
                // success
                hideLoading();
                // setResult carries no Intent, so the caller learns only that the request
                // succeeded before the activity closes.
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
                break;
            default:
                break;
        }
    }

    /**
     * Sends nothing unless the widget's own validation passes; otherwise it only shows the
     * invalid-card message. Each call builds a new HTTP client, Retrofit instance and result
     * LiveData, so every submission keeps its own observer.
     */
    private void submitCardData() {
        CustomCardMultilineWidget cardWidget = binding.cardWidget;
        if (cardWidget.validateInputs()) {
            String cardNumber = cardWidget.getCardNumber();
            // Joins the first two elements of getExpiredDate() with a slash; the array needs at
            // least two elements or this line throws.
            String expiredDateString = cardWidget.getExpiredDate()[0] + "/" + cardWidget.getExpiredDate()[1];
            String cvcCode = cardWidget.getCVCCode();
            ApiProvider repository = getViewModel().repository;

            MutableLiveData<Resource<String>> data = new MutableLiveData<>();
            // Starts as LOADING so the observer attached at the end receives it at once and shows
            // the progress indicator before any response arrives.
            data.setValue(new Resource<>(ResultStatus.LOADING, null, null, 0));
            HashMap<String, Object> params = new HashMap<>();
            params.put("card_number", cardNumber);
            params.put("card_expire", expiredDateString);
            params.put("security_code", cvcCode);
            params.put("token_api_key", "YOUR_TOKEN_API_KEY");
            // The lang parameter is "en" when the app reports English and "ja" in every other
            // case.
            params.put("lang", AppUtils.isEnglishLanguage() ? "en" : "ja");

            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            // Application interceptors run in the order they are added, so the token interceptor
            // handles the request before the logging interceptor.
            clientBuilder.addInterceptor(CardTokenInterceptor::attachToken);
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // the request carries card data, so its content is never logged
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);
            // 60 seconds each; the builder rejects negative or oversized values.
            clientBuilder.readTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.connectTimeout(60L, TimeUnit.SECONDS);
            clientBuilder.addInterceptor(loggingInterceptor);
            OkHttpClient client = new OkHttpClient(clientBuilder);

            Retrofit.Builder retrofitBuilder = new Retrofit.Builder();
            // The base URL is read from the backend settings, with a built-in default; Retrofit
            // rejects a base URL whose path does not end in a slash, so a configured value must
            // keep the trailing slash.
            retrofitBuilder.baseUrl(jp.co.calralix.sybetix.SybetixApplication.getInstance().loadBackendSettings().getProperty("veritrans.tokenApiUrl", "https://api.veritrans.co.jp/"));
            Gson gson = new Gson();
            GsonConverterFactory converterFactory = GsonConverterFactory.create(gson);
            retrofitBuilder.addConverterFactory(converterFactory);
            retrofitBuilder.client(client);
            Retrofit retrofit = retrofitBuilder.build();
            TokenApi tokenApi = retrofit.create(TokenApi.class);
            // The call runs asynchronously; UserRegistrationCallback is handed the repository and
            // the same LiveData that is observed below.
            tokenApi.requestToken(params).enqueue(new UserRegistrationCallback(repository, data));
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so a late response does not reach a dead view.
            data.observe(getViewLifecycleOwner(), this::onCardStateChanged);
        } else {
            showMessage(getString(R.string.invalid_card_data));
        }
    }

    private void onScanClicked() {
        // Drops taps that AppUtils.isRapidClick reports, so a quick burst of taps opens one
        // scanner or one permission dialog.
        if (AppUtils.isRapidClick()) {
            return;
        }
        boolean isPermissionGranted =
                ContextCompat.checkSelfPermission(requireContext(), cameraPermission) == PackageManager.PERMISSION_GRANTED;
        if (isPermissionGranted) {
            launchCardScanner();
        } else {
            // The user's answer arrives later, in onCameraPermissionResult.
            cameraPermissionLauncher.launch(cameraPermission);
        }
    }

    /**
     * If the permission is denied while a rationale may still be shown, nothing happens, so the
     * user can tap scan again and be asked again.
     */
    private void onCameraPermissionResult(boolean isGranted) {
        if (isGranted) {
            launchCardScanner();
        } else if (!shouldShowRequestPermissionRationale(cameraPermission)) {
            // The permission was denied for good: lead the user to the settings screen
            ConfirmDialogFragment dialog =
                    ConfirmDialogFragment.newInstance(getString(R.string.please_allow_access_to_your_camera));
            dialog.listener = new SettingsRedirectListener(this);
            dialog.show(getChildFragmentManager(), ConfirmDialogFragment.class.getSimpleName());
        }
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentAddCardBinding> getBindingInflater() {
        return BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentAddCardBinding binding) {
        // Hands the ViewModel to the layout, whose click listeners emit the events observed below.
        binding.setCardInput(getViewModel());
        CardVeritransViewModel viewModel = getViewModel();
        // Every observer is tied to the view lifecycle, so all are removed when the view is
        // destroyed and added again when onBindingCreated runs for a new view; the Integer
        // payloads are ignored.
        viewModel.submitCardData.observe(getViewLifecycleOwner(), value -> submitCardData());
        viewModel.showCreditCardExplain.observe(getViewLifecycleOwner(),
                value -> CommonUtils.startActivityWithBundle(getContext(), CustomActivity.ScreenType.CREDIT_CARD_EXPLAIN));
        viewModel.finishOnSuccess.observe(getViewLifecycleOwner(), value -> requireActivity().finish());
        viewModel.showErrorMessage.observe(getViewLifecycleOwner(), message -> showMessage(message));
        viewModel.navigateBack.observe(getViewLifecycleOwner(), value -> showLoading());
        viewModel.hideLoading.observe(getViewLifecycleOwner(), value -> hideLoading());
        binding.cardWidget.setScanCreditCardCameraListener(view -> onScanClicked());
        Activity activity = getActivity();
        // Focus is requested only while the fragment is attached to an activity that has a window.
        if (activity != null && activity.getWindow() != null) {
            binding.cardWidget.requestFocusFromTouch();
        }
    }

    /**
     * The first call creates the ViewModel or fetches it from the store; it needs the fragment to
     * be attached, because both the store and the factory come from it.
     */
    public final CardVeritransViewModel getViewModel() {
        return viewModelLazy.getValue();
    }

    @SuppressWarnings("deprecation")
    public final void launchCardScanner() {
        // These extras make the scanner skip manual entry and its confirmation screen, so it
        // returns as soon as a card is read.
        Intent intent = new Intent(requireContext(), CardIOActivity.class)
                .putExtra("io.card.payment.guideColor", -16711936)
                .putExtra("io.card.payment.suppressManual", true)
                .putExtra("io.card.payment.suppressConfirmation", true);
        startActivityForResult(intent, scanRequestCode);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed scan gives null data or no scan-result extra, and then the widget
        // is left unchanged; only the card number is copied, not the expiry.
        if (requestCode == scanRequestCode && data != null && data.hasExtra("io.card.payment.scanResult")) {
            CreditCard scanResult = data.getParcelableExtra("io.card.payment.scanResult");
            if (scanResult != null) {
                binding.cardWidget.setCardNumber(scanResult.cardNumber);
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Empties the cache together with the view so that no cached entry outlives it.
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }
}
