/*
 * Base binding for a layout with two text views. It declares no fields or inflate method and
 * passes only the component, root and field count to ViewDataBinding.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class TextPairBinding extends ViewDataBinding  {

    public TextPairBinding(@Nullable Object _bindingComponent, @NonNull View _root,int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView text1
        , androidx.appcompat.widget.AppCompatTextView text2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
