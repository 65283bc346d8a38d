/*
 * Holds typed references to the accept button, cancel button and message text of the
 * salon-invitation confirmation dialog layout, and inflates that layout through the data binding
 * library.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public abstract class AcceptSalonInvitationDialogBinding extends ViewDataBinding  {
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton acceptButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton cancelButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView messageText;

    /**
     * The view arguments are positional and several share one type, so a caller passing them in
     * the wrong order would still compile but would wire the wrong view to a field.
     */
    public AcceptSalonInvitationDialogBinding(@Nullable Object _bindingComponent, @NonNull View _root,int _localFieldCount
        , androidx.appcompat.widget.AppCompatButton acceptButton
        , androidx.appcompat.widget.AppCompatButton cancelButton
        , androidx.appcompat.widget.AppCompatTextView exitText
        , androidx.appcompat.widget.AppCompatTextView exitTitle
        , androidx.appcompat.widget.AppCompatTextView titleText
        , androidx.appcompat.widget.AppCompatTextView messageText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.acceptButton = acceptButton;
        this.cancelButton = cancelButton;
        this.messageText = messageText;
    }


    @NonNull
    public static AcceptSalonInvitationDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with a null parent and attachToRoot false, so the returned root has no parent
        // layout params and the caller must attach it itself.
        return (AcceptSalonInvitationDialogBinding) ViewDataBinding.inflateInternal(inflater, R.layout.dialog_accept_salon_invitation_confirm, null, false, DataBindingUtil.getDefaultComponent());
    }
}
