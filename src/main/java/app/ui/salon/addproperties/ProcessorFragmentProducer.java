/*
 * Function0 that returns the fragment given to its constructor; the dialog uses it as the owner
 * producer for its processor's store and factory producers.
 */
package app.ui.salon.addproperties;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ProcessorFragmentProducer
        extends Lambda
        implements Function0 {
    public final Fragment fragment;

    @NonNull
    @Override
    public final Object invoke() {
        return this.fragment;
    }

    public ProcessorFragmentProducer(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

}
