/*
 * Final confirmation step of account removal. It reads the chosen reason and optional comment from
 * the host activity's intent extras and shows them. After the user accepts the confirm dialog, it
 * starts an ApiResultLoader with the settings view model's user repository, the reason and the
 * comment. Progress arrives as Resource values through a LiveData observed on the view lifecycle.
 * A true result logs the user out in the background, then clears notifications, posts a review
 * event and opens the completed screen. The view model is created lazily through the store and
 * factory lambdas wired up in the constructor.
 */
package app.settings;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import jp.co.calralix.sybetix.view.other_screen.UnsubscribedCompletedActivity;
import jp.sybetix.app.android.R;

import app.util.BindingAdapters;

import app.dialog.LocationGuideListener;
import app.booking.data.PushNotificationManager;
import app.repository.ApiResultLoader;
import app.data.model.BindingFragment;
import app.data.model.Resource;
import app.event.ReviewEventBus;
import app.ui.binding2.FragmentUnsubscribedStep03Binding;

import org.greenrobot.eventbus.EventBus;

public final class UnsubscribeConfirmFragment extends BindingFragment<FragmentUnsubscribedStep03Binding> {
    /**
     * Resolved on the first getValue, which happens only inside the confirm dialog callback.
     */
    public final Lazy viewModel;
    /**
     * Starts as an empty string, so the removal request never receives a null reason; the confirm
     * handler checks this.
     */
    public String reasonText = "";
    /**
     * Null when the reason screen sent no comment extra, which it omits for an empty field.
     */
    public String commentText;

    public UnsubscribeConfirmFragment() {
        Function0 factoryProducer = ViewModelFactoryProvider.INSTANCE;
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // INSTANCE is a non-null singleton, so the resolver fallback is never used here and the
        // factory comes from the dependency component.
        viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SettingsViewModel.class),
                new ViewModelStoreProvider(ownerProducer), this::getDefaultViewModelCreationExtras,
                factoryProducer == null ? new ViewModelFactoryResolver(ownerProducer, this) : factoryProducer);
    }

    @Override
    public Function3<LayoutInflater, ViewGroup, Boolean, FragmentUnsubscribedStep03Binding> getBindingInflater() {
        return Step03BindingInflater.INSTANCE;
    }

    @Override
    public void onBindingCreated(FragmentUnsubscribedStep03Binding binding) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        setToolbarTitle(getString(R.string.label_unsubscribed));
        Activity activity = getActivity();
        Intent intent;
        Bundle extras;
        String resole;
        // A missing activity, intent, extras bundle or string at any link falls back to an empty
        // reason.
        if (activity == null || (intent = activity.getIntent()) == null || (extras = intent.getExtras()) == null
                || (resole = extras.getString("extra_remove_reason_select")) == null) {
            resole = "";
        }
        reasonText = resole;
        // Stays null if any link is missing; null is then shown as the no-entry text.
        commentText = (activity = getActivity()) != null && (intent = activity.getIntent()) != null
                && (extras = intent.getExtras()) != null ? extras.getString("extra_remove_reason_comment") : null;
        binding.fourthTextView.setText(reasonText);
        TextView textView = binding.thirdTextView;
        textView.setText(commentText == null ? getString(R.string.txt_no_entry) : commentText);
        textView = binding.secondTextView;
        Intrinsics.checkNotNullExpressionValue(textView, "tvCancel");
        Intrinsics.checkNotNullParameter(textView, "<this>");
        // OR-ing the flag adds the underline and keeps the paint flags already set.
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        binding.secondTextView.setOnClickListener(this::onCancelClick);
        binding.firstTextView.setOnClickListener(this::onConfirmRemoveClick);
    }

    private final void onCancelClick(View view) {
        // The result is set before finishing so the caller receives RESULT_OK.
        this.getMainActivity().setResult(Activity.RESULT_OK);
        this.getMainActivity().finish();
    }

    private final void onConfirmRemoveClick(View view) {
        this.showConfirmDialog(this.getString(R.string.message_confirm_remove), new LocationGuideListener() {
            @Override
            public void onConfirm(String tag, boolean isNotConfirm, Bundle extras) {
                SettingsViewModel settingsViewModel = (SettingsViewModel) UnsubscribeConfirmFragment.this.viewModel.getValue();
                String removeReason = UnsubscribeConfirmFragment.this.reasonText;
                String removeComment = UnsubscribeConfirmFragment.this.commentText;
                Intrinsics.checkNotNullParameter(removeReason, "reason");
                // Each confirmation builds a fresh LiveData. Observing it with the view lifecycle
                // owner stops updates once the view is destroyed.
                LiveData multiplyResult = BindingAdapters.liveResource(new ApiResultLoader(settingsViewModel.userRepository, removeReason, removeComment));
                multiplyResult.observe(UnsubscribeConfirmFragment.this.getViewLifecycleOwner(), UnsubscribeConfirmFragment.this.onRemoveStateChanged());
            }

            @Override
            public void onSkip(String tag) {
            }
        });
    }

    private final Observer<Object> onRemoveStateChanged() {
        return (Object it) -> {
            // The cases depend on the declaration order of the status enum: 0 shows loading, 1
            // shows the error, 2 handles the finished result.
            switch (((Resource) it).status.ordinal()) {
                case 0:
                    showLoading();
                    break;

                case 1:
                    dismissLoading();
                    showError(((Resource) it).exception);
                    break;

                case 2:
                    // Only a Boolean true leads to logout. False or null data just hides the
                    // loading indicator and leaves the user on this screen.
                    if (Intrinsics.areEqual(((Resource) it).data, true)) {
                        // The loading indicator stays visible until the logout callback dismisses
                        // it.
                        ParseUser.logOutInBackground(e -> onLogoutDone(this, e));
                    } else {
                        dismissLoading();
                    }
            }
        };
    }

    public static final void onLogoutDone(UnsubscribeConfirmFragment fragment, ParseException e) {
        // The callback can arrive after the fragment is detached, when getContext would return
        // null; returning early skips all UI work.
        if (!fragment.isAdded()) {
            return;
        }
        fragment.dismissLoading();
        PushNotificationManager.getInstance(fragment.getContext()).notificationManager.cancelAll();
        EventBus.getDefault().post(new ReviewEventBus());
        FragmentActivity activity = fragment.getActivity();
        Intent intent = new Intent(activity, UnsubscribedCompletedActivity.class);
        fragment.startActivity(intent);
    }
}
