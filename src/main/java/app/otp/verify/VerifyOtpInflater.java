/*
 * Function reference of arity three that inflates VerifyOtpBinding; one shared instance is the
 * binding inflater for the verify-OTP fragment.
 */
package app.otp.verify;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.ui.binding2.VerifyOtpBinding;

public final class VerifyOtpInflater
        extends FunctionReferenceImpl
        implements Function3 {
    public static final VerifyOtpInflater INSTANCE = new VerifyOtpInflater();

    public VerifyOtpInflater() {
        // Passes arity 3, the binding class, the method name and a JVM signature string as
        // reference metadata; the flag value is 0.
        super(3, VerifyOtpBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Ljp/co/calralix/sybetix/databinding/FragmentVerifyOtpBinding;", 0);
    }

    @Override
    public Object invoke(Object inflaterArg, Object parentArg, Object attachArg) {
        LayoutInflater inflater = (LayoutInflater) inflaterArg;
        ViewGroup parent = (ViewGroup) parentArg;
        // Unboxing throws if the attach flag is null, while a null parent is passed through.
        boolean attachToParent = (Boolean) attachArg;
        // Only the inflater is null-checked before calling the static inflate.
        Intrinsics.checkNotNullParameter(inflater, "p0");
        return VerifyOtpBinding.inflate(inflater,
                parent,
                attachToParent
        );
    }
}
