/*
 * Shows a user's cancellation policy: the name and avatar, plus treatment and cancel fee labels
 * for two days before, one day before and the day itself. onViewCreated hides the root view, then
 * binds a policy passed in the arguments. Without one, it shows loading and fetches the user's
 * policy from CloudApi, whose callback goes through onCancelPolicyLoaded. bindCancelPolicy makes
 * the view visible and turns each fraction into a percentage that picks the labels and text
 * colours. Views are looked up through findCachedView, whose cache onDestroyView clears.
 */
package app.ui.booking;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.parse.ParseException;
import com.parse.ParseUser;

import kotlin.jvm.internal.Intrinsics;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.calralix.sybetix.model.gson.ConfigOptions;
import jp.sybetix.app.android.R;

import app.booking.data.CloudApi;
import app.databinding.ViewIds;
import app.util2.AppUtils;

public final class CancelPolicyFragment2 extends BaseFragment {
    /**
     * Maps view ids to views found under the current root view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void bindCancelPolicy(ConfigOptions.CancelPolicyType cancelPolicy) {
        View view = getView();
        // Throws when the fragment has no view, so this must run only while the view exists, also
        // when the CloudApi callback arrives.
        Intrinsics.checkNotNull(view);
        view.setVisibility(View.VISIBLE);
        // Fractions become whole percentages by truncation: 0.5 gives 50, while 0.004 gives 0 and
        // takes the zero-fee branch.
        int before1DayPercent = (int) (cancelPolicy.getBefore1Day() * 100);
        int onDayPercent = (int) (cancelPolicy.getOnDay() * 100);

        // Labels
        ((TextView)findCachedView(ViewIds.treatmentFeeBefore2DayTxt)).setText(R.string.label_treatment_fee_cancel_policy_0);
        ((TextView)findCachedView(ViewIds.cancelFeeBefore2DayTxt)).setText(R.string.label_cancel_fee_cancel_policy_0);

        // The two-days-before row always shows the zero-fee labels; the one-day row shows them at
        // 0 and otherwise the percent labels filled with the value.
        if (before1DayPercent == 0) {
            ((TextView)findCachedView(ViewIds.treatmentFeeBefore1DayTxt)).setText(R.string.label_treatment_fee_cancel_policy_0);
            ((TextView)findCachedView(ViewIds.cancelFeeBefore1DayTxt)).setText(R.string.label_cancel_fee_cancel_policy_0);
        } else {
            ((TextView)findCachedView(ViewIds.treatmentFeeBefore1DayTxt)).setText(
                    getString(R.string.label_treatment_fee_cancel_policy, before1DayPercent));
            ((TextView)findCachedView(ViewIds.cancelFeeBefore1DayTxt)).setText(
                    getString(R.string.label_cancel_fee_cancel_policy, before1DayPercent));

            // Non-zero fee: treatment fee in red
            Context context = getContext();
            if (context != null) {
                // Any non-zero fee paints the treatment fee label red; the zero branches set text
                // only and leave colours as they are.
                int redColor = ContextCompat.getColor(context, R.color.red_ff3b30);
                ((TextView)findCachedView(ViewIds.treatmentFeeBefore1DayTxt)).setTextColor(redColor);
            }

            // At 100 percent the cancel fee label turns red; any other non-zero value, for example
            // 50, turns it black.
            if (before1DayPercent == 100) {
                Context ctx2 = getContext();
                if (ctx2 != null) {
                    int redColor2 = ContextCompat.getColor(ctx2, R.color.red_ff3b30);
                    ((TextView)findCachedView(ViewIds.cancelFeeBefore1DayTxt)).setTextColor(redColor2);
                }
            } else if (before1DayPercent > 0) {
                Context ctx3 = getContext();
                if (ctx3 != null) {
                    int black = ContextCompat.getColor(ctx3, R.color.black);
                    ((TextView)findCachedView(ViewIds.cancelFeeBefore1DayTxt)).setTextColor(black);
                }
            }
        }

        // The on-day row follows the same label and colour rules as the one-day row, using
        // onDayPercent.
        if (onDayPercent == 0) {
            ((TextView)findCachedView(ViewIds.treatmentFeeOnDayTxt)).setText(R.string.label_treatment_fee_cancel_policy_0);
            ((TextView)findCachedView(ViewIds.cancelFeeOnDayTxt)).setText(R.string.label_cancel_fee_cancel_policy_0);
        } else {
            ((TextView)findCachedView(ViewIds.treatmentFeeOnDayTxt)).setText(
                    getString(R.string.label_treatment_fee_cancel_policy, onDayPercent));
            ((TextView)findCachedView(ViewIds.cancelFeeOnDayTxt)).setText(
                    getString(R.string.label_cancel_fee_cancel_policy, onDayPercent));

            Context ctx4 = getContext();
            if (ctx4 != null) {
                int redColor3 = ContextCompat.getColor(ctx4, R.color.red_ff3b30);
                ((TextView)findCachedView(ViewIds.treatmentFeeOnDayTxt)).setTextColor(redColor3);
            }

            if (onDayPercent == 100) {
                Context ctx5 = getContext();
                if (ctx5 != null) {
                    int redColor4 = ContextCompat.getColor(ctx5, R.color.red_ff3b30);
                    ((TextView)findCachedView(ViewIds.cancelFeeOnDayTxt)).setTextColor(redColor4);
                }
            } else if (onDayPercent > 0) {
                Context ctx6 = getContext();
                if (ctx6 != null) {
                    int black2 = ContextCompat.getColor(ctx6, R.color.black);
                    ((TextView)findCachedView(ViewIds.cancelFeeOnDayTxt)).setTextColor(black2);
                }
            }
        }
    }

    /**
     * Receives the CloudApi result: hides loading, then binds a non-null policy or otherwise shows
     * the error e.
     */
    public static final void onCancelPolicyLoaded(CancelPolicyFragment2 owner,
                                                   ConfigOptions.CancelPolicyType cancelPolicy,
                                                   ParseException e) {
        owner.hideLoading();
        if (cancelPolicy != null) {
            owner.bindCancelPolicy(cancelPolicy);
        } else {
            owner.showError(e);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cancel_reservation_term, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so the next view's lookups start fresh.
        viewCache.clear();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays invisible until bindCancelPolicy sets it visible; on the loading path that happens
        // only once a policy arrives, and on failure it stays invisible.
        requireView().setVisibility(View.INVISIBLE);

        Parcelable parcelable = requireArguments().getParcelable("extra_parse_user");
        // The user argument is required; without it this throws.
        Intrinsics.checkNotNull(parcelable);
        ParseUser user = (ParseUser) parcelable;
        ConfigOptions.CancelPolicyType cancelPolicy = (ConfigOptions.CancelPolicyType) requireArguments()
            .getSerializable("extra_type_cancel_policy");

        // A policy passed in the arguments skips the network fetch.
        if (cancelPolicy != null) {
            bindCancelPolicy(cancelPolicy);
        } else {
            showLoading();
            // Fetches by the user's object id; the result comes back through onCancelPolicyLoaded.
            CloudApi.getUserCancelPolicy(user.getObjectId(),(loadedPolicy, e) -> {
                onCancelPolicyLoaded(this, loadedPolicy, e);
            });
        }

        // Avatar / display images
        AppUtils.loadUserAvatarOrDefault(getContext(), user, (CircleImageView)findCachedView(ViewIds.avatarImg), null);

        ((TextView)findCachedView(ViewIds.nameTxt)).setText(getString(R.string.label_user_cancel_policy, user.getUsername()));
    }

    /**
     * Returns the cached view for id, or else looks it up under getView and caches only hits;
     * gives null when there is no root view or no match, and a miss is tried again on the next
     * call.
     */
    public View findCachedView(int id) {
        View view = viewCache.get(id);
        if (view == null) {
            View rootView = getView();
            if (rootView == null) {
                view = null;
            } else {
                view = rootView.findViewById(id);
                if (view != null) {
                    viewCache.put(id, view);
                } else {
                    view = null;
                }
            }
        }
        return view;
    }
}
