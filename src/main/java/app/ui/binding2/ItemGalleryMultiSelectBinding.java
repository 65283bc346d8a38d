package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

/**
 * Abstract binding for item_gallery_multi_select. It exposes four bindable variables and four
 * views, each view assigned once by the constructor.
 */
public abstract class ItemGalleryMultiSelectBinding extends ViewDataBinding {
    /**
     * The flags are boxed Boolean, so each can be null as well as true or false. The setters
     * accept null too.
     */
    @Bindable
    public Boolean mEnabled;

    @Bindable
    public Boolean mCheckable;

    @Bindable
    public Boolean mSelected;

    @Bindable
    public String mTitle;

    /**
     * The view fields are final and non-null, so every constructor argument for them must be a
     * real view.
     */
    @NonNull
    public final AppCompatImageView imageSelected;

    @NonNull
    public final AppCompatImageView imageCheck;

    @NonNull
    public final AppCompatTextView textLabel;

    @NonNull
    public final FrameLayout frameLayout;

    public ItemGalleryMultiSelectBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            AppCompatImageView imageSelected,
                                            AppCompatImageView imageCheck,
                                            AppCompatTextView textLabel,
                                            FrameLayout frameLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageSelected = imageSelected;
        this.imageCheck = imageCheck;
        this.textLabel = textLabel;
        this.frameLayout = frameLayout;
    }

    /**
     * Setters are abstract. The concrete subclass decides how each value reaches the views.
     */
    public abstract void setEnabled(@Nullable Boolean enabled);

    public abstract void setCheckable(@Nullable Boolean checkable);

    public abstract void setSelected(@Nullable Boolean selected);

    public abstract void setTitle(@Nullable String title);

    /**
     * This inflates a view and binds it with the inflater.
     * Uses the {@link DataBindingUtil#getDefaultComponent()} as the bindingComponent.
     *
     * @param inflater     The LayoutInflater used to inflate the view and bind it.
     * @param root         The view that will be used as the parent of the inflated view.
     * @param attachToRoot Whether the inflated view should be attached to the root.
     * @return The newly created ItemGalleryMultiSelectBinding object.
     */
    @NonNull
    public static ItemGalleryMultiSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
                                                        boolean attachToRoot
    ) {
        // With attachToRoot false the caller must add the returned root itself, for example as a
        // RecyclerView item. The cast holds only while item_gallery_multi_select's generated
        // binding extends this class.
        return (ItemGalleryMultiSelectBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_gallery_multi_select, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
