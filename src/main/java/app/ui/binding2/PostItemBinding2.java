/*
 * Binds the post_item layout to a PostDetail and a click listener, and keeps four of the many
 * views passed to its constructor. Both variables arrive through abstract setters, which the
 * generated subclass implements. Instances are created through inflate.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.calralix.sybetix.model.gson.PostDetail;
import jp.sybetix.app.android.R;

public abstract class PostItemBinding2 extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final AppCompatTextView textView;

    @NonNull
    public final View divider;

    @Bindable
    public PostDetail mPostDetail;

    /**
     * Null until setClickListener is called, just as mPostDetail is null until setPostDetail is
     * called.
     */
    @Bindable
    public View.OnClickListener mClickListener;

    /**
     * The fields are chosen by position, not by name: rootLayout is the first argument, imageView
     * is the fifth AppCompatImageView, textView is the second AppCompatTextView, and divider is
     * the final plain View.
     */
    public PostItemBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout view1, MaterialCardView view2, AppCompatImageView imageView, AppCompatImageView imageView2, AppCompatImageView imageView3, AppCompatImageView imageView4, AppCompatImageView imageView5, LinearLayoutCompat imageView6, AppCompatTextView textView, AppCompatTextView textView2, LinearLayoutCompat textView3, AppCompatTextView textView4, View textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = view1;
        this.imageView = imageView5;
        this.textView = textView2;
        this.divider = textView5;
    }

    public abstract void setPostDetail(@Nullable PostDetail postDetail);

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    @NonNull
    public static PostItemBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Each call inflates a new post_item view tree and returns a separate binding for it.
        return (PostItemBinding2) ViewDataBinding.inflateInternal(inflater, R.layout.post_item, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
