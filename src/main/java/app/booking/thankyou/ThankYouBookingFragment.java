/*
 * Shows the screen after a booking in one of two layouts chosen by a boolean argument: a request
 * booking inflates the error stub, and any other inflates the success stub with avatar, date and
 * time plus a confetti animation. Navigate taps log an analytics event and open the main activity.
 * Share taps run a chain: load a template (BookingStateObserver), load the share URL
 * (loadShareUrl), then fill placeholders in buildShareMessage and open a share sheet. The fields
 * ixtetia, salonName, shareMessage and shareUrl carry state between these steps, and each step
 * reads what earlier ones stored.
 */
package app.booking.thankyou;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewStubProxy;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

import com.parse.ParseUser;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Reflection;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.activity.MainActivity;
import jp.sybetix.app.android.R;

import com.airbnb.lottie.LottieCompositionFactory;
import app.util.BindingAdapters;

import app.booking.data.AnalyticsEvent;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.data.model.ShownAnimations;
import app.di.AppComponent;
import app.repository.HomeRepository;
import app.repository.IxtetiaPageLambda;
import app.repository.ShareBookingContentLoader;
import app.repository.StringLoader;
import app.ui.binding2.ThankYouBookingBinding;
import app.ui.binding2.UserProfileButtonsBinding;
import app.util2.AnalyticsTracker;
import app.util2.AppUtils;
import app.util2.DateHelper;

public final class ThankYouBookingFragment extends BindingFragment {

    /**
     * Placeholders that buildShareMessage replaces in the share template; String.replace swaps
     * every occurrence.
     */
    private static final String KEY_USER_NAME = "{user_name}";
    private static final String KEY_SALON_NAME = "{salon_name}";
    /**
     * Removed as a whole, slash and space included, when no salon name is known; a template
     * holding only the bare placeholder keeps it in that case.
     */
    private static final String KEY_SALON_NAME_NO_DATA = "/ {salon_name}";
    private static final String KEY_INVITATION_CODE = "{code}";
    private static final String KEY_SHARE_URL = "{share_url}";
    /**
     * Used both as the asset to load and as the tag recorded in ShownAnimations.shownTags.
     */
    private static final String LOTTIE_CONFETTI = "confetti.json";

    /**
     * Read in onBindingCreated and reused in navigateToMain for the event choice and the intent
     * extra.
     */
    public boolean isRequestBooking;
    /**
     * Set only when the success stub inflates; while null, neither the salon name nor the share
     * URL is loaded, and the user name placeholder stays in the message.
     */
    public ParseUser ixtetia;
    /**
     * Cached after the first successful load so later shares skip the request.
     */
    public String shareUrl;
    /**
     * Holds the raw template first, then the filled text, because buildShareMessage replaces
     * placeholders in place; later shares reuse the filled text.
     */
    public String shareMessage;
    public String salonName;
    public final Lazy viewModelLazy;

    public ThankYouBookingFragment() {
        // Builds the factory from the app component's home repository; the view model is kept in
        // this fragment's own store, not the activity's.
        Function0<ViewModelProvider.Factory> factoryProducer = () -> {
            AppComponent component = (AppComponent) AppComponent.getInstance();
            return new ThankYouViewModelFactory(component.homeRepository.get());
        };
        Function0<Fragment> ownerProducer = () -> this;
        viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this,
                Reflection.getOrCreateKotlinClass(ThankYouViewModel.class),
                () -> ownerProducer.invoke().getViewModelStore(), this::getDefaultViewModelCreationExtras,
                factoryProducer);
    }

    // Lets observers outside the fragment toggle the loading dialog.
    public static void hideLoading(ThankYouBookingFragment fragment) {
        fragment.dismissProgress();
    }

    public static void showLoading(ThankYouBookingFragment fragment) {
        fragment.showLoadingDialog(null);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, ThankYouBookingBinding> getBindingInflater() {
        return ThankYouBookingBinding::inflate;
    }

    @Override
    public void onBindingCreated(ViewBinding binding) {
        ThankYouBookingBinding thankYouBinding = (ThankYouBookingBinding) binding;
        thankYouBinding.setViewModel(getViewModel());
        // A missing argument counts as a request booking.
        isRequestBooking = requireArguments().getBoolean("extra_is_request_booking", true);
        // Request bookings show only the error stub, so ixtetia stays null and neither the salon
        // name nor the share URL is loaded.
        if (isRequestBooking) {
            ViewStubProxy errorStub = ((ThankYouBookingBinding) this.binding).errorStub;
            if (!errorStub.isInflated()) {
                ViewStub viewStub = errorStub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }
        } else {
            ViewStubProxy successStub = ((ThankYouBookingBinding) this.binding).successStub;
            // The listener must be set before the inflate below, or it won't run for this
            // inflation. It runs during that inflate, so ixtetia is set before the salon lookup
            // further down reads it.
            successStub.setOnInflateListener((stub, inflated) -> {
                UserProfileButtonsBinding mBinding = DataBindingUtil.bind(inflated);
                if (mBinding != null) {
                    ixtetia = (ParseUser) requireArguments().getParcelable("extra_parse_user");
                    AppUtils.loadUserAvatarOrDefault(requireContext(), ixtetia, mBinding.avatar, null);
                    String rawDate = requireArguments().getString("extra_date_booking");
                    String rawTime = requireArguments().getString("extra_time_booking");
                    // The raw date is read as yyyy-MM-dd, and the same value gives both the MM/dd
                    // label and the weekday name.
                    String dateStr = DateHelper.convertDateFormat(rawDate, "yyyy-MM-dd", "MM/dd");
                    String dayOfWeek = DateHelper.getWeekdayName(rawDate, "yyyy-MM-dd");

                    SpannableStringBuilder welcome = new SpannableStringBuilder(
                            getString(
                                    R.string.format_date_time_booking_thank_you_screen,
                                    dateStr, dayOfWeek, AppUtils.formatTime(rawTime)
                            )
                    );
                    int newSize = getResources().getDimensionPixelSize(R.dimen.text_size_xxlarge);
                    // Enlarges the three characters right after the date, which relies on the
                    // format string putting the date first; a five-character MM/dd date gives a
                    // span over indices 5, 6 and 7.
                    welcome.setSpan(
                            new AbsoluteSizeSpan(newSize),
                            dateStr.length(),
                            dateStr.length() + 3,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                    );
                    mBinding.nameText.setText(welcome);
                }
            });
            // Skipped when the stub is already inflated; then the listener does not run and
            // ixtetia keeps its earlier value.
            if (!successStub.isInflated()) {
                ViewStub viewStub = successStub.getViewStub();
                if (viewStub != null) {
                    viewStub.inflate();
                }
            }

            LottieCompositionFactory.fromAsset(getContext(), LOTTIE_CONFETTI, null).addListener(result -> {
                // The animation is delayed once it has been shown before
                long delay = ShownAnimations.shownTags.contains(LOTTIE_CONFETTI) ? 400L : 0L;

                Runnable animationRunnable = () -> {
                    // The binding is read when the runnable runs, not when it is posted.
                    ThankYouBookingBinding current = (ThankYouBookingBinding) this.binding;
                    current.animationView.setVisibility(View.VISIBLE);
                    current.animationView.setComposition(result);

                    // Only a first showing records the tag, since a delayed run means the tag is
                    // already present; after that, every later showing waits 400 ms.
                    if (delay == 0L) {
                        ShownAnimations.shownTags.add(LOTTIE_CONFETTI);
                    }
                };

                // Posting to the main looper keeps the view changes on the UI thread.
                Handler handler = new Handler(Looper.getMainLooper());
                handler.postDelayed(animationRunnable, delay);
            });
        }

        getViewModel().navigateEvents.observeClicks(getViewLifecycleOwner(), integer -> {
            // Rapid repeated taps are dropped before anything else runs.
            if (AppUtils.isRapidClick()) return;
            navigateToMain();
        });

        getViewModel().shareEvents.observeClicks(getViewLifecycleOwner(), integer -> {
            if (AppUtils.isRapidClick()) return;
            // With no template yet, each tap starts a new load observed for the view lifecycle;
            // once a template is stored, taps go straight to loadShareUrl.
            if (shareMessage == null) {
                LiveData data = BindingAdapters.fromLoader(ShareBookingContentLoader.INSTANCE);
                data.observe(getViewLifecycleOwner(), new BookingStateObserver<>(this));
            } else {
                loadShareUrl();
            }
        });

        // Runs after the stub handling above, so ixtetia is non-null only on the success path
        // where the inflate listener ran.
        ParseUser user = ixtetia;
        if (user != null) {
            String objectId = user.getObjectId();
            if (objectId != null) {
                HomeRepository repository = getViewModel().repository;
                // Each emission is mapped through toSalonName, so an emission without page data
                // sets salonName back to null.
                LiveData<String> data = Transformations.<Resource, String>map(
                        (LiveData) BindingAdapters.fromLoader(new IxtetiaPageLambda(repository, objectId, true)),
                        ThankYouViewModel::toSalonName);
                data.observe(getViewLifecycleOwner(), new SalonNameObserver<>(this));
            }
        }
    }

    // Stops the confetti animation, logs the booking event and opens the main screen.
    public final void navigateToMain() {
        ThankYouBookingBinding current = (ThankYouBookingBinding) binding;
        // Stops and clears the confetti before leaving the screen.
        current.animationView.cancelAnimation();
        current.animationView.clearAnimation();
        AnalyticsTracker tracker = AnalyticsTracker.getInstance(requireContext());
        if (isRequestBooking) {
            tracker.analytics.logEvent(AnalyticsEvent.BookStandard.toString(), new Bundle());
        } else {
            tracker.analytics.logEvent(AnalyticsEvent.BookedAutoConfirm.toString(), new Bundle());
        }
        Intent intent = new Intent(requireContext(), MainActivity.class);
        intent.putExtra("extra_from_booking", true);
        intent.putExtra("extra_from_request_reservation", true); // to view reservation
        intent.putExtra("extra_is_request_booking", isRequestBooking);
        // NEW_TASK with CLEAR_TOP starts MainActivity and removes activities above an existing
        // instance in its task.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    public final ThankYouViewModel getViewModel() {
        return (ThankYouViewModel) viewModelLazy.getValue();
    }

    /**
     * Fetches the share URL at most once per fragment, then caches it in shareUrl. Does nothing
     * when ixtetia is null.
     */
    public final void loadShareUrl() {
        if (shareUrl == null) {
            ParseUser user = ixtetia;
            if (user != null) {
                ThankYouViewModel viewModel = getViewModel();
                String objectId = user.getObjectId();
                HomeRepository repository = viewModel.repository;
                LiveData data = BindingAdapters.fromLoader(new StringLoader(repository, objectId));
                // Each emission drives the dialog; on success the URL is cached before
                // buildShareMessage reads it.
                data.observe(getViewLifecycleOwner(), (Observer<Resource>) resource -> {
                    int ordinal = resource.status.ordinal();
                    if (ordinal == 0) {
                        // loading
                        showLoadingDialog(null);
                    } else if (ordinal == 1) {
                        // error
                        dismissProgress();
                        showError(resource.exception);
                    } else if (ordinal == 2) {
                        // success
                        dismissProgress();
                        shareUrl = (String) resource.data;
                        buildShareMessage();
                    }
                });
            }
        } else {
            // With a cached URL, any open dialog is closed and the message is built straight away.
            dismissProgress();
            buildShareMessage();
        }
    }

    public final void buildShareMessage() {
        ParseUser user = ixtetia;
        if (user != null) {
            // The user name goes in first; every step leaves a null message null.
            shareMessage = shareMessage == null ? null : shareMessage.replace(KEY_USER_NAME, user.getUsername());
        }
        // An empty name counts as missing, so the slash-prefixed placeholder is dropped.
        if (salonName != null && salonName.length() != 0) {
            shareMessage = shareMessage == null ? null : shareMessage.replace(KEY_SALON_NAME, salonName);
        } else {
            shareMessage = shareMessage == null ? null : shareMessage.replace(KEY_SALON_NAME_NO_DATA, "");
        }
        if (shareUrl != null) {
            shareMessage = shareMessage == null ? null : shareMessage.replace(KEY_SHARE_URL, shareUrl);
        }
        // The invitation code comes from the signed-in user, not from ixtetia, and is inserted via
        // toString.
        Object code = ParseUser.getCurrentUser().get("invitationCode");
        if (code != null) {
            shareMessage = shareMessage != null ? shareMessage.replace(KEY_INVITATION_CODE, code.toString()) : null;
        }

        // Shares whatever text results, which is still null if no template was stored.
        AppUtils.shareText(requireContext(), shareMessage, "Share");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reports this screen under a fixed screen identifier on every resume.
        AnalyticsTracker.getInstance(SybetixApplication.getAppContext()).trackCurrentScreen(
                getMainActivity(),
                "000017",
                ThankYouBookingFragment.class
        );
    }
}
