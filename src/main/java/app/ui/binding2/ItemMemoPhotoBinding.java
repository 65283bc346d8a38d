/*
 * Binds a memo photo list item made of a photo inside a FrameLayout container, delete and select
 * icons and a TintedProgressBar, with two separate bindable click listeners whose setters the
 * subclass provides. The static inflate method builds the item from R.layout.item_memo_photo using
 * the default binding component and returns it typed as this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.TintedProgressBar;
import jp.sybetix.app.android.R;

public abstract class ItemMemoPhotoBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageView deleteIcon;
    @NonNull
    public final TintedProgressBar progressBar;
    @NonNull
    public final AppCompatImageView photo;
    @NonNull
    public final AppCompatImageView selectIcon;
    @NonNull
    public final FrameLayout photoContainer;
    @Bindable
    public View.OnClickListener mPrimaryClickListener;
    @Bindable
    public View.OnClickListener mSecondaryClickListener;

    /**
     * The constructor takes photoContainer before photo, and the three image views share one type,
     * so argument order decides which view lands in which field.
     */
    public ItemMemoPhotoBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView deleteIcon, FrameLayout photoContainer, AppCompatImageView photo, AppCompatImageView selectIcon, TintedProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteIcon = deleteIcon;
        this.photo = photo;
        this.photoContainer = photoContainer;
        this.selectIcon = selectIcon;
        this.progressBar = progressBar;
    }

    public abstract void setPrimaryClickListener(@Nullable View.OnClickListener primaryClickListener);

    public abstract void setSecondaryClickListener(@Nullable View.OnClickListener secondaryClickListener);

    @NonNull
    public static ItemMemoPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Follows LayoutInflater rules: when attachToRoot is false, root only supplies layout
        // parameters and the item is not added to it. The cast succeeds only if the binding made
        // for that layout is of this type.
        return (ItemMemoPhotoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_memo_photo, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
