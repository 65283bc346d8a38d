/*
 * Abstract linear layout that shows response rate, response time and approval rate from the
 * ResponseRatingInfo of a TopIxtetia. Subclasses build their views in initViews, which runs from
 * this constructor, and expose them through findChildView. bindResponseRate fills the three value
 * texts and their index labels and shows dashes when the data is unavailable. It hides the whole
 * view when no rating info exists.
 */
package app.ui.decoration;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.databinding.ViewIds;
import app.util2.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import jp.co.calralix.sybetix.activity.ResponseRateHelpActivity;
import jp.co.calralix.sybetix.model.gson.ResponseRatingInfo;
import jp.co.calralix.sybetix.model.gson.TopIxtetia;
import jp.sybetix.app.android.R;

public abstract class ResponseRateView2 extends LinearLayout {

    public ResponseRateView2(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        // initViews runs inside the superclass constructor, before any subclass field
        // initializers, so it must not depend on fields the subclass initializes.
        initViews();
    }

    public void bindResponseRate(TopIxtetia entity, boolean from_company_reservation) {
        ResponseRatingInfo responseRatingInfo = entity == null ? null : entity.getResponseRatingInfo();
        // A null entity or null rating info makes the whole view GONE.
        if (responseRatingInfo != null) {
            ((ImageView) findChildView(ViewIds.responseHelpImg)).setOnClickListener(view -> {
                Context context = getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");

                Intrinsics.checkNotNullParameter(context, "context");
                Intent intent = new Intent(context, ResponseRateHelpActivity.class);
                intent.putExtra("extra_response_help_ixtetia", from_company_reservation);
                context.startActivity(intent);
            });
            // Unavailable data shows dashes and makes the index labels INVISIBLE, which keeps
            // their space. Returning early skips setVisibility, so the view keeps its current
            // visibility.
            if (!responseRatingInfo.isAvailable()) {
                ((TextView) findChildView(ViewIds.responseRateTxt)).setText("-");
                ((TextView) findChildView(ViewIds.responseTimeTxt)).setText("-");
                ((TextView) findChildView(ViewIds.approvalRateTxt)).setText("-");
                // The three value texts are cast without checks and must exist, but index labels
                // may be absent from a subclass's layout, hence these null checks.
                TextView textView = (TextView) findChildView(ViewIds.responseRateIndexTxt);
                if (textView != null) {
                    textView.setVisibility(TextView.INVISIBLE);
                }

                textView = (TextView) findChildView(ViewIds.responseTimeIndexTxt);
                if (textView != null) {
                    textView.setVisibility(TextView.INVISIBLE);
                }
                textView = (TextView) findChildView(ViewIds.approvalRateIndexTxt);
                if (textView != null) {
                    textView.setVisibility(TextView.INVISIBLE);
                }
                return;
            }

            int responseCount = responseRatingInfo.getConfirmCount() + responseRatingInfo.getDeclineCount();
            // totalCount adds expired requests to confirmed and declined ones, e.g. 8 + 1 + 1 =
            // 10, and is the count shown in both index labels.
            int totalCount = responseCount + responseRatingInfo.getExpireCount();
            ((TextView) findChildView(ViewIds.responseRateTxt)).setText(AppUtils.formatPercent((int)((responseRatingInfo.getResponseRate() * 100))));
            // The line above scales the rate by 100 and truncates it, so 0.987 shows as 98.
            TextView responseRateIndexTxt = (TextView) findChildView(ViewIds.responseRateIndexTxt);
            if (responseRateIndexTxt != null) {
                responseRateIndexTxt.setText(getContext().getString(R.string.label_format_response_rate_result, AppUtils.formatNumber(totalCount)));
            }

            String responseTime;
            String withinWord;
            // Without a minute value the hour value is used: below 1 it is shown as is (0.5 gives
            // "0.5"), otherwise it is truncated (2.7 gives "2"). With a minute value, minutes are
            // shown with the label_within_minus string.
            if (responseRatingInfo.getResponseTimeInMinute() == null) {
                responseTime = responseRatingInfo.getResponseTime() < 1 ? String.valueOf(responseRatingInfo.getResponseTime()) : String.valueOf(((int) responseRatingInfo.getResponseTime()));
                withinWord = getContext().getString(R.string.label_within_hours);
                Intrinsics.checkNotNullExpressionValue(withinWord, "context.getString(R.string.label_within_hours)");
            } else {
                responseTime = String.valueOf(responseRatingInfo.getResponseTimeInMinute());
                withinWord = getContext().getString(R.string.label_within_minus);
                Intrinsics.checkNotNullExpressionValue(withinWord, "context.getString(R.string.label_within_minus)");
            }

            ((TextView) findChildView(ViewIds.responseTimeTxt)).setText(responseTime);
            TextView responseTimeIndexTxt = (TextView) findChildView(ViewIds.responseTimeIndexTxt);
            if (responseTimeIndexTxt != null) {
                responseTimeIndexTxt.setText(withinWord);
            }

            ((TextView) findChildView(ViewIds.approvalRateTxt)).setText(AppUtils.formatPercent((int) (responseRatingInfo.getConfirmRate() * 100)));
            // The approval rate is truncated the same way, and its index label shows the confirmed
            // count against totalCount.
            TextView approvalRateIndexTxt = (TextView) findChildView(ViewIds.approvalRateIndexTxt);
            if (approvalRateIndexTxt != null) {
                approvalRateIndexTxt.setText(getContext().getString(R.string.label_format_approval_rate_result, AppUtils.formatNumber(responseRatingInfo.getConfirmCount()), AppUtils.formatNumber(totalCount)));
            }
            // These labels are made VISIBLE again because an earlier unavailable bind may have
            // hidden them in this same view.
            TextView responseRateIndexTxt1 = (TextView) findChildView(ViewIds.responseRateIndexTxt);
            if (responseRateIndexTxt1 != null) {
                responseRateIndexTxt1.setVisibility(TextView.VISIBLE);
            }

            TextView responseTimeIndexTxt1 = (TextView) findChildView(ViewIds.responseTimeIndexTxt);
            if (responseTimeIndexTxt1 != null) {
                responseTimeIndexTxt1.setVisibility(TextView.VISIBLE);
            }

            TextView approvalRateIndexTxt1 = (TextView) findChildView(ViewIds.approvalRateIndexTxt);
            if (approvalRateIndexTxt1 != null) {
                approvalRateIndexTxt1.setVisibility(TextView.VISIBLE);
            }

            // For isSoldaDex entities the response rate and approval index labels are hidden
            // again, while the response time label stays visible.
            if (entity.isSoldaDex()) {
                TextView responseRateIndexTxt2 = (TextView) findChildView(ViewIds.responseRateIndexTxt);
                if (responseRateIndexTxt2 != null) {
                    responseRateIndexTxt2.setVisibility(TextView.INVISIBLE);
                }
                TextView approvalRateIndexTxt2 = (TextView) findChildView(ViewIds.approvalRateIndexTxt);
                if (approvalRateIndexTxt2 != null) {
                    approvalRateIndexTxt2.setVisibility(TextView.INVISIBLE);
                }
            }

            setVisibility(View.VISIBLE);
        } else {
            setVisibility(View.GONE);
        }
    }

    public abstract void initViews();

    public abstract View findChildView(int id);
}
