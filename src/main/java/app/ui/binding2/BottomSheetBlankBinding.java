/*
 * Abstract binding for a blank bottom-sheet layout whose only exposed view is a ConstraintLayout.
 * inflate creates the binding from that layout with the default binding component, and the
 * constructor just keeps the view it receives.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BottomSheetBlankBinding extends ViewDataBinding {

	@NonNull
	public final ConstraintLayout rootLayout;

	public BottomSheetBlankBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout) {
		super(bindingComponent, root, localFieldCount);
		this.rootLayout = rootLayout;
	}

	@NonNull
	public static BottomSheetBlankBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
		// The cast requires the layout to bind to a subclass of this type.
		return (BottomSheetBlankBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_bottom_sheet_blank, root, attachToRoot, DataBindingUtil.getDefaultComponent());
	}
}
