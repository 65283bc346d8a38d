/*
 * Shows a non-cancelable popup for each received reward-point entry in turn, with a confetti
 * animation. showPoints starts the chain, and bindViews renders the head entry. The message is
 * built from the entry's popup text, with a {...} placeholder replaced by the highlighted amount.
 * The icon tap removes the head and either finishes the host activity or shows a fresh dialog on
 * the same list. Confetti plays at once while the shared BindingDialogFragment.shownTags set lacks
 * its tag, and 400 ms late after that.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ReceivedRewardPointModel;
import jp.sybetix.app.android.R;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;

import app.data.model.BindingDialogFragment;
import app.ui.binding2.PointRewardDialogBinding;
import app.util.CommonUtils;
import app.util2.AppUtils;

public final class PointRewardDialog extends BindingDialogFragment {

    public final Function1<LayoutInflater, PointRewardDialogBinding> bindingInflater = PointRewardBindingInflater.INSTANCE;

    /**
     * Shared queue, where index 0 is on screen. Every dialog chained by onOkClicked holds this
     * same list object.
     */
    public ArrayList<ReceivedRewardPointModel> points = new ArrayList<>();

    /**
     * Empty lists show nothing. The caller's list is kept without copying, so the dialogs consume
     * it as entries are tapped.
     */
    public static final void showPoints(FragmentManager fragmentManager, ArrayList<ReceivedRewardPointModel> points) {
        Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
        Intrinsics.checkNotNullParameter(points, "points");
        if (!points.isEmpty()) {
            PointRewardDialog dialog = new PointRewardDialog();
            // Non-cancelable, so back presses and outside taps cannot skip entries; only the icon
            // tap advances the queue.
            dialog.setCancelable(false);
            Intrinsics.checkNotNullParameter(points, "<set-?>");
            dialog.points = points;
            dialog.show(fragmentManager, PointRewardDialog.class.getSimpleName());
        }
    }

    @Override
    public void setupDialog(AlertDialog d, ViewDataBinding b) {
        Intrinsics.checkNotNullParameter(d, "d");
        Intrinsics.checkNotNullParameter((PointRewardDialogBinding)b, "b");
        Window window = d.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }

    }

    @Override
    public Function1<LayoutInflater, PointRewardDialogBinding> createBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public void bindViews(ViewDataBinding binding) {
        PointRewardDialogBinding viewBinding = (PointRewardDialogBinding)binding;
        Intrinsics.checkNotNullParameter(viewBinding, "binding");
        // Re-created by the system, as on a rotation, the dialog has no list; it closes and the
        // activity shows a new one from its intent.
        if (this.points.isEmpty()) {
            dismissAllowingStateLoss();
            return;
        }
        // Only the head entry is shown. A non-negative amount gets the earned-point wording, while
        // a negative one shows as the bare formatted number.
        int point = this.points.get(0).getPoint();
        if (point >= 0) {
            viewBinding.titleText.setText(getString(R.string.earned_point_value, AppUtils.formatNumber(point)));
        } else {
            viewBinding.titleText.setText(AppUtils.formatNumber(point));
        }

        String popupContent = this.points.get(0).getPopupContent();
        // With no popup text, a default message built from R.string.label_point_reward and the
        // amount is parsed as HTML in legacy mode (0).
        if (TextUtils.isEmpty(popupContent)) {
            viewBinding.messageText.setText(HtmlCompat.fromHtml(getString(R.string.label_point_reward, AppUtils.formatNumber(point)), 0));
        } else {
            // Takes the first '{' and the first '}', braces included, as the placeholder. For "You
            // got {pt}!" at 120 points, start is 8, end is 11 and the placeholder is "{pt}", which
            // is replaced by format_current_point filled with the formatted 120.
            int start = StringsKt.indexOf(popupContent, "{", 0, false);
            int end = StringsKt.indexOf(popupContent, "}", 0, false);
            // When a brace is missing, or the first '}' comes before the first '{', the text is
            // shown unchanged.
            if (start >= 0 && end >= 0 && start <= end) {
                String pointStr = popupContent.substring(start, end + 1);
                Intrinsics.checkNotNullExpressionValue(pointStr, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                String pointValueStr = getString(R.string.format_current_point, AppUtils.formatNumber(point));
                Intrinsics.checkNotNullExpressionValue(pointValueStr, "getString(R.string.forma\u2026tils.formatNumber(point))");
                // Replaces every occurrence of the placeholder text, not only the first.
                String message = StringsKt.replace(popupContent, pointStr, pointValueStr, false);
                SpannableStringBuilder spannableMessage = new SpannableStringBuilder(message);
                // The color lookup needs a context; when the fragment is detached, the message is
                // shown without highlighting.
                if (getContext() != null) {
                    ForegroundColorSpan colorSpan = new ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.pink_red_two));
                    // Colors the first occurrence of the inserted amount text in the final
                    // message.
                    spannableMessage.setSpan(colorSpan, StringsKt.indexOf(message, pointValueStr, 0, false), StringsKt.indexOf(message, pointValueStr, 0, false) + pointValueStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }

                viewBinding.messageText.setText(spannableMessage);
            } else {
                viewBinding.messageText.setText(popupContent);
            }
        }

        // The listener captures this binding so that it can stop the animation view on tap.
        viewBinding.iconImage.setOnClickListener(view -> onOkClicked(this, viewBinding, view));
        // Loads confetti.json from assets asynchronously; the listener receives the parsed
        // composition and schedules its display.
        LottieCompositionFactory.fromAsset(getContext(), "confetti.json", null).addListener(composition -> playConfettiDelayed(viewBinding, composition));
    }

    public static final void onOkClicked(PointRewardDialog dialog, PointRewardDialogBinding binding, View view) {
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // The listener exists only when bindViews found a non-empty list, so index 0 is present
        // here.
        dialog.points.remove(0);
        // Stops the confetti before the dialog closes or the next one appears.
        binding.animationView.cancelAnimation();
        binding.animationView.clearAnimation();
        if (dialog.points.isEmpty()) {
            Activity activity = dialog.getActivity();
            if (activity != null) {
                // Last entry: the host activity is finished instead of only dismissing the dialog.
                activity.finish();
            }

            Activity currentActivity = dialog.getActivity();
            if (currentActivity != null) {
                // Passing 0 for both animations turns off the transition for that finish.
                currentActivity.overridePendingTransition(0, 0);
            }
        } else {
            // More entries remain: this dialog closes and a fresh instance is shown on the same
            // list, so it binds the next head entry.
            dialog.dismiss();
            FragmentManager fragmentManager = dialog.getFragmentManager();
            if (fragmentManager != null) {
                ArrayList<ReceivedRewardPointModel> list = dialog.points;
                Intrinsics.checkNotNullParameter(fragmentManager, "fragmentManager");
                Intrinsics.checkNotNullParameter(list, "points");
                if (!list.isEmpty()) {
                    PointRewardDialog nextDialog = new PointRewardDialog();
                    nextDialog.setCancelable(false);
                    Intrinsics.checkNotNullParameter(list, "<set-?>");
                    nextDialog.points = list;
                    nextDialog.show(fragmentManager, PointRewardDialog.class.getSimpleName());
                }
            }
        }

    }

    /**
     * The delay is 0 while shownTags lacks the tag and 400 ms once it is present. The delay is
     * posted on the main looper because the view is touched in showConfetti.
     */
    public static final void playConfettiDelayed(PointRewardDialogBinding binding, LottieComposition composition) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        // the confetti is delayed when it has already been shown before
        long delay = BindingDialogFragment.shownTags.contains("confetti.json") ? 400L : 0L;
        (new Handler(Looper.getMainLooper())).postDelayed(() -> showConfetti(binding, composition, delay), delay);
    }

    public static final void showConfetti(PointRewardDialogBinding binding, LottieComposition composition, long delay) {
        Intrinsics.checkNotNullParameter(binding, "$binding");
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.setComposition(composition);
        // The tag is recorded only after an undelayed play, so later dialogs in the chain get the
        // 400 ms delay.
        if (delay == 0L) {
            BindingDialogFragment.shownTags.add("confetti.json");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Integer-keyed view map that the shown code only ever clears.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();
}
