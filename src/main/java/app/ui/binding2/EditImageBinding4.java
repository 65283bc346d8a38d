/*
 * Binds an image-editing screen: a root ConstraintLayout, three tagged button rows, id-located
 * tools and pager views, and three included layouts that each carry their own binding. An
 * EditImageProcessor supplied through setImageProcessor or setVariable drives the screen. When
 * executeBindings runs, it wires the processor's cancel, retry and save click events to the button
 * rows and hands the same processor to each included binding. Each included binding is then
 * executed in the same pass. One dirty-flag word records what changed: 0x1, 0x2 and 0x4 for the
 * included bindings, 0x8 for the processor and 0x10 for a full invalidation.
 */
package app.ui.binding2;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import jp.sybetix.app.android.R;

public class EditImageBinding4 extends EditImagesBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;    static {
        // Sixteen slots in total; views inside slot 0 that include the three layouts are placed in
        // slots 4, 5 and 6, in the same order as the layout names and resource ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(0
            , new String[] {"layout_edit_image_add_text", "layout_filter_image_new", "layout_edit_filter_new"}
            , new int[] {4, 5, 6}
            , new int[] {R.layout.layout_edit_image_add_text,
                R.layout.layout_filter_image_new,
                R.layout.layout_edit_filter_new});
    }

    @Nullable
    public static final android.util.SparseIntArray viewsWithIds;
    static {
        // Slots 7 to 15 hold views found by id, after the tagged root (0), the button rows (1 to
        // 3) and the includes (4 to 6).
        viewsWithIds = new android.util.SparseIntArray();
        viewsWithIds.put(R.id.vpImages, 7);
        viewsWithIds.put(R.id.pageIndicatorImages, 8);
        viewsWithIds.put(R.id.clEditTools, 9);
        viewsWithIds.put(R.id.imgCrop, 10);
        viewsWithIds.put(R.id.tvCrop, 11);
        viewsWithIds.put(R.id.imgAdjus, 12);
        viewsWithIds.put(R.id.tvAdjus, 13);
        viewsWithIds.put(R.id.imgText, 14);
        viewsWithIds.put(R.id.tvText, 15);
    }
    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout6;

    public EditImageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, viewsWithIds));
    }

    private EditImageBinding4(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // The 3 equals the number of local field ids that onFieldChange handles (0 to 2), one for
        // each included binding.
        super(bindingComponent, root, 3
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[3]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[2]
                , (androidx.appcompat.widget.LinearLayoutCompat) bindings[1]
                , (EditImageBinding) bindings[4]
                , (ImageEditBinding) bindings[6]
                , (EditImageBinding2) bindings[5]
                , (com.chahinem.pageindicator.PageIndicator) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[13]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[15]
                , (androidx.viewpager2.widget.ViewPager2) bindings[7]
        );
        // These rows are located through binding tags rather than ids, so clearing the tags
        // removes that marker once the view is stored.
        this.buttonsFirst.setTag(null);
        this.buttonsSecond.setTag(null);
        this.buttonsThird.setTag(null);
        this.rootLayout6 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout6.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This sets 0x10 alone, and that bit passes the 0x18 test in executeBindings, so a
                // full invalidation rewires the buttons and includes even when no processor has
                // been set.
                mDirtyFlags = 0x10L;
        }
        // Invalidating the included bindings as well means the whole nested tree rebinds, not just
        // this level.
        includedToolbar.invalidateAll();
        includedBottomBar.invalidateAll();
        includedFilter.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result counts as pending if this binding or any included binding still has dirty
        // flags.
        if (includedToolbar.hasPendingBindings()) {
            return true;
        }
        if (includedBottomBar.hasPendingBindings()) {
            return true;
        }
        if (includedFilter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 17 is the id of the imageProcessor variable; any other id returns false so the caller
        // can tell the variable does not belong to this layout.
        if (17 == variableId) {
            setImageProcessor((jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setImageProcessor(@Nullable jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor ImageProcessor) {
        this.imageProcessor = ImageProcessor;
        synchronized(this) {
            // 0x8 marks a processor change, and notifyPropertyChanged(17) reports it to listeners
            // before the rebind is scheduled.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the bottom bar, 1 the filter and 2 the toolbar; each handler sets only
        // its own bit, and returning true reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeIncludedBottomBar((EditImageBinding2) object, fieldId);
            case 1 :
                return onChangeIncludedFilter((ImageEditBinding) object, fieldId);
            case 2 :
                return onChangeIncludedToolbar((EditImageBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIncludedBottomBar(EditImageBinding2 IncludedBottomBar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedFilter(ImageEditBinding IncludedFilter, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIncludedToolbar(EditImageBinding IncludedToolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Passing the same owner to every included binding lets them observe data with the same
        // lifecycle as this one.
        super.setLifecycleOwner(lifecycleOwner);
        includedToolbar.setLifecycleOwner(lifecycleOwner);
        includedBottomBar.setLifecycleOwner(lifecycleOwner);
        includedFilter.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the flags under the lock means a change made while bindings run
            // sets fresh bits and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
            jp.co.calralix.sybetix.view.fragment.edit.image.EditImageProcessor imageProcessor = this.imageProcessor;
            app.data.model.ClickEventSource imageProcessorSaveEvent = null;
            app.data.model.ClickEventSource imageProcessorCancelEvent = null;
            app.data.model.ClickEventSource imageProcessorRetryEvent = null;

        // 0x18 combines the processor bit and the full-invalidation bit; for example, if only the
        // toolbar changed the flags are 0x4, and 0x4 & 0x18 is 0, so the processor is not read
        // again.
        if ((dirtyFlags & 0x18L) != 0) {

                if (imageProcessor != null) {
                    // read imageProcessor.cancelEvent
                    imageProcessorCancelEvent = imageProcessor.getCancelEvent();
                    // read imageProcessor.retryEvent
                    imageProcessorRetryEvent = imageProcessor.getRetryEvent();
                    // read imageProcessor.saveEvent
                    imageProcessorSaveEvent = imageProcessor.getSaveEvent();
                }
            }
        // With a null processor the three events stay null and null is what the buttons and
        // includes receive.
        if ((dirtyFlags & 0x18L) != 0) {
            app.util.BindingAdapters.bindClickEvent(this.buttonsFirst, imageProcessorCancelEvent);
            app.util.BindingAdapters.bindClickEvent(this.buttonsSecond, imageProcessorRetryEvent);
            app.util.BindingAdapters.bindClickEvent(this.buttonsThird, imageProcessorSaveEvent);
            // Each included binding gets the processor through its own setter, which marks that
            // binding dirty for the executeBindingsOn calls that follow.
            this.includedToolbar.setProcessor(imageProcessor);
            this.includedFilter.setImageProcessor(imageProcessor);
            this.includedBottomBar.setImageProcessor(imageProcessor);
        }
        // These calls run the included bindings' pending work now, within this pass, and they run
        // even when none of this binding's own flags matched.
        executeBindingsOn(includedToolbar);
        executeBindingsOn(includedBottomBar);
        executeBindingsOn(includedFilter);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
