/*
 * Shows a fixed number of memo image thumbnails in a RecyclerView. Any list that is handed in is
 * cut or filled to itemCount entries before diffing, so the number of cells stays the same.
 * Binding gives the model's image URL to the data binding and loads it into the image view, with a
 * no-image drawable as the fallback.
 */
package app.feed.thumbnail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;

import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ranges.RangesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.sybetix.app.android.R;

import app.ui.binding2.BookingMemoImageBinding;
import app.ui.binding2.ThumbnailCardBinding;
import app.booking.data.MemoImageBookingModel;
import app.data.model.DiffCallback;
import app.ui.sales.adapter.TextItemHolder;
import app.util2.AppUtils;
import app.util2.ViewUtils;

public final class ThumbnailAdapter extends ListAdapter<MemoImageBookingModel, TextItemHolder> {
    /**
     * The constructor does not set this field. Holders read it only when they are created, so it
     * has to be set before the first layout pass to reach them.
     */
    public Listener listener;
    public final int itemCount;

    public ThumbnailAdapter(int itemCount) {
        super(new DiffCallback());
        this.itemCount = itemCount;
    }

    @Override
    public void onBindViewHolder(TextItemHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        MemoImageBookingModel memoImageBookingModel = (MemoImageBookingModel) getItem(position);
        String imageUrl = memoImageBookingModel.imageUrl;
        BookingMemoImageBinding bookingMemoImageBinding = (BookingMemoImageBinding) holder.binding;
        // The same binding object is used through its ThumbnailCardBinding type so the memo text
        // variable can be set directly. executePendingBindings then applies that value at once.
        ThumbnailCardBinding thumbnailCardBinding = (ThumbnailCardBinding) bookingMemoImageBinding;
        thumbnailCardBinding.mMemoText = imageUrl;
        bookingMemoImageBinding.executePendingBindings();
        AppUtils.loadImageWithFallbackRes(imageUrl, ((BookingMemoImageBinding) holder.binding).memoImage, R.drawable.bg_menu_no_image);
    }

    @Override
    public TextItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        BookingMemoImageBinding inflate = BookingMemoImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new TextItemHolder(inflate, this.listener);
    }

    /**
     * Click callback for thumbnail cells. It adds nothing to the position listener it extends.
     */
    public static interface Listener extends TextItemHolder.PositionListener {
    }

    // Always submits exactly itemCount entries; missing positions get empty items.
    @Override
    public void submitList(List<MemoImageBookingModel> list) {
        // Example: with itemCount 3, a list of 5 keeps the first 3 items. A list of 1 gives that
        // item plus 2 empty models, and a null list gives 3 empty models.
        IntRange range = RangesKt.until(0, this.itemCount);
        ArrayList<MemoImageBookingModel> placeholders = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(range, 10));
        Iterator iterator = range.iterator();
        while (((IntProgressionIterator) iterator).hasNext()) {
            int nextInt = ((IntIterator) iterator).nextInt();
            // getOrNull returns null for indexes past the end of the list. A null element inside
            // the list is also replaced with an empty model below.
            MemoImageBookingModel memoImageBookingModel = list == null ? null : (MemoImageBookingModel) CollectionsKt.getOrNull(list, nextInt);
            if (memoImageBookingModel == null) {
                memoImageBookingModel = new MemoImageBookingModel(null, null);
            }
            placeholders.add(memoImageBookingModel);
        }
        super.submitList(placeholders);
    }
}
