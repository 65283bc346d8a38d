/*
 * Holds the views of the item_ixtetia_page_post layout: an image view, a text view, a frame
 * layout, a rounded image view and a proxy for a view stub. The constructor stores all five once.
 * The views inside the stub do not exist until the stub is inflated, so they are reached through
 * the proxy rather than through fields of this class.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;

import com.makeramen.roundedimageview.RoundedImageView;

import jp.sybetix.app.android.R;

/**
 * Binding for a post tile on the ixtetia page. Part of its content sits behind a view stub.
 */
public abstract class ItemIxtetiaPagePostBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final FrameLayout frameLayout;

    /**
     * Before inflation the proxy holds the ViewStub, and afterwards its getRoot returns the
     * inflated view. Check isInflated to know which state applies before using either.
     */
    @NonNull
    public final ViewStubProxy viewStub;

    /**
     * This view comes from the RoundedImageView library, not from AppCompat.
     */
    @NonNull
    public final RoundedImageView roundedImageView;

    public ItemIxtetiaPagePostBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView imageView, AppCompatTextView textView, FrameLayout frameLayout, ViewStubProxy viewStub, RoundedImageView roundedImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView = textView;
        this.frameLayout = frameLayout;
        this.viewStub = viewStub;
        this.roundedImageView = roundedImageView;
    }

    @NonNull
    public static ItemIxtetiaPagePostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only while item_ixtetia_page_post maps to a subclass of this type.
        return (ItemIxtetiaPagePostBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_ixtetia_page_post, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
