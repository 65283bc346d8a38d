/*
 * Binds one announcement row: a clickable card, an image, title and content text, and a type
 * label. Two setters store the click listener and the announcement, raise their own dirty bit and
 * request a rebind. executeBindings later takes and clears the bits under the lock and rewrites
 * only the views whose bits are set. The card depends only on the listener, and the image and
 * three texts depend only on the announcement. The full-rebind bit set by invalidateAll reaches
 * both groups.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.sybetix.app.android.R;

public class AnnouncementItemBinding2 extends app.ui.binding2.AnnouncementItemBinding  {

    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Card that receives the click listener; its listener is rewritten only when the listener bit
     * or the full-rebind bit is set.
     */
    @NonNull
    public final androidx.cardview.widget.CardView mboundView1;
    /**
     * Image view whose source comes from the announcement's image string through
     * BindingAdapters.loadImage; the three text views below take the title, the content and the
     * type label.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView5;

    /**
     * Fills six slots, the root at 0 and one per bound view, by passing the root to mapBindings
     * with no include table and no id table, then hands the slots to the private constructor.
     */
    public AnnouncementItemBinding2(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }
    private AnnouncementItemBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared once the view has been taken from the slot array, so the tag
        // used to locate it does not stay on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit so the first executeBindings writes every view, even before any
        // setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 is the full-rebind bit. It lies in both masks 0x5 and 0x6, so it rebinds
                // the card listener and all announcement views; plain assignment drops nothing
                // because 0x4 already covers both groups.
                mDirtyFlags = 0x4L;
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
        if (8 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else if (39 == variableId) {
            setAnnouncement((jp.co.calralix.sybetix.model.gson.Announcement) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setClickListener(@Nullable android.view.View.OnClickListener ClickListener) {
        // The field is written before the bit is set, so the rebind that the bit triggers reads
        // the new listener.
        this.clickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setAnnouncement(@Nullable jp.co.calralix.sybetix.model.gson.Announcement Announcement) {
        this.announcement = Announcement;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean announcementHasSeenSafeUnboxAnnouncementHasSeenTrue = false;
        java.lang.String announcementTypes = null;
        java.lang.String announcementContent = null;
        java.lang.String announcementTitle = null;
        boolean announcementHasSeenSafeUnboxAnnouncementHasSeen = false;
        java.lang.String announcementImage = null;
        java.lang.Boolean announcementHasSeen = null;

        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener clickListener = this.clickListener;
        jp.co.calralix.sybetix.model.gson.Announcement announcement = this.announcement;
        // Mask 0x6 is the announcement bit 0x2 or the full-rebind bit 0x4; only then are the
        // announcement fields reread.
        if ((dirtyFlags & 0x6L) != 0) {



                // A null announcement leaves every string and hasSeen null, so the views below get
                // null text and image and an empty, hidden type label.
                if (announcement != null) {
                    // read announcement.title
                    announcementTitle = announcement.getTitle();
                    // read announcement.image
                    announcementImage = announcement.getImage();
                    // read announcement.types
                    announcementTypes = announcement.getTypes();
                    // read announcement.content
                    announcementContent = announcement.getContent();
                    // read announcement.hasSeen
                    announcementHasSeen = announcement.getHasSeen();
                }


                // read (!announcement.hasSeen)
                announcementHasSeenSafeUnboxAnnouncementHasSeenTrue = !androidx.databinding.ViewDataBinding.safeUnbox(announcementHasSeen);
                // read androidx.databinding.ViewDataBinding.safeUnbox(!announcement.hasSeen)
                announcementHasSeenSafeUnboxAnnouncementHasSeen = androidx.databinding.ViewDataBinding.safeUnbox(announcementHasSeenSafeUnboxAnnouncementHasSeenTrue);
        }
        // Mask 0x5 is the listener bit 0x1 or the full-rebind bit. After only setClickListener the
        // flags are 0x1: 0x1 & 0x5 is nonzero but 0x1 & 0x6 is zero, so the card listener changes
        // while the texts and image are left alone.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            app.util.BindingAdapters.loadImage(this.mboundView2, announcementImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, announcementTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, announcementContent);
            // label for the announcement type; unknown types leave the label empty and hidden
            java.lang.String announcementTypeLabel;
            // Matching calls equals on the literals, so a null type falls through to the empty
            // label without an exception; each known type reads its string resource through the
            // label view's context.
            if ("FEATURE".equals(announcementTypes)) {
                announcementTypeLabel = this.mboundView5.getContext().getString(R.string.label_announcement_feature);
            } else if ("PROMO".equals(announcementTypes)) {
                announcementTypeLabel = this.mboundView5.getContext().getString(R.string.label_announcement_promo);
            } else if ("ANNOUNCEMENT".equals(announcementTypes)) {
                announcementTypeLabel = this.mboundView5.getContext().getString(R.string.label_announcement_announce);
            } else {
                announcementTypeLabel = "";
            }
            // An empty label hides the view with INVISIBLE, which keeps its layout space so the
            // row does not shift.
            if (announcementTypeLabel.length() == 0) {
                this.mboundView5.setVisibility(View.INVISIBLE);
            } else {
                this.mboundView5.setVisibility(View.VISIBLE);
            }
            this.mboundView5.setText(announcementTypeLabel);
            // Enabled is the inverse of hasSeen after safeUnbox turns null into false: hasSeen
            // TRUE gives false, FALSE gives true, and a null hasSeen or null announcement gives
            // true.
            this.mboundView5.setEnabled(announcementHasSeenSafeUnboxAnnouncementHasSeen);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): announcement
    flag mapping end*/
}
