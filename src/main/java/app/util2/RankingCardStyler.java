/*
 * Styles a ranking badge. The rank string is matched against the five RankingType tiers to choose
 * a color resource and a label resource. The card is then either hidden, or shown with that color
 * on both its stroke and the text, and with a formatted label that contains the tier name.
 */
package app.util2;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import jp.co.calralix.sybetix.model.gson.RankingType;
import jp.sybetix.app.android.R;

public final class RankingCardStyler {

    public static final void applyRankingStyle(MaterialCardView materialCardView, TextView textView, String rank) {
        Intrinsics.checkNotNullParameter(materialCardView, "cardView");
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(rank, "rank");
        // -1 means no match; it cannot clash with a generated resource id.
        int labelRes = -1;
        // Tiers are compared with equals, so the match is case-sensitive; a rank that matches none
        // leaves -1.
        int colorRes = Intrinsics.areEqual(rank, RankingType.Companion.getBRONZE()) ? R.color.ranking_bronze : Intrinsics.areEqual(rank, RankingType.Companion.getSILVER()) ? R.color.ranking_silver : Intrinsics.areEqual(rank, RankingType.Companion.getGOLD()) ? R.color.ranking_gold : Intrinsics.areEqual(rank, RankingType.Companion.getPLATINUM()) ? R.color.ranking_platinum : Intrinsics.areEqual(rank, RankingType.Companion.getDIAMOND()) ? R.color.ranking_diamond : -1;
        // This chain tests the same tiers in the same order as the color chain, so for any rank
        // both lookups succeed together or fail together.
        if (Intrinsics.areEqual(rank, RankingType.Companion.getBRONZE())) {
            labelRes = R.string.label_ranking_bronze;
        } else if (Intrinsics.areEqual(rank, RankingType.Companion.getSILVER())) {
            labelRes = R.string.label_ranking_silver;
        } else if (Intrinsics.areEqual(rank, RankingType.Companion.getGOLD())) {
            labelRes = R.string.label_ranking_gold;
        } else if (Intrinsics.areEqual(rank, RankingType.Companion.getPLATINUM())) {
            labelRes = R.string.label_ranking_platinum;
        } else if (Intrinsics.areEqual(rank, RankingType.Companion.getDIAMOND())) {
            labelRes = R.string.label_ranking_diamond;
        }
        // If either lookup fails, the card is hidden and its styling is left as
        // it was.
        if (colorRes == -1 || labelRes == -1) {
            materialCardView.setVisibility(View.GONE);
            return;
        }
        // Showing it undoes any earlier hiding when the view is reused.
        materialCardView.setVisibility(View.VISIBLE);
        Context context = textView.getContext();
        int color = ContextCompat.getColor(context, colorRes);
        // One resolved color serves both the stroke and the text, so the border and the label
        // always match.
        materialCardView.setStrokeColor(color);
        textView.setTextColor(color);
        // label_ranking_param gets the localized tier name as its one format argument.
        textView.setText(context.getString(R.string.label_ranking_param, context.getString(labelRes)));
    }
}
