/*
 * Maps adapter positions to Long selection keys one to one, so position 3 has key 3 and key 3 maps
 * back to position 3.
 */
package app.selection;

import androidx.recyclerview.selection.ItemKeyProvider;

public final class LongKeyProvider extends ItemKeyProvider<Long> {
    public LongKeyProvider() {
        super(0);
    }

    @Override
    public Long getKey(int position) {
        return Long.valueOf((long) position);
    }

    @Override
    public int getPosition(Long l) {
        return (int) l.longValue();
    }
}
