/*
 * Binds a list layout with a loading view, a RecyclerView, a no-data view and an error stub to one
 * PostViewModel, from which it takes two click listeners for two text views. The setter stores the
 * view model, sets bit 0x1 and requests a rebind. executeBindings clears the flags under the lock
 * and, when 0x1 or the full-rebind bit 0x2 is set, installs both listeners.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import jp.sybetix.app.android.R;

public class ListErrorBinding extends FragmentSelectRecommendPostBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 4 to 8 are found by id, and slots 0 to 3 by binding tag, kept as mboundView0 to
        // mboundView3: nine slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pbLoading, 4);
        sViewsWithIds.put(R.id.recyclerview, 5);
        sViewsWithIds.put(R.id.viewNoData, 6);
        sViewsWithIds.put(R.id.vs_error, 7);
        sViewsWithIds.put(R.id.tv_error, 8);
    }

    // Dirty bits: 0x1 click handlers, 0x2 full rebind
    public long mDirtyFlags = -1L;
    @NonNull
    public final LinearLayout mboundView0;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    public final FrameLayout mboundView3;

    public ListErrorBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ListErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed slots: nothing here is LiveData or observable, which is why onFieldChange
        // returns false.
        super(bindingComponent, root, 0
                , (android.view.View) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[5]
                , (android.widget.TextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (android.widget.RelativeLayout) bindings[7]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 79 is the only variable this layout accepts; any other id returns false.
        if (79 == variableId) {
            setRecommendPost((app.postflow.PostViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setRecommendPost(@Nullable app.postflow.PostViewModel ClickHandlers) {
        this.mRecommendPost = ClickHandlers;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners on this binding are told that id 79 changed before the rebind that applies the
        // new listeners is scheduled.
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter call made during this pass
        // is kept for the next rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.postflow.PostViewModel clickHandlers = mRecommendPost;
        android.view.View.OnClickListener clickHandlersSecondClickListener = null;
        android.view.View.OnClickListener clickHandlersFirstClickListener = null;

        // 0x3 covers both a new view model and a full rebind. A null view model leaves both
        // listeners null, so both text views lose any listener set earlier.
        if ((dirtyFlags & 0x3L) != 0) {

                if (clickHandlers != null) {
                    // read clickHandlers.firstClickListener
                    clickHandlersFirstClickListener = clickHandlers.primaryClickListener;
                    // read clickHandlers.secondClickListener
                    clickHandlersSecondClickListener = clickHandlers.secondaryClickListener;
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView1.setOnClickListener(clickHandlersFirstClickListener);
            this.mboundView2.setOnClickListener(clickHandlersSecondClickListener);
        }
    }
}
