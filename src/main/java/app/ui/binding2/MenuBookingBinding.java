/*
 * Abstract binding for menu_booking_layout. Its constructor takes the layout's many views in a
 * fixed order but keeps only the menu-booking text view as a field. inflate inflates that layout
 * through the data binding library and casts the result to this type.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class MenuBookingBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatTextView tvMenuBooking;

    /**
     * tvMenuBookingParam is the second-to-last argument. Most of its neighbours are TextView
     * subclasses too, so a subclass passing views out of order still compiles.
     */
    public MenuBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 TextView tvDuration, View divider, AppCompatTextView tvNoData, AppCompatTextView tvPrice, LinearLayoutCompat layoutMenu, LinearLayout ic_google_calendar, LinearLayoutCompat rootLayout, CardView cardMenuBooking, LinearLayout ic_ott, LinearLayout ic_family, LinearLayout ic_vacation, LinearLayout ic_haven, LinearLayout ic_escacion, AppCompatTextView tvMenuName, TextView note, TextView close, TextView ott, TextView family, TextView vacation, TextView haven, TextView escacion, TextView googleCalendar, TextView tvOttParam, TextView tvFamilyParam,
                                 AppCompatTextView tvMenuBookingParam, AppCompatTextView tvDate) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMenuBooking = tvMenuBookingParam;
    }

    @NonNull
    public static MenuBookingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app's default DataBindingComponent. The cast requires menu_booking_layout to be
        // registered to a subclass of this class.
        return (MenuBookingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.menu_booking_layout, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
