/*
 * Abstract binding for layout_customer_reservation_info. It holds a booking model and the booking
 * user's info as bindable variables, and it keeps references to the card, seven text views and a
 * container. Subclasses supply setBooking and setInfoUserBooking. The static inflate method
 * inflates the layout and returns it as this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import jp.co.calralix.sybetix.model.gson.BookingModel;
import jp.co.calralix.sybetix.model.gson.InfoUserBookingModel;
import jp.sybetix.app.android.R;

public abstract class CustomerReservationInfoBinding extends ViewDataBinding {
    @Bindable
    public BookingModel mBooking;

    @Bindable
    public InfoUserBookingModel mInfoUserBooking;

    @NonNull
    public final MaterialCardView cardInfo;

    @NonNull
    public final AppCompatTextView tvName;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final AppCompatTextView tvTime;

    @NonNull
    public final AppCompatTextView tvMenu;

    @NonNull
    public final AppCompatTextView tvPrice;

    @NonNull
    public final AppCompatTextView tvStatus;

    @NonNull
    public final AppCompatTextView tvNote;

    @NonNull
    public final LinearLayoutCompat layoutContainer;

    /**
     * Subclasses must pass views in exactly this order. tvTitleChecklist sits between tvMenu and
     * tvPrice, so a new argument placed before it moves every later position.
     */
    public CustomerReservationInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                             MaterialCardView cardInfo,
                                             AppCompatTextView tvName,
                                             AppCompatTextView tvDate,
                                             AppCompatTextView tvTime,
                                             AppCompatTextView tvMenu,
                                             AppCompatTextView tvTitleChecklist, AppCompatTextView tvPrice,
                                             AppCompatTextView tvStatus,
                                             AppCompatTextView tvNote,
                                             LinearLayoutCompat layoutContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardInfo = cardInfo;
        this.tvName = tvName;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
        this.tvMenu = tvMenu;
        this.tvPrice = tvPrice;
        this.tvStatus = tvStatus;
        this.tvNote = tvNote;
        this.layoutContainer = layoutContainer;
    }

    /**
     * Null is allowed by the annotation; how the value reaches the views is left to the subclass.
     */
    public abstract void setBooking(@Nullable BookingModel booking);

    public abstract void setInfoUserBooking(@Nullable InfoUserBookingModel infoUserBooking);

    @NonNull
    public static CustomerReservationInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The cast holds only if the library registers this layout to a subclass of this type.
        // getDefaultComponent returns whatever component was set as the app default, and that may
        // be null.
        return (CustomerReservationInfoBinding) ViewDataBinding.inflateInternal(inflater, R.layout.layout_customer_reservation_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
