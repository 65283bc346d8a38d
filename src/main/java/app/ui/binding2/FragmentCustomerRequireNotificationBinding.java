/*
 * Abstract binding for the customer-require-notification fragment layout; of the five views its
 * constructor receives, it keeps two as public fields, and inflate builds the concrete binding
 * from the layout.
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

public abstract class FragmentCustomerRequireNotificationBinding extends ViewDataBinding {

    // views
    @NonNull
    public final AppCompatTextView titleText;
    @NonNull
    public final AppCompatTextView subtitleText;

    public FragmentCustomerRequireNotificationBinding(Object _bindingComponent, View _root,
            int _localFieldCount
            , AppCompatTextView btnSkip
            , AppCompatTextView descriptionText
            , AppCompatTextView tvTitle
            , AppCompatImageView iconImage
            , AppCompatTextView bottomText) {
        super(_bindingComponent, _root, _localFieldCount);
        // By position, titleText takes the view passed as btnSkip and subtitleText the one passed
        // as descriptionText; tvTitle, iconImage and bottomText are not stored here.
        this.titleText = btnSkip;
        this.subtitleText = descriptionText;
    }

    @NonNull
    public static FragmentCustomerRequireNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing root with attachToRoot false gives the view its layout parameters without adding
        // it.
        return (FragmentCustomerRequireNotificationBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_customer_require_notification, root, attachToRoot,
                DataBindingUtil.getDefaultComponent());
    }
}
