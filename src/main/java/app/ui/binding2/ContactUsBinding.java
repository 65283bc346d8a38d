/*
 * Binds a contact-us screen whose only live binding is the submit button's click handler, taken
 * from a ContactUsProcessor. setVariable or setProcessor stores the processor, sets bit 0 of
 * dirtyFlags and requests a rebind. executeBindings then takes a snapshot of the flags and clears
 * them under the lock. When bit 0 or the full-rebind bit is set, it reads the processor's click
 * source and applies it to the button. The other mapped views are only located, never bound.
 */
package app.ui.binding2;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.BindingAdapters;

import jp.co.calralix.sybetix.view.fragment.other.contact.us.ContactUsProcessor;
import jp.sybetix.app.android.R;

import app.data.model.ClickEventSource;

public class ContactUsBinding extends FragmentContactUsBinding  {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Three views are found by id at slots 2–4. The root (slot 0) and the submit button (slot
        // 1) are found by their layout tags, giving the five slots passed to mapBindings.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_title_contact_us, 2);
        sViewsWithIds.put(R.id.tv_contact_us_description, 3);
        sViewsWithIds.put(R.id.img_contact_us, 4);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    // Bit 0: processor changed; bit 1: full rebind.
    public long dirtyFlags = -1L;

    public ContactUsBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private ContactUsBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.btnSubmit.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, 0x2; executeBindings treats it the same as a
                // processor change.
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
        // Only variable id 57 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable does not belong to this layout.
        if (57 == variableId) {
            setProcessor((ContactUsProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setProcessor(@Nullable ContactUsProcessor Processor) {
        this.processor = Processor;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        // Tells registered property callbacks that id 57 changed, then schedules the rebind that
        // will apply the new processor.
        notifyPropertyChanged(57);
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
        ClickEventSource mProcessorHelper = null;

        ContactUsProcessor processor = this.processor;
        // The mask 0x3 covers both the processor bit and the full-rebind bit. After setProcessor
        // the flags are 0x1, and 0x1 & 0x3 = 1, so the button is rebound. A null processor leaves
        // mProcessorHelper null, and that null is what the button receives.
        if ((dirtyFlags & 0x3) != 0) {
                if (processor != null) {
                    mProcessorHelper = processor.getClickEventSource();
                }
        }
        if ((dirtyFlags & 0x3) != 0) {
            BindingAdapters.setClickEvent(this.btnSubmit, mProcessorHelper);
        }
    }
}
