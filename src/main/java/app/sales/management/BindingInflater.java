/*
 * Adapts the static SalesManagementBinding.inflate into a three-argument Kotlin function, so
 * BindingFragment can inflate this screen's view binding.
 * SalesManagementFragment.getBindingInflater hands out the shared INSTANCE.
 */
package app.sales.management;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.ui.binding2.SalesManagementBinding;

public final class BindingInflater extends FunctionReferenceImpl implements Function3 {
	public static final BindingInflater INSTANCE = new BindingInflater();

	public BindingInflater() {
		// Arity 3 matches invoke's three arguments. The name and signature strings are metadata
		// for the function reference, while invoke calls inflate directly.
		super(3, SalesManagementBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentSalesManagementNewBinding;", 0);
	}

	@Override
	public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
		LayoutInflater inflater = (LayoutInflater) inflaterArg;
		ViewGroup container = (ViewGroup) parentArg;
		// Unboxing throws NullPointerException if attachArg is null.
		boolean attachToParent = (Boolean) attachArg;
		return SalesManagementBinding.inflate(inflater, container, attachToParent);
	}
}
