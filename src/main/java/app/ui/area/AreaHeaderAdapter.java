/*
 * Header row for the area section, reusing HeaderAdapter's show and hide count and layout and
 * setting only the area label as its title.
 */
package app.ui.area;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.header.HeaderAdapter;
import app.ui.header.HeaderViewHolder;

/**
 * 地域ヘッダーのAdapter
 */
public final class AreaHeaderAdapter extends HeaderAdapter {

    @Override
    public void onBindViewHolder(@NotNull HeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setHeaderTitle(R.string.label_area);
    }
}
