/*
 * Holds a memo-image row and reports its absolute adapter position through PositionListener when
 * the image is tapped, but only while the bound memo text is non-empty.
 */
package app.ui.sales.adapter;

import app.data.model.BindingViewHolder;
import app.ui.binding2.BookingMemoImageBinding;
import app.util.BindingAdapters;

import kotlin.Unit;

public final class TextItemHolder extends BindingViewHolder<BookingMemoImageBinding> {
    public TextItemHolder(BookingMemoImageBinding binding,
                          PositionListener listener) {
        super(binding);
        binding.memoImage.setOnClickListener(BindingAdapters.singleClickListener(0, v -> {
            String memoText = binding.mMemoText;
            // Null text and zero-length text both count as empty, so taps on rows without memo
            // text are ignored.
            boolean memoEmpty = memoText == null || memoText.length() == 0;
            if (!memoEmpty && listener != null) {
                listener.onPositionSelected(getAbsoluteAdapterPosition());
            }
            return Unit.INSTANCE;
        }, 1));
    }

    public interface PositionListener {
        void onPositionSelected(int position);
    }
}
