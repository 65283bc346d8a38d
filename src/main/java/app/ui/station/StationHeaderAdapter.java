/*
 * Header row for the nearest station section, reusing HeaderAdapter's visibility count and layout
 * and setting only the station label as its title.
 */
package app.ui.station;

import androidx.annotation.NonNull;

import kotlin.jvm.internal.Intrinsics;

import jp.sybetix.app.android.R;

import app.ui.header.HeaderAdapter;
import app.ui.header.HeaderViewHolder;

/**
 * 最寄駅ヘッダーのAdapter
 */
public final class StationHeaderAdapter extends HeaderAdapter {

    @Override
    public void onBindViewHolder(@NonNull HeaderViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        holder.setHeaderTitle(R.string.text_salon_station);
    }
}
