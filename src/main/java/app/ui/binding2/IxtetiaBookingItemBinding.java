/*
 * Concrete binding for a booking list item with avatar, name, date, menu, status, message and
 * countdown views. It locates the views by id and passes them to the LinearContentBinding
 * superclass. It evaluates no expressions: dirtyFlags only records that invalidateAll requested a
 * rebind, until executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import de.hdodenhof.circleimageview.CircleImageView;

public class IxtetiaBookingItemBinding extends LinearContentBinding {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Slots 1 to 11 come from these ids; slot 0 is the root layout.
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_img_avatar, 1);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_name, 2);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_booking_date, 3);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_ln_menu, 4);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_menu, 5);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_status, 6);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_new, 7);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_msg_message, 8);
		viewIds.put(jp.sybetix.app.android.R.id.ln_count_down, 9);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_count_down_title, 10);
		viewIds.put(jp.sybetix.app.android.R.id.ixtetia_booking_tv_count_down, 11);
	}

	public long dirtyFlags;

	public IxtetiaBookingItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Twelve slots: the root plus eleven ids.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, viewIds));
	}

	private IxtetiaBookingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Arguments follow the superclass constructor's order, not slot order. For example, the
		// countdown container in slot 9 comes first and the root in slot 0 is fifth.
		super(bindingComponent, root, 0, (LinearLayout) bindings[9], (AppCompatTextView) bindings[3], (CircleImageView) bindings[1], (LinearLayout) bindings[4], (LinearLayout) bindings[0], (AppCompatImageView) bindings[8], (AppCompatTextView) bindings[11], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6]);
		dirtyFlags = -1L;
		// rootLayout is a superclass field filled from slot 0 by the call above, so it is already
		// set here.
		this.rootLayout.setTag(null);
		setRootTag(root);
		// Replaces the -1 set above with 1 and schedules a pass.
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
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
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
