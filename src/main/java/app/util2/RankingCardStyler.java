package app.util2;

import android.content.Context;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.google.android.material.card.MaterialCardView;

import kotlin.jvm.internal.Intrinsics;
import jp.co.calralix.sybetix.model.gson.RankingType;
import jp.sybetix.app.android.R;

public final class RankingCardStyler {

    /**
     * Shows the card for the five known ranks and hides it for any other string.
     */
    public static final void applyRankingStyle(MaterialCardView materialCardView, TextView textView, String str) {
        Intrinsics.checkNotNullParameter(materialCardView, "cardView");
        Intrinsics.checkNotNullParameter(textView, "textView");
        Intrinsics.checkNotNullParameter(str, "rank");
        int i2 = -1;
        // The color lookup yields -1 when the rank is not one of the five.
        int i3 = Intrinsics.areEqual(str, RankingType.Companion.getBRONZE()) ? R.color.ranking_bronze : Intrinsics.areEqual(str, RankingType.Companion.getSILVER()) ? R.color.ranking_silver : Intrinsics.areEqual(str, RankingType.Companion.getGOLD()) ? R.color.ranking_gold : Intrinsics.areEqual(str, RankingType.Companion.getPLATINUM()) ? R.color.ranking_platinum : Intrinsics.areEqual(str, RankingType.Companion.getDIAMOND()) ? R.color.ranking_diamond : -1;
        if (Intrinsics.areEqual(str, RankingType.Companion.getBRONZE())) {
            i2 = R.string.label_ranking_bronze;
        } else if (Intrinsics.areEqual(str, RankingType.Companion.getSILVER())) {
            i2 = R.string.label_ranking_silver;
        } else if (Intrinsics.areEqual(str, RankingType.Companion.getGOLD())) {
            i2 = R.string.label_ranking_gold;
        } else if (Intrinsics.areEqual(str, RankingType.Companion.getPLATINUM())) {
            i2 = R.string.label_ranking_platinum;
        } else if (Intrinsics.areEqual(str, RankingType.Companion.getDIAMOND())) {
            i2 = R.string.label_ranking_diamond;
        }
        // If either lookup fails, the card is hidden (8 is View.GONE) and its styling is left as
        // it was.
        if (i3 == -1 || i2 == -1) {
            materialCardView.setVisibility(8);
            return;
        }
        // 0 is View.VISIBLE, which undoes any earlier hiding when the view is reused.
        materialCardView.setVisibility(0);
        Context context = textView.getContext();
        // The same resolved color is used for the card stroke and the text.
        int color = ContextCompat.getColor(context, i3);
        materialCardView.setStrokeColor(color);
        textView.setTextColor(color);
        // The localized rank name is put into the label_ranking_param format string.
        textView.setText(context.getString(R.string.label_ranking_param, context.getString(i2)));
    }
}
