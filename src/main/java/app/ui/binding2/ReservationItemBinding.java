/*
 * Binds a reservation card item to a MessagesViewModel: three of its fields supply click events
 * for the card, the avatar image and a badge image. setProfile stores the model, sets bit 0x1 and
 * requests a rebind, while invalidateAll sets 0x2. executeBindings takes and clears the flags and,
 * if either bit is set, reads the three fields and binds them together.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class ReservationItemBinding extends CardItemBinding {

    /**
     * Maps seven view ids to slots 4 to 10; slots 0 to 3 hold the views whose tags are cleared in
     * the constructor.
     */
    @Nullable
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvReservationStatus, 4);
        VIEW_IDS.put(R.id.imgMessage, 5);
        VIEW_IDS.put(R.id.tvTimeReservation, 6);
        VIEW_IDS.put(R.id.tvNameReservation, 7);
        VIEW_IDS.put(R.id.tvSalonReservation, 8);
        VIEW_IDS.put(R.id.brAvatar, 9);
        VIEW_IDS.put(R.id.listMenuItem, 10);
    }

    public ReservationItemBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eleven slots, indices 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, VIEW_IDS));
    }

    private ReservationItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root
        , Object[] bindings) {
        // Arguments follow the superclass's parameter order, not slot order, so slot 9 (the
        // Barrier) comes first and slot 0 (the CardView) third.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Barrier) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.cardview.widget.CardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[10]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.cardView.setTag(null);
        this.rootLayout.setTag(null);
        this.avatarImage.setTag(null);
        this.badgeImage.setTag(null);
        // Stores the binding on the root view before the first full bind is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x2, which the 0x3 masks include, so the next pass rebinds all three
                // click events.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 79 is recognized, the same id setProfile announces; the value must be a
        // MessagesViewModel or null, otherwise the cast throws.
        if (79 == variableId) {
            setProfile((app.chat.messages.MessagesViewModel) variable);
        }
        else {
            // Unknown ids change nothing and report false.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProfile(@Nullable app.chat.messages.MessagesViewModel Profile) {
        // A null profile is stored and leads executeBindings to pass null to all three click
        // bindings.
        this.mProfile = Profile;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never triggers a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step so a concurrent setProfile is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.chat.messages.MessagesViewModel profile = mProfile;
        app.data.model.ClickEventSource messageCommand = null;
        app.data.model.ClickEventSource clickEventSource = null;
        app.data.model.ClickEventSource muteCommand = null;

        // With a null profile the three events stay null and are still passed on. The values come
        // from the fields pagingHelper, errorHelper and refreshHelper.
        if ((dirtyFlags & 0x3L) != 0) {
                if (profile != null) {
                    // read profile.messageCommand
                    messageCommand = profile.pagingHelper;
                    // read profile.clickEventSource
                    clickEventSource = profile.errorHelper;
                    // read profile.muteCommand
                    muteCommand = profile.refreshHelper;
                }
        }
        // errorHelper's value goes to the card, pagingHelper's to the avatar and refreshHelper's
        // to the badge; rootLayout and the id-mapped views get no binding.
        if ((dirtyFlags & 0x3L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.cardView, clickEventSource);
            app.util.BindingAdapters.bindClickEvent(this.avatarImage, messageCommand);
            app.util.BindingAdapters.bindClickEvent(this.badgeImage, muteCommand);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): profile
        flag 1 (0x2L): null
    flag mapping end*/
}
