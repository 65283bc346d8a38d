/*
 * A singleton function object that inflates the upload progress binding from a LayoutInflater;
 * UploadFileDialog returns it as its binding factory.
 */
package upload.file;

import android.view.LayoutInflater;

import app.ui.binding2.DialogUploadFileProcessBinding;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class UploadFileBindingInflater extends FunctionReferenceImpl implements Function1 {

    public static final UploadFileBindingInflater INSTANCE = new UploadFileBindingInflater();

    public UploadFileBindingInflater() {
        // Describes a one-argument reference to the binding class's static inflate method; arity 1
        // matches the single LayoutInflater parameter.
        super(1, DialogUploadFileProcessBinding.class,
                "inflate", "inflate(Landroid/view/LayoutInflater;)Ljp/co/calralix/sybetix/databinding/DialogUploadFileProcessBinding;", 0);
    }

    @Override
    public Object invoke(Object inflater) {
        // The generic entry point casts and calls the typed overload, so an argument that is not a
        // LayoutInflater throws ClassCastException.
        return invoke((LayoutInflater) inflater);
    }

    public DialogUploadFileProcessBinding invoke(LayoutInflater inflater) {
        return DialogUploadFileProcessBinding.inflate(inflater);
    }
}
