/*
 * Shows the settings list and wires each row's click event from SettingsViewModel to a screen
 * opened through CustomActivity. On view creation it binds the view model, writes the installed
 * version into the note text, and fetches the remote ParseConfig behind a loading indicator. The
 * fetched config decides whether the delete account row is visible and supplies the URLs for the
 * terms, privacy and commercial law pages, so those three handlers do nothing until it arrives.
 * Delete account runs a repository check, whose result either opens the unsubscribe flow or shows
 * a message.
 */
package app.settings;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseConfig;
import com.parse.ParseException;

import kotlin.Lazy;
import kotlin.Pair;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.activity.CustomActivity;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.repository.LiveResourceResultHandler;
import app.ui.binding2.OtherBinding;
import app.util2.AnalyticsTracker;

public final class SettingsFragment extends BindingFragment {
    public ParseConfig config;

    /**
     * The view model lives in this fragment's own ViewModelStore, reached through StoreProvider
     * wrapping FragmentProvider, and DependencyProvider.INSTANCE supplies its factory.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
        new StoreProvider(new FragmentProvider(this)), this::getDefaultViewModelCreationExtras,
        DependencyProvider.INSTANCE == null ? new FactoryProvider(new FragmentProvider(this), this) : DependencyProvider.INSTANCE);

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, OtherBinding> getBindingInflater() {
        return Inflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(ViewBinding viewBinding) {
        final OtherBinding binding = (OtherBinding) viewBinding;
        binding.setItem((SettingsViewModel) viewModelLazy.getValue());
        try {
            PackageInfo pInfo = requireContext().getPackageManager().getPackageInfo(requireContext().getPackageName(), 0);
            String version = pInfo.versionName;
            int appVersionCode = pInfo.versionCode;
            // The label is filled with versionCode first and versionName second; if the package
            // lookup fails, the note keeps its layout text.
            binding.noteText.setText(getString(R.string.label_version, String.valueOf(appVersionCode), version));
        } catch (PackageManager.NameNotFoundException ignored) {
        }
        // Loading is dismissed in onConfigFetched whether the fetch succeeded or failed.
        showLoading();
        // The callback runs later, so config is still null when the click observers below are
        // registered.
        ParseConfig.getInBackground((parseConfig, e) ->
                onConfigFetched(this, binding, parseConfig, e));
        SettingsViewModel viewModel = (SettingsViewModel) viewModelLazy.getValue();
        viewModel.contactUsEvent.observeClicks(getViewLifecycleOwner(), integer -> openContactUs(this, integer));
        viewModel.termsOfServiceEvent.observeClicks(getViewLifecycleOwner(), integer -> openTermsOfService(this, integer));
        viewModel.commercialLawEvent.observeClicks(getViewLifecycleOwner(), integer -> openCommercialLaw(this, integer));
        viewModel.privacyPolicyEvent.observeClicks(getViewLifecycleOwner(), integer -> openPrivacyPolicy(this, integer));
        // Unlike the other rows, this handler needs the view model in order to reach its
        // repository.
        viewModel.deleteAccountEvent.observeClicks(getViewLifecycleOwner(), integer -> observeDeleteAccount(viewModel, this, integer));
    }

    static void onConfigFetched(SettingsFragment settingsFragment, OtherBinding binding,
                                ParseConfig parseConfig, ParseException e) {

        settingsFragment.dismissLoading();
        // On failure config stays null and the row keeps its current visibility.
        if (e == null) {
            settingsFragment.config = parseConfig;
            View unsubscribedView = binding.tvUnSubscribed;
            ParseConfig config = settingsFragment.config;
            // The delete account entry is shown once the app version reaches the configured one
            boolean deleteAccountEnabled = false;
            // The setting is read from AppSettings, then featureSettings, then deleteAccount; any
            // missing level or non-HashMap value leaves the row hidden.
            if (config != null) {
                Object appSettings = config.get("AppSettings");
                if (appSettings instanceof HashMap) {
                    Object featureSettings = ((Map) appSettings).get("featureSettings");
                    if (featureSettings instanceof HashMap) {
                        Object deleteAccount = ((Map) featureSettings).get("deleteAccount");
                        if (deleteAccount != null) {
                            try {
                                // Versions are compared as integers after removing dots: the
                                // literal 8.1.1 becomes 811, so a configured 8.0.5 (805) shows the
                                // row and 8.2.0 (820) hides it. A value that is not a number after
                                // stripping also hides it.
                                deleteAccountEnabled = Integer.parseInt(StringsKt.replace("8.1.1", ".", "", false))
                                        >= Integer.parseInt(StringsKt.replace(deleteAccount.toString(), ".", "", false));
                            } catch (Exception ignored) {
                                deleteAccountEnabled = false;
                            }
                        }
                    }
                }
            }
            unsubscribedView.setVisibility(deleteAccountEnabled ? View.VISIBLE : View.GONE);
        }
    }

    static void openContactUs(SettingsFragment settingsFragment, Integer it) {
        CustomActivity.startScreen(settingsFragment.getMainActivity(), CustomActivity.ScreenType.CONTACT_US, new Bundle());
    }

    static void openTermsOfService(SettingsFragment settingsFragment, Integer it) {
        // The click is dropped until the config has been fetched successfully.
        if (settingsFragment.config == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("extra_title", settingsFragment.getString(R.string.term_of_service_no_underline));
        extras.putString("extra_url", settingsFragment.config.getString("termsOfServiceUrl"));
        CustomActivity.startScreen(settingsFragment.getMainActivity(), CustomActivity.ScreenType.WEBVIEW, extras);
    }

    static void openCommercialLaw(SettingsFragment settingsFragment, Integer it) {
        if (settingsFragment.config != null) {
            String website = settingsFragment.config.getString("companyUrl");
            // The page opens only for a non-empty companyUrl; otherwise the click is ignored.
            if (website != null && website.length() > 0) {
                CustomActivity.startScreen(settingsFragment.getMainActivity(), CustomActivity.ScreenType.WEBVIEW,
                    BundleKt.bundleOf(new Pair<>("extra_url", website), new Pair<>("extra_title", settingsFragment.getString(R.string.specified_commercial_transactions_law_notation)))
                );
            }
        }
    }

    static void openPrivacyPolicy(SettingsFragment settingsFragment, Integer it) {
        if (settingsFragment.config == null) {
            return;
        }
        Bundle extras = new Bundle();
        extras.putString("extra_title", settingsFragment.getString(R.string.privacy_policy));
        extras.putString("extra_url", settingsFragment.config.getString("privacyPoliciesUrl"));
        CustomActivity.startScreen(settingsFragment.getMainActivity(), CustomActivity.ScreenType.WEBVIEW, extras);
    }

    /**
     * Each click subscribes a new LiveData from LiveResourceResultHandler, tied to the view
     * lifecycle, so repeated taps each get their own observer.
     */
    static void observeDeleteAccount(SettingsViewModel mViewModel, SettingsFragment settingsFragment, Integer it) {
        Observer<Resource<Boolean>> observer = resource -> onDeleteAccountResult(settingsFragment, resource);
        BindingAdapters.<Boolean>asLiveData(new LiveResourceResultHandler(mViewModel.userRepository)).observe(settingsFragment.getViewLifecycleOwner(), observer);
    }

    static void onDeleteAccountResult(SettingsFragment settingsFragment, Resource<Boolean> resource) {
        switch (resource.status) {
            case LOADING:
                settingsFragment.showLoading();
                break;
            case ERROR:
                settingsFragment.dismissLoading();
                settingsFragment.showError(resource.exception);
                break;
            case SUCCESS:
                settingsFragment.dismissLoading();
                // Only a true result opens the unsubscribe flow; false or null data shows the
                // not-open message.
                if (Intrinsics.areEqual(resource.data, Boolean.TRUE)) {
                    Bundle extras = new Bundle();
                    // Forwards the customer points argument; with no arguments, or without that
                    // key, 0 is passed.
                    extras.putInt("extra_customer_point", (settingsFragment.getArguments() == null ? 0 : settingsFragment.getArguments().getInt("extra_customer_point")));
                    CustomActivity.startScreen(settingsFragment.getMainActivity(), CustomActivity.ScreenType.UN_SUBSCRIBED_DETAIL_STEP01, extras);
                } else {
                    settingsFragment.showMessage(settingsFragment.getString(R.string.message_not_open_delete_account));
                }
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops cached views together with the view so none is kept after the view is destroyed.
        cachedViews.clear();
    }

    public Map<Integer, View> cachedViews = new LinkedHashMap<>();

    @Override
    public void clearViewCache() {
        cachedViews.clear();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs this screen on every resume, including each return from a page opened here.
        AnalyticsTracker.getInstance(getContext()).trackCurrentScreen(getMainActivity(), "000021", SettingsFragment.class);
    }
}
