/*
 * Concrete binding for a sale booking item that shows a SaleBooking's display price in titleText;
 * the other views are only located and passed to the SaleBookingItemBinding superclass. The
 * booking arrives through setBooking or setVariable, which mark bit 0x1 and request a rebind.
 * invalidateAll marks 0x2, and executeBindings reads the price whenever either bit is set.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.co.calralix.sybetix.model.gson.sale.SaleBooking;

public class SaleBookingItemBinding2 extends SaleBookingItemBinding {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.ivAvatar, 2);
		viewIds.put(jp.sybetix.app.android.R.id.glMiddle, 3);
		viewIds.put(jp.sybetix.app.android.R.id.tvUsername, 4);
		viewIds.put(jp.sybetix.app.android.R.id.tvTime, 5);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public long dirtyFlags;

	public SaleBookingItemBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root at 0, titleText at 1 (located without an id entry), then the four
		// ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private SaleBookingItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		super(bindingComponent, root, 0, (Guideline) bindings[3], (CircleImageView) bindings[2], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[4]);
		dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
		// titleText is the one view that executeBindings writes to.
		this.titleText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Invalidates any pending data-bound expressions that have previously been evaluated.
	 * Rebinding will occur on the next frame if necessary.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		requestRebind();
	}

	/**
	 * @return true if there are pending bindings, false if otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		boolean variableSet = true;
		// 64 is the id of the booking variable
		if (64 == variableId) {
			// Routing through setBooking means both entry points share the same flagging and
			// notification.
			setBooking((SaleBooking) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setBooking(@Nullable SaleBooking booking) {
		this.mBooking = booking;
		synchronized (this) {
			dirtyFlags |= 0x1L;
		}
		// Observers of the booking property are notified before the rebind is scheduled.
		notifyPropertyChanged(64);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			// Snapshot and clear under the lock, so a setBooking during this pass sets a fresh bit
			// and schedules another pass.
			this.dirtyFlags = 0;
		}

		String bookingDisplayPrice = null;
		SaleBooking booking = this.mBooking;

		if ((dirtyFlags & 0x3L) != 0) {
			if (booking != null) {
				// read booking.displayPrice
				bookingDisplayPrice = booking.getDisplayPrice();
			}
		}

		// E.g. right after construction dirtyFlags is 0x2, and 0x2 & 0x3 is nonzero; with no
		// booking yet, null is passed to setText.
		if ((dirtyFlags & 0x3L) != 0) {
			TextViewBindingAdapter.setText(this.titleText, bookingDisplayPrice);
		}
	}

}
