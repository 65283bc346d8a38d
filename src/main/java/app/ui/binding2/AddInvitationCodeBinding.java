/*
 * Holds typed references to an invitation-code form's text input, hint text, divider and
 * container, plus a bindable view-model slot that subclasses fill through setData. The static
 * inflate builds the view tree from the fragment_add_invitation_code layout and returns it wrapped
 * in this binding, so callers reach the views through the public final fields instead of looking
 * them up.
 */
package app.ui.binding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import p.invitation.code.InvitationCodeViewModel;
import jp.sybetix.app.android.R;

public abstract class AddInvitationCodeBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatEditText codeInput;
    @NonNull
    public final AppCompatTextView hintText;
    @NonNull
    public final View divider;
    @NonNull
    public final FrameLayout container;
    /**
     * Public and bindable; the abstract setData is how a subclass stores the model and ties it to
     * the layout's expressions.
     */
    @Bindable
    public InvitationCodeViewModel data;


    public AddInvitationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatEditText codeInput, AppCompatTextView hintText, View divider, FrameLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.codeInput = codeInput;
        this.hintText = hintText;
        this.divider = divider;
        this.container = container;
    }

    public abstract void setData(@Nullable InvitationCodeViewModel data);

    @NonNull
    public static AddInvitationCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false the root only supplies layout parameters, and the caller must
        // add the returned root view itself.
        return (AddInvitationCodeBinding)ViewDataBinding.<AddInvitationCodeBinding>inflateInternal(inflater, R.layout.fragment_add_invitation_code, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
