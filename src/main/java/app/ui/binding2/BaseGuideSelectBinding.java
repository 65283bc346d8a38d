package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of GuideSelectBinding: a layout with one guide text. It has no variables.
 */
public abstract class BaseGuideSelectBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView txtGuideSelect;

    public BaseGuideSelectBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView txtGuideSelect) {
        super(_bindingComponent, _root, _localFieldCount);
        this.txtGuideSelect = txtGuideSelect;
    }
}
