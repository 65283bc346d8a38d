/*
 * Concrete binding for a price summary layout that may have several root views, covering the
 * booking date, menus, and the total, coupon, point, final and earning rows. It maps the views of
 * all roots into one array, passes them to the CustomerBookingInfoBinding superclass, and keeps
 * the CardView from slot 0. No expressions are evaluated; dirtyFlags only marks a pending rebind,
 * set by invalidateAll and cleared by executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

public class PriceSummaryBinding extends CustomerBookingInfoBinding {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Ids take slots 3 to 26. Slots 1 and 2 hold titleText and cardContainer, which are found
		// without an id entry, and slot 0 holds the card.
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.tvDateTime, 3);
		viewIds.put(jp.sybetix.app.android.R.id.tbMenus, 4);
		viewIds.put(jp.sybetix.app.android.R.id.vAmountChange, 5);
		viewIds.put(jp.sybetix.app.android.R.id.tv_amount_change, 6);
		viewIds.put(jp.sybetix.app.android.R.id.divider, 7);
		viewIds.put(jp.sybetix.app.android.R.id.tvTotalDuration, 8);
		viewIds.put(jp.sybetix.app.android.R.id.tvTotalPriceTitle, 9);
		viewIds.put(jp.sybetix.app.android.R.id.tvTotalPrice, 10);
		viewIds.put(jp.sybetix.app.android.R.id.vUpdatedPrice, 11);
		viewIds.put(jp.sybetix.app.android.R.id.tvUpdatedPrice, 12);
		viewIds.put(jp.sybetix.app.android.R.id.vUsedCoupon, 13);
		viewIds.put(jp.sybetix.app.android.R.id.tvCouponTitle, 14);
		viewIds.put(jp.sybetix.app.android.R.id.tvCouponPrice, 15);
		viewIds.put(jp.sybetix.app.android.R.id.vUsedPoint, 16);
		viewIds.put(jp.sybetix.app.android.R.id.tvPointTitle, 17);
		viewIds.put(jp.sybetix.app.android.R.id.tvPointPrice, 18);
		viewIds.put(jp.sybetix.app.android.R.id.dividerFinalPrice, 19);
		viewIds.put(jp.sybetix.app.android.R.id.vFinalPrice, 20);
		viewIds.put(jp.sybetix.app.android.R.id.tvFinalPriceTitle, 21);
		viewIds.put(jp.sybetix.app.android.R.id.tvFinalPrice, 22);
		viewIds.put(jp.sybetix.app.android.R.id.vEarningPoint, 23);
		viewIds.put(jp.sybetix.app.android.R.id.tvEarningPointTitle, 24);
		viewIds.put(jp.sybetix.app.android.R.id.tvEarningPoint, 25);
		viewIds.put(jp.sybetix.app.android.R.id.tv_addition_price_memo, 26);
	}

	@NonNull
	public final CardView cardView;

	public long dirtyFlags;

	public PriceSummaryBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
		// 27 slots: indices 0 to 26, where 26 is the highest slot used by an id.
		this(bindingComponent, roots, mapBindings(bindingComponent, roots, 27, null, viewIds));
	}

	private PriceSummaryBinding(DataBindingComponent bindingComponent, View[] roots, Object[] bindings) {
		// Only the first root becomes the binding's root; the others are reached through
		// setRootTag below. Arguments follow the superclass order, e.g. the earning-point TableRow
		// (slot 23) comes before the final-price row (slot 20).
		super(bindingComponent, roots[0], 0, (AppCompatTextView) bindings[1], (CardView) bindings[2], (View) bindings[7], (View) bindings[19], (TableLayout) bindings[4], (AppCompatTextView) bindings[26], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[15], (AppCompatTextView) bindings[14], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[25], (AppCompatTextView) bindings[24], (AppCompatTextView) bindings[22], (AppCompatTextView) bindings[21], (AppCompatTextView) bindings[18], (AppCompatTextView) bindings[17], (AppCompatTextView) bindings[8], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[12], (LinearLayoutCompat) bindings[5], (TableRow) bindings[23], (TableRow) bindings[20], (TableRow) bindings[11], (TableRow) bindings[13], (TableRow) bindings[16]);
		dirtyFlags = -1L;
		// titleText and cardContainer are superclass fields filled by the call above, so they can
		// be used here.
		this.titleText.setTag(null);
		this.cardContainer.setTag(null);
		this.cardView = (CardView) bindings[0];
		this.cardView.setTag(null);
		// Records this binding on every root, not only roots[0].
		setRootTag(roots);
		invalidateAll();
	}

	/**
	 * Invalidates any pending data-bound expressions that have previously been evaluated.
	 * Rebinding will occur on the next frame if necessary.
	 */
	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 1;
		}
		requestRebind();
	}

	/**
	 * @return true if there are pending bindings, false if otherwise.
	 */
	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			// Stays true from construction until executeBindings first runs.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Accepts any id as set without storing it.
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			dirtyFlags = 0;
		}

	}

}
