/*
 * Holds the views of the fragment_reservation layout, plus the ReservationViewModel the layout
 * binds against. The constructor stores five views (a button, a RecyclerView, a
 * SwipeRefreshLayout, a text view and a ConstraintLayout), and none can change for the life of the
 * binding. The view model is supplied later through setReservation, whose body comes from the
 * subclass the library generates. The usual order is to call inflate, then set the model so the
 * layout's expressions have data.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.customer.reservation.ReservationViewModel;
import jp.sybetix.app.android.R;

public abstract class FragmentReservationBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatButton button;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    /**
     * Stays null until setReservation is first called, because the constructor never assigns it.
     */
    @Bindable
    public ReservationViewModel mReservation;

    public FragmentReservationBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatButton button, View _includedTabLayout, View recyclerView, RecyclerView recyclerView2, SwipeRefreshLayout swipeRefreshLayout, TextView textView, ConstraintLayout constraintLayout, View swipeRefreshLayout2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        // The field takes the RecyclerView-typed argument, not the argument named recyclerView,
        // which is only typed as a plain View.
        this.recyclerView = recyclerView2;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.constraintLayout = constraintLayout;
    }

    /**
     * Abstract here; the concrete body comes from the subclass generated for fragment_reservation,
     * and null is an accepted value.
     */
    public abstract void setReservation(@Nullable ReservationViewModel reservation);

    @NonNull
    public static FragmentReservationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (FragmentReservationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_reservation, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

}
