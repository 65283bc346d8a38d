/*
 * Declares the views of a treatment dialog, namely customer info, icon, booking info, date and
 * time, and inflates the treatment_dialog layout through the default data binding component. It
 * holds no bindable variables, so callers fill the views directly.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.co.calralix.sybetix.customview.CustomerInfoLayout;
import jp.co.calralix.sybetix.view.customview.ixtetia.IxtetiaBookingInfoView;
import jp.sybetix.app.android.R;

public abstract class TreatmentDialogBinding extends ViewDataBinding {



    @NonNull
    public final CustomerInfoLayout customerInfo;

    @NonNull
    public final AppCompatImageView iconView;

    @NonNull
    public final IxtetiaBookingInfoView bookingInfo;

    @NonNull
    public final AppCompatTextView dateText;

    @NonNull
    public final AppCompatTextView timeText;

    public TreatmentDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                     CustomerInfoLayout customerInfo, AppCompatImageView icon,
                                     IxtetiaBookingInfoView bookingInfo, AppCompatTextView dateText,
                                     AppCompatTextView timeText) {
        super(_bindingComponent, _root, _localFieldCount);

        this.customerInfo = customerInfo;
        // The icon argument is exposed as iconView.
        this.iconView = icon;
        this.bookingInfo = bookingInfo;
        this.dateText = dateText;
        this.timeText = timeText;
    }

    @NonNull
    public static TreatmentDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null root and attachToRoot false, the view is inflated without any parent layout
        // params and is not attached. The caller must add it, for example as dialog content.
        return (TreatmentDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.treatment_dialog, null, false, DataBindingUtil.getDefaultComponent());
    }
}
