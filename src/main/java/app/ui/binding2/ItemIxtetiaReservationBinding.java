package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import jp.sybetix.app.android.R;

/**
 * ItemIxtetiaReservationBinding is a data binding class generated for the item_ixtetia_reservation layout.
 */
public abstract class ItemIxtetiaReservationBinding extends ViewDataBinding {
    /**
     * Most view fields are declared after inflate. Java allows the split, and each is still final
     * and assigned once in the constructor.
     */
    @NonNull
    public final AppCompatButton btnPayment;

    /**
     * Constructs an ItemIxtetiaReservationBinding.
     *
     * @param _bindingComponent The data binding component.
     * @param _root             The root view.
     * @param _localFieldCount  The count of Binding variables which local fields store.
     * @param layoutContent     The layout containing the content.
     */
    public ItemIxtetiaReservationBinding(Object _bindingComponent,
                                            View _root,
                                            int _localFieldCount,
                                            final Barrier barrier,
                                            final AppCompatButton buttonAction,
                                            final ConstraintLayout constraintLayout,
                                            final ConstraintLayout layoutInfo,
                                            final CardView cardIxtetia,
                                            final FrameLayout frameLayout,
                                            final CircleImageView imageAvatar,
                                            final AppCompatImageView imageStatus,
                                            final AppCompatImageView imageIcon,
                                            final LinearLayoutCompat layoutPrice,
                                            final ConstraintLayout layoutContent,
                                            final AppCompatTextView textName,
                                            final AppCompatTextView textDate,
                                            final AppCompatTextView textTime,
                                            final AppCompatTextView textDetail1,
                                            final AppCompatTextView textDetail2,
                                            final AppCompatTextView textDetail3,
                                            final AppCompatTextView textDetail4,
                                            final AppCompatTextView textDetail5,
                                            final AppCompatTextView textDetail6
    ) {
        // Every final view field must be assigned below. A view field added without an assignment
        // here will not compile.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnPayment = buttonAction;
        this.layoutInfo = layoutInfo;
        this.cardIxtetia = cardIxtetia;
        // imageAvatar is a CircleImageView from the hdodenhof library, which draws its image
        // clipped to a circle.
        this.imageAvatar = imageAvatar;
        this.imageStatus = imageStatus;
        this.ivBadgeNewRequest = imageIcon;
        this.layoutPrice = layoutPrice;
        // layoutInfo and layoutContent are both ConstraintLayout. Only the argument position tells
        // them apart, so the caller's order must match the parameter list.
        this.llStatusCountDown = layoutContent;
        this.tvLabelExpired = textName;
        this.tvLabelRemainingTime = textDate;
        this.tvNameReservation = textTime;
        // textDetail1 to textDetail6 map one-to-one in parameter order. Swapping two of these
        // same-typed arguments still compiles but puts text in the wrong view.
        this.tvReservationStatus = textDetail1;
        this.textDetail2 = textDetail2;
        this.textDetail3 = textDetail3;
        this.textDetail4 = textDetail4;
        this.textDetail5 = textDetail5;
        this.tvUndonePayment = textDetail6;
    }

    /**
     * Inflates the layout using the default binding component.
     *
     * @param inflater   The LayoutInflater used to inflate the view.
     * @param root       The view group to which the new view will be added as a child.
     * @param attachToRoot True to attach the inflated view to the root, false otherwise.
     * @return The newly created ItemIxtetiaReservationBinding object.
     */
    @NonNull
    public static ItemIxtetiaReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only while item_ixtetia_reservation's generated binding extends this
        // class.
        return (ItemIxtetiaReservationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.item_ixtetia_reservation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Declared after the constructor, yet assigned in it. Moving the declarations does not change
     * initialisation.
     */
    @NonNull
    public final ConstraintLayout layoutInfo;

    @NonNull
    public final CardView cardIxtetia;

    @NonNull
    public final CircleImageView imageAvatar;

    @NonNull
    public final AppCompatImageView imageStatus;

    @NonNull
    public final AppCompatImageView ivBadgeNewRequest;

    @NonNull
    public final LinearLayoutCompat layoutPrice;

    @NonNull
    public final ConstraintLayout llStatusCountDown;

    @NonNull
    public final AppCompatTextView tvLabelExpired;

    @NonNull
    public final AppCompatTextView tvLabelRemainingTime;

    @NonNull
    public final AppCompatTextView tvNameReservation;

    @NonNull
    public final AppCompatTextView tvReservationStatus;

    @NonNull
    public final AppCompatTextView textDetail2;

    @NonNull
    public final AppCompatTextView textDetail3;

    @NonNull
    public final AppCompatTextView textDetail4;

    @NonNull
    public final AppCompatTextView textDetail5;

    @NonNull
    public final AppCompatTextView tvUndonePayment;
}
