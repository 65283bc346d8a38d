/*
 * Data binding adapter that shows a rank badge on rows of tab type 1 at positions 0 to 9 and hides
 * it on any other row.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.BindingAdapter;

import jp.sybetix.app.android.R;

import app.type.ListTab;

public final class RankBindings {

    /**
     * Indexed by zero-based list position, so position 0 gets the first badge and position 9 the
     * tenth.
     */
    public static final int[] rankIconRes = {
            R.drawable.ic_rank_01,
            R.drawable.ic_rank_02,
            R.drawable.ic_rank_03,
            R.drawable.ic_rank_04,
            R.drawable.ic_rank_05,
            R.drawable.ic_rank_06,
            R.drawable.ic_rank_07,
            R.drawable.ic_rank_08,
            R.drawable.ic_rank_09,
            R.drawable.ic_rank_10,
    };

    @BindingAdapter(requireAll = true, value = {"android:tabType", "android:position"})
    public static final void bindRank(ImageView view, Integer tabType, Integer position) {
        // If either attribute is null the view is left as it was, with neither its visibility nor
        // its image changed.
        if (tabType != null && position != null) {
            ListTab rankingTab = ListTab.RANKING;
            // Only tab type 1 shows badges. A position of 10 or more is past the table and hides
            // the view.
            if (tabType.intValue() == 1 && position.intValue() < rankIconRes.length) {
                view.setVisibility(View.VISIBLE);
                view.setImageResource(rankIconRes[position.intValue()]);
            } else {
                view.setVisibility(View.GONE);
            }
        }
    }
}
