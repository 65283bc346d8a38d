/*
 * Abstract base binding that keeps a reference to a LinearLayoutCompat container for its
 * subclasses.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerLayoutBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayoutCompat container;

    /**
     * Of the four views passed in, only the container is stored; the three texts are not kept.
     */
    public ContainerLayoutBinding(Object obj, View view, int localFieldCount, LinearLayoutCompat container, AppCompatTextView firstText, AppCompatTextView secondText, AppCompatTextView thirdText) {
        super(obj, view, localFieldCount);
        this.container = container;
    }
}
