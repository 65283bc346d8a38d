/*
 * Concrete binding for a point progress layout with two guidelines, a progress bar, and point and
 * value labels. It finds these views by id and passes them to the InsightProgressBarBinding
 * superclass. No expressions are evaluated, so dirtyFlags only shows whether a rebind is pending
 * between invalidateAll and executeBindings.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;

public class PointProgressBinding extends InsightProgressBarBinding {

	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Slots 1 to 5 are filled from these ids; slot 0 is the root ConstraintLayout.
		viewIds = new SparseIntArray();
		viewIds.put(jp.sybetix.app.android.R.id.leftGuideline, 1);
		viewIds.put(jp.sybetix.app.android.R.id.rightGuideline, 2);
		viewIds.put(jp.sybetix.app.android.R.id.progressBar, 3);
		viewIds.put(jp.sybetix.app.android.R.id.tvPoint, 4);
		viewIds.put(jp.sybetix.app.android.R.id.tvValue, 5);
	}

	@NonNull
	public final ConstraintLayout rootLayout;

	public long dirtyFlags;

	public PointProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIds));
	}

	private PointProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The progress bar in slot 3 is passed second, after the left guideline, because arguments
		// follow the superclass constructor's order.
		super(bindingComponent, root, 0, (Guideline) bindings[1], (ProgressBar) bindings[3], (Guideline) bindings[2], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[5]);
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
			// True from construction until the first executeBindings, since the constructor ends
			// by calling invalidateAll.
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		// Reports true for every id without storing a value.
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
