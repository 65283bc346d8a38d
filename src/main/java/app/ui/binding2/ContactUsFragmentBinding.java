/*
 * Exposes the send button, the name, email, phone and message inputs and their container from the
 * contact layout, together with a bindable ContactViewModel variable. A fragment inflates the
 * layout with inflate, then passes its view model to setViewModel so the binding can use it. The
 * concrete subclass created by the data binding runtime implements that setter.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.contact.inquiry.ContactViewModel;

public abstract class ContactUsFragmentBinding extends ViewDataBinding  {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton sendButton;
    /**
     * These three inputs use the custom RedDotEditText view, while the message input below is a
     * plain AppCompatEditText.
     */
    @NonNull
    public final jp.co.calralix.sybetix.customview.RedDotEditText nameEdit;
    @NonNull
    public final jp.co.calralix.sybetix.customview.RedDotEditText emailEdit;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText messageEdit;
    @NonNull
    public final jp.co.calralix.sybetix.customview.RedDotEditText phoneEdit;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat container;
    // variables
    @Bindable
    public ContactViewModel mViewModel;

    public ContactUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton sendButton
        , jp.co.calralix.sybetix.customview.RedDotEditText nameEdit
        , jp.co.calralix.sybetix.customview.RedDotEditText emailEdit
        , androidx.appcompat.widget.AppCompatEditText messageEdit
        , jp.co.calralix.sybetix.customview.RedDotEditText phoneEdit
        , androidx.constraintlayout.widget.ConstraintLayout header
        , androidx.appcompat.widget.AppCompatTextView subTitleText
        , androidx.appcompat.widget.LinearLayoutCompat container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.sendButton = sendButton;
        this.nameEdit = nameEdit;
        this.emailEdit = emailEdit;
        this.messageEdit = messageEdit;
        this.phoneEdit = phoneEdit;
        this.container = container;
    }
    /**
     * The body lives in the concrete subclass for the layout. The annotation permits null.
     */
    public abstract void setViewModel(@Nullable ContactViewModel viewModel);

    @NonNull
    public static ContactUsFragmentBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root and attachToRoot are passed through unchanged to inflation of
        // fragment_contact_sybetix.
        return (ContactUsFragmentBinding) ViewDataBinding.inflateInternal(inflater, jp.sybetix.app.android.R.layout.fragment_contact_sybetix, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
