/*
 * Binds the item_favorite_design layout to a PostDetail. It exposes a card view, a frame layout,
 * four image views, a square constraint layout and two text views, all handed in by the library
 * and stored once. The post arrives through setPostDetail, which the generated subclass
 * implements, and the mPostDetail field is declared for it.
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
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.co.calralix.sybetix.view.customer.design.SquareConstraintLayout;
import jp.sybetix.app.android.R;

public abstract class ItemFavoriteDesignBinding extends ViewDataBinding {

    @NonNull
    public final MaterialCardView cardView;

    @NonNull
    public final FrameLayout frameLayout;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatImageView fourthImageView;

    @NonNull
    public final SquareConstraintLayout squareLayout;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    /**
     * Null until setPostDetail is first called, because the constructor does not touch it.
     */
    @Bindable
    public PostDetail mPostDetail;

    /**
     * The arguments map to fields by position, not by name: view1 becomes frameLayout, imageView
     * through imageView4 become firstImageView through fourthImageView, and textView and textView2
     * become firstTextView and secondTextView.
     */
    public ItemFavoriteDesignBinding(Object _bindingComponent, View _root, int _localFieldCount, MaterialCardView cardView, FrameLayout view1, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, SquareConstraintLayout squareLayout, AppCompatTextView textView, AppCompatTextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.frameLayout = view1;
        this.firstImageView = imageView;
        this.secondImageView = imageView2;
        this.thirdImageView = imageView3;
        this.fourthImageView = imageView4;
        this.squareLayout = squareLayout;
        this.firstTextView = textView;
        this.secondTextView = textView2;
    }

    /**
     * The concrete setter is generated for this layout, and null is allowed.
     */
    public abstract void setPostDetail(@Nullable PostDetail postDetail);

    @NonNull
    public static ItemFavoriteDesignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.getDefaultComponent() supplies the component for custom binding
        // adapters, and it is null when none has been set.
        return (ItemFavoriteDesignBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_favorite_design, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
