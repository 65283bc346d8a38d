/*
 * Declares a thank-you screen layout with cancel and confirm buttons, an avatar and a name text,
 * plus a bindable ThankYouViewModel item whose use is left to the concrete binding. The
 * constructor receives nine views by position and stores four of them.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import app.booking.thankyou.ThankYouViewModel;
import de.hdodenhof.circleimageview.CircleImageView;

public abstract class UserProfileButtonsBinding extends ViewDataBinding {



    @NonNull
    public final AppCompatButton cancelButton;

    @NonNull
    public final AppCompatButton confirmButton;

    @NonNull
    public final CircleImageView avatar;

    @NonNull
    public final AppCompatTextView nameText;

    @Bindable
    public ThankYouViewModel mItem;

    /**
     * Views are matched by parameter position, so the order of these arguments must follow the
     * order the caller supplies.
     */
    public UserProfileButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                        AppCompatButton cancelButton, AppCompatButton confirmButton,
                                        CircleImageView avatar, AppCompatTextView button, AppCompatTextView nameText,
                                        AppCompatTextView divider, AppCompatTextView close,
                                        AppCompatTextView all, View space) {
        super(_bindingComponent, _root, _localFieldCount);

        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.avatar = avatar;
        this.nameText = nameText;
    }
}
