/*
 * Function reference of arity three that inflates FragmentInputOtpBinding; one shared instance
 * serves as the binding inflater for the input-OTP fragment.
 */
package app.otp.verify;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.FragmentInputOtpBinding;

public final class InputOtpInflater
        extends FunctionReferenceImpl
        implements Function3 {
    public static final InputOtpInflater INSTANCE = new InputOtpInflater();

    public InputOtpInflater() {
        // Passes arity 3, the binding class, the method name and a JVM signature string as
        // reference metadata; the flag value is 0.
        super(3, FragmentInputOtpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentInputOtpBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing the attach flag throws if it is null; the parent may be null.
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is null-checked before delegating to the static inflate.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return FragmentInputOtpBinding.inflate(inflater,
                parent,
                attachToParent
        );
    }
}
