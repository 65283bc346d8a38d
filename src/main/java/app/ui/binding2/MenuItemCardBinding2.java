/*
 * Concrete binding for a MaterialCardView that wraps one included layout, whose own binding (a
 * RatingItemBinding held as patternView) it coordinates. Invalidation, pending checks, the
 * lifecycle owner and execution are each forwarded to that child. This binding's own dirtyFlags
 * track only a full invalidation (0x2) and a change reported by the child (0x1).
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.google.android.material.card.MaterialCardView;

public class MenuItemCardBinding2 extends ItemMenuIxtetiaPageTopPatternBinding {
	@Nullable
	public static final IncludedLayouts includedLayouts;
	@Nullable
	public static final SparseIntArray viewIds;

	static {
		// Two slots: the card at 0 includes the pattern layout, whose binding lands in slot 1; no
		// other views are looked up by id.
		includedLayouts = new IncludedLayouts(2);
		includedLayouts.setIncludes(0, new String[]{"include_menu_item_pattern_c"}, new int[]{1}, new int[]{jp.sybetix.app.android.R.layout.include_menu_item_pattern_c});
		viewIds = null;
	}

	@NonNull
	public final MaterialCardView cardView;

	public long dirtyFlags;

	public MenuItemCardBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewIds));
	}

	private MenuItemCardBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// localFieldCount is 1 because the included binding is observed as local field 0.
		super(bindingComponent, root, 1, (RatingItemBinding) bindings[1]);
		dirtyFlags = -1L;
		this.cardView = (MaterialCardView) bindings[0];
		this.cardView.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized (this) {
			dirtyFlags = 2;
		}
		// The child is invalidated too, so a full rebind also refreshes the included layout.
		patternView.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		if (patternView.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable) {
		return true;
	}

	@Override
	public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		switch (localFieldId) {
			case 0:
				return onChangeIncludeMenu((RatingItemBinding) object, fieldId);
		}
		return false;
	}

	// fieldId 0 means every field of the included binding changed
	private boolean onChangeIncludeMenu(RatingItemBinding menuBinding, int fieldId) {
		if (fieldId == 0) {
			synchronized (this) {
				dirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		// Passing the owner down lets the child's lifecycle-aware observations follow the same
		// owner.
		patternView.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	public void executeBindings() {
		synchronized (this) {
			this.dirtyFlags = 0;
		}
		executeBindingsOn(patternView);
	}
}
