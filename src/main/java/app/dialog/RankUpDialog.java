/*
 * Celebration dialog for reaching a rank, built on BindingDialogFragment with a
 * DialogRankingUpBinding. setupDialog records the rank in a per-user stored list of ranks already
 * shown. bindViews picks the badge drawable for the rank, makes a tap on the message finish the
 * host activity, and loads a confetti Lottie animation from assets. Confetti timing depends on a
 * static tag set shared through BindingDialogFragment, so whether playback is delayed depends on
 * earlier dialogs in the same process. The rank field must be set before the views are bound, and
 * it defaults to silver.
 */
package app.dialog;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieCompositionFactory;
import com.parse.ParseUser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.SybetixApplication;
import jp.co.calralix.sybetix.model.gson.RankingType;
import jp.sybetix.app.android.R;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import app.util.CommonUtils;

import app.data.model.BindingDialogFragment;
import app.util2.AppPreferences;
import app.util2.PrefsStore;
import app.ui.binding2.DialogRankingUpBinding;

public final class RankUpDialog extends BindingDialogFragment<DialogRankingUpBinding> {

    /**
     * The shared BindingInflater instance; createBindingInflater returns it so the base class can
     * inflate the binding.
     */
    public final Function1<LayoutInflater, DialogRankingUpBinding> bindingInflater =
            BindingInflater.instance;

    public String rank;
    /**
     * Emptied when the view is destroyed, through clearViewCache.
     */
    public Map<Integer, View> viewCache18;

    public RankUpDialog() {
        super();
        viewCache18 = new LinkedHashMap();
        // Silver is the default, matching the fallback badge in bindViews.
        this.rank = RankingType.Companion.getSILVER();
    }

    @Override
    public void setupDialog(AlertDialog d, DialogRankingUpBinding b) {
        String rankName = this.rank;
        // The current rank is appended to the stored list of shown ranks unless it is already
        // there.
        ArrayList shownRanks = AppPreferences.getRankNameShowedIds();
        // The contains check keeps the list free of duplicates, so showing the same rank twice
        // writes the same list.
        if (!shownRanks.contains(rankName)) {
            shownRanks.add(rankName);
        }
        // Each user id gets its own stored list, because the id is appended to the key prefix;
        // with no logged-in user, the key is the bare prefix.
        String userId = "";
        boolean loggedIn = ParseUser.getCurrentUser() != null;
        if (loggedIn) {
            ParseUser currentUser = ParseUser.getCurrentUser();
            userId = currentUser.getObjectId();
        }

        (new PrefsStore(SybetixApplication.getAppContext()))
                .writeStringList("RANK_NAME_IS_SHOWED" + userId, shownRanks);
        Window window = d.getWindow();
        if (window != null) {
            CommonUtils.setWindowBackgroundColor(0, window);
        }

    }

    @Override
    public Function1<LayoutInflater, DialogRankingUpBinding> createBindingInflater() {
        return bindingInflater;
    }

    @Override
    public void bindViews(DialogRankingUpBinding binding) {
        binding.messageText.setOnClickListener((view) -> {
            RankUpDialog.closeAndAnimate(binding, this, view);
        });

        AppCompatImageView iconImage = binding.iconImage;
        int resourceId = R.drawable.bg_sybetix_rank_up_silver;
        // Any rank other than the four known ones keeps the silver drawable.
        if (!Intrinsics.areEqual(this.rank, RankingType.Companion.getSILVER())) {
            if (Intrinsics.areEqual(this.rank, RankingType.Companion.getGOLD())) {
                resourceId = R.drawable.bg_sybetix_rank_up_gold;
            } else if (Intrinsics.areEqual(this.rank, RankingType.Companion.getPLATINUM())) {
                resourceId = R.drawable.bg_sybetix_rank_up_platinum;
            } else if (Intrinsics.areEqual(this.rank, RankingType.Companion.getDIAMOND())) {
                resourceId = R.drawable.bg_sybetix_rank_up_diamonds;
            }
        }

        iconImage.setImageResource(resourceId);
        // The composition loads asynchronously; once it is ready, the listener hands it to
        // playConfetti along with the binding.
        LottieCompositionFactory.fromAsset(this.getContext(), "confetti.json", null).addListener((composition) -> {
            RankUpDialog.playConfetti(binding, composition);
        });

    }

    public static final void closeAndAnimate(DialogRankingUpBinding binding,
                                             RankUpDialog fragment, View v) {
        // Stops the confetti before leaving; the dialog itself is not dismissed here, and the host
        // activity is finished instead.
        binding.animationView.cancelAnimation();
        binding.animationView.clearAnimation();
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.finish();
        }

        activity = fragment.getActivity();
        if (activity != null) {
            // Passing 0, 0 turns off the activity's transition animation; it runs after finish()
            // so it applies to that close.
            activity.overridePendingTransition(0, 0);
        }

    }

    // The confetti starts right away the first time, later with a short delay.
    public static final void playConfetti(DialogRankingUpBinding binding, LottieComposition composition) {
        // On the first run the tag is absent, so the delay is 0 and showConfetti adds the tag. Any
        // later run in the process finds the tag and waits 300 ms, and because that delay is not 0
        // it does not add the tag again.
        long delayMs =0L;
        if (BindingDialogFragment.shownTags.contains("confetti.json")) {
            delayMs = 300L;
        }

        // The delay is copied into a final local so the lambda can capture it. Posting on the main
        // looper keeps the view changes on the UI thread, whatever thread delivered the
        // composition.
        final long delay = delayMs;
        (new Handler(Looper.getMainLooper())).postDelayed(() -> {
            RankUpDialog.showConfetti(binding, composition, delay);
        }, delayMs);
    }

    public static final void showConfetti(DialogRankingUpBinding binding, LottieComposition composition, long time) {
        binding.animationView.setVisibility(View.VISIBLE);
        binding.animationView.setComposition(composition);
        // Only the zero-delay run marks the tag, which is what makes every later run delayed.
        if (time == 0L) {
            BindingDialogFragment.shownTags.add("confetti.json");
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
    }

    @Override
    public void clearViewCache() {
        this.viewCache18.clear();
    }


}
