/*
 * Concrete binding for an input-field layout with valid and invalid icons, a barrier, an edit text
 * and an error label. It finds those views by id, hands them to the RedDotEditTextBinding
 * superclass, and evaluates no binding expressions. Its dirtyFlags only track whether a rebind is
 * pending: invalidateAll sets the flag and executeBindings clears it.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

public class InputFieldBinding extends RedDotEditTextBinding {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Maps each view id to its slot in the array that mapBindings returns; slot 0 is left for
		// the root layout.
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.icInvalid, 1);
		viewIds.put(jp.sybetix.app.android.R.id.icValid, 2);
		viewIds.put(jp.sybetix.app.android.R.id.barrier, 3);
		viewIds.put(jp.sybetix.app.android.R.id.etField, 4);
		viewIds.put(jp.sybetix.app.android.R.id.tvErrorCode, 5);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public long dirtyFlags;

	public InputFieldBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// Six slots: the root at index 0 plus the five ids above.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private InputFieldBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// Each slot is cast to the type the superclass expects, e.g. slot 4 (etField) becomes the
		// AppCompatEditText.
		super(bindingComponent, root, 0, (Barrier) bindings[3], (AppCompatEditText) bindings[4], (AppCompatTextView) bindings[1], (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[5]);
		dirtyFlags = -1L;
		this.rootLayout = (ConstraintLayout) bindings[0];
		this.rootLayout.setTag(null);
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
		// Stores nothing and reports true for any id.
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
