/*
 * Binds the salon-invitation acceptance screen from a SalonInvitationViewModel. setViewModel or
 * setVariable with id 79 stores the model, sets bit 0 and requests a rebind. executeBindings reads
 * the model's click events and text, then the logo URL, name and expired state from its
 * notifyParams. It then applies them to the avatar, texts, two buttons and the toolbar's
 * navigation listener. Both buttons share one enabled state derived from the expired value.
 */
package app.ui.binding2;

import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

import jp.co.calralix.sybetix.model.gson.NotifyParams;
import jp.sybetix.app.android.R;

import app.data.model.ClickEventSource;
import app.invitation.SalonInvitationViewModel;

public class SalonInfoBinding2 extends FragmentAcceptSalonInvitationBinding  {
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Only llButton is found by id, at slot 7. Slots 0–6, which include the toolbar and the
        // five views kept here, come from layout tags.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.llButton, 7);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    @NonNull
    public final de.hdodenhof.circleimageview.CircleImageView avatarImage;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView nameText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView infoText;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView firstButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView secondButton;
    // Bit 0: viewModel changed; bit 1: full rebind.
    public long dirtyFlags = -1L;

    public SalonInfoBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }
    private SalonInfoBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0, so onFieldChange has nothing to observe. llButton and the
        // toolbar are stored by the superclass, while the five views below are kept as fields of
        // this class.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[7]
            , (androidx.appcompat.widget.Toolbar) bindings[1]
            );
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.avatarImage = (de.hdodenhof.circleimageview.CircleImageView) bindings[2];
        this.avatarImage.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.infoText = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.infoText.setTag(null);
        this.firstButton = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.firstButton.setTag(null);
        this.secondButton = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.secondButton.setTag(null);
        this.toolbar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the full-rebind bit, 0x2; executeBindings treats it the same as a
                // view-model change.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 79 is the only one handled; any other id returns false and leaves state
        // unchanged.
        if (79 == variableId) {
            setViewModel((SalonInvitationViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable SalonInvitationViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells registered callbacks about id 79, then schedules the rebind that applies the new
        // model.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean buttonsEnabled = false;
        SalonInvitationViewModel viewModel = this.viewModel;
        java.lang.Boolean expired = null;
        java.lang.String salonLogoUrl = null;
        ClickEventSource backEvent;
        ClickEventSource messages;
        SpannableString spannedText;
        java.lang.String salonName;
        ClickEventSource actions;
        // The mask 0x3 covers the view-model bit and the full-rebind bit. After setViewModel the
        // flags are 0x1, and 0x1 & 0x3 = 1, so every value is read again.
        if ((dirtyFlags & 0x3) != 0) {
                NotifyParams notifyParams;
                // A null model gives null events and text; notifyParams is null too, so the next
                // step also yields nulls.
                if (viewModel != null) {
                    notifyParams = viewModel.notifyParams;
                    backEvent = viewModel.backEvent;
                    messages = viewModel.messages;
                    spannedText = viewModel.spannedText;
                    actions = viewModel.actions;
                } else {
                    notifyParams = null;
                    backEvent = null;
                    messages = null;
                    spannedText = null;
                    actions = null;
                }

                // If notifyParams is null, expired stays null. safeUnbox(null) is false and its
                // negation is true, so the buttons end up enabled when no parameters are present.
                if (notifyParams != null) {
                    salonLogoUrl = notifyParams.getSalonLogoUrl();
                    expired = notifyParams.getExpired();
                    salonName = notifyParams.getSalonName();
                } else {
                    salonLogoUrl = null;
                    salonName = null;
                }
            // Buttons stay enabled unless the invitation has expired.
            buttonsEnabled = safeUnbox(java.lang.Boolean.valueOf(!safeUnbox(expired)));
        } else {
            actions = null;
            backEvent = null;
            messages = null;
            spannedText = null;
            salonName = null;
        }
        // Uses the same mask as the read step, so views are updated only in a pass that actually
        // read new values.
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.loadImage(this.avatarImage, salonLogoUrl);
            TextViewBindingAdapter.setText(this.nameText, salonName);
            TextViewBindingAdapter.setText(this.infoText, spannedText);
            // Both buttons get the same enabled state, computed once above.
            this.firstButton.setEnabled(buttonsEnabled);
            BindingAdapters.setClickEvent(this.firstButton, messages);
            this.secondButton.setEnabled(buttonsEnabled);
            BindingAdapters.setClickEvent(this.secondButton, actions);
            this.toolbar.setNavigationOnClickListener(backEvent.clickListener);
        }
    }
}
