/*
 * Gives typed access to the views of the layout_customer_information layout: a constraint Barrier,
 * a card view, a circular image view, three AppCompat image views and three text views. No
 * bindable variables are declared, so the binding serves only as a view holder, and it is created
 * through inflate.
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

import com.google.android.material.card.MaterialCardView;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

public abstract class LayoutCustomerInformationBinding extends ViewDataBinding {

    /**
     * A Barrier is a ConstraintLayout helper that positions other views and draws nothing itself.
     */
    @NonNull
    public final Barrier barrier;

    @NonNull
    public final MaterialCardView cardView;

    /**
     * This view comes from the CircleImageView library, which draws its image cropped to a circle.
     */
    @NonNull
    public final CircleImageView circleImageView;

    @NonNull
    public final AppCompatImageView firstImageView;

    @NonNull
    public final AppCompatImageView secondImageView;

    @NonNull
    public final AppCompatImageView thirdImageView;

    @NonNull
    public final AppCompatTextView firstTextView;

    @NonNull
    public final AppCompatTextView secondTextView;

    @NonNull
    public final AppCompatTextView thirdTextView;

    /**
     * The argument names do not match their types: the parameters named cardView2 and
     * circleImageView2 are image views, and those named firstImageView through fourthImageView are
     * text views. When changing this constructor, go by type rather than by name.
     */
    public LayoutCustomerInformationBinding(Object _bindingComponent, View _root, int _localFieldCount, Barrier barrier, MaterialCardView cardView, CircleImageView circleImageView, AppCompatImageView imageView, AppCompatImageView cardView2, AppCompatImageView circleImageView2, AppCompatTextView firstImageView, AppCompatTextView secondImageView, AppCompatTextView thirdImageView, AppCompatTextView fourthImageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.barrier = barrier;
        this.cardView = cardView;
        this.circleImageView = circleImageView;
        this.firstImageView = imageView;
        this.secondImageView = cardView2;
        this.thirdImageView = circleImageView2;
        this.firstTextView = firstImageView;
        this.secondTextView = secondImageView;
        this.thirdTextView = fourthImageView;
    }

    @NonNull
    public static LayoutCustomerInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (LayoutCustomerInformationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_customer_information, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
