/*
 * Abstract binding for the thank-you dialog after joining a salon, keeping its title and thank-you
 * text views and inflating its layout with the default component.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class DialogThankYouJoinSalonBinding extends ViewDataBinding {

public DialogThankYouJoinSalonBinding(Object _bindingComponent, View _root, int _localFieldCount
    , AppCompatImageView btnClose, AppCompatTextView title, AppCompatTextView appCompatTextViewThankYou) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.appCompatTextViewThankYou = appCompatTextViewThankYou;
    }

    @NonNull
    public final AppCompatTextView title;
    @NonNull
    public final AppCompatTextView appCompatTextViewThankYou;
    @NonNull
    public static DialogThankYouJoinSalonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and unattached, so the caller must add the root view, for
        // example to a dialog. Layout params are not taken from any container here.
        return (DialogThankYouJoinSalonBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_thank_you_join_salon, null, false, DataBindingUtil.getDefaultComponent());
    }
}
