/*
 * Holds typed references to an avatar, two icons, three text views and a constraint barrier from
 * layout_ixtetia_information, and inflates that layout through the data binding library. The
 * constructor first sets up ViewDataBinding, then stores each view argument in its matching final
 * field. Callers get an instance through the static inflate method, and the library picks the
 * concrete subclass.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * View holder for layout_ixtetia_information. It has no bindable variables, so it offers only view
 * references and inflation.
 */
public abstract class IxtetiaInformationBinding extends ViewDataBinding {
    /**
     * A ConstraintLayout Barrier is a virtual helper whose position comes from the views it
     * references; it draws nothing.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final CircleImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivIconLeft;

    @NonNull
    public final AppCompatImageView ivIconRight;

    @NonNull
    public final AppCompatTextView tvIxtetiaName;

    @NonNull
    public final AppCompatTextView tvIxtetiaDetail;

    @NonNull
    public final AppCompatTextView tvIxtetiaPrice;

    /**
     * Arguments are positional. The three text views share a type, so passing them out of order
     * compiles but fills the wrong fields.
     */
    public IxtetiaInformationBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        Barrier barrier, CircleImageView ivAvatar, AppCompatImageView ivIconLeft, AppCompatImageView ivIconRight, AppCompatTextView tvIxtetiaName, AppCompatTextView tvIxtetiaDetail, AppCompatTextView tvIxtetiaPrice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.ivAvatar = ivAvatar;
        this.ivIconLeft = ivIconLeft;
        this.ivIconRight = ivIconRight;
        this.tvIxtetiaName = tvIxtetiaName;
        this.tvIxtetiaDetail = tvIxtetiaDetail;
        this.tvIxtetiaPrice = tvIxtetiaPrice;
    }

    @NonNull
    public static IxtetiaInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast relies on layout_ixtetia_information being registered to this class.
        return (IxtetiaInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_ixtetia_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
