/*
 * Gives direct access to one image view and two text views of the item_album_custom layout. No
 * bindable variables are declared, so any content shown in these views is set on them directly by
 * the caller or fixed in the layout itself.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class ItemAlbumCustomBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * The fields are assigned in argument order and are final, so a binding always refers to the
     * views it was built with.
     */
    public ItemAlbumCustomBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatTextView firstTextView, AppCompatTextView secondTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.firstTextView = firstTextView;
        this.secondTextView = secondTextView;
    }

    @NonNull
    public static ItemAlbumCustomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a fresh view tree and returns a new binding tied to it.
        return (ItemAlbumCustomBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_album_custom, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
