/*
 * Returns the fragment it was built with; UploadFileDialog passes itself in, so its ViewModel
 * store and factory lookups use the dialog as their owner.
 */
package upload.file;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ParentFragmentProvider extends Lambda implements Function0 {

    public final Fragment fragment;

    public ParentFragmentProvider(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    public Object invoke() {
        return fragment;
    }
}
