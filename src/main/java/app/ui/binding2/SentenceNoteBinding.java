/*
 * Gives typed access to a container layout holding two sentence text views and a note text view,
 * found through a static id table and handed to the superclass that owns the fields. It binds no
 * variables and evaluates no expressions, so its only state is a dirty flag that the constructor
 * sets and executeBindings clears.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.sybetix.app.android.R;

public class SentenceNoteBinding extends ContainerLayoutBinding {

    /**
     * Ids map to slots 1 to 3 and slot 0 is the container root, hence the 4-slot array; the
     * superclass receives the note at slot 3 before the sentences at slots 1 and 2, so argument
     * order differs from slot order.
     */
    @Nullable
    public static final SparseIntArray idIndexMap;
    public long dirtyFlags;


    static {
        idIndexMap = new SparseIntArray();
        idIndexMap.put(R.id.tv_sentence_1, 1);
        idIndexMap.put(R.id.tv_sentence_2, 2);
        idIndexMap.put(R.id.tvNote, 3);
    }


    public SentenceNoteBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, idIndexMap));
    }

    // Views are looked up once and handed on to the superclass constructor.
    private SentenceNoteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (LinearLayoutCompat) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[1], (AppCompatTextView) bindings[2]);
        // All ones first, so the binding never looks clean before invalidateAll narrows it to 1.
        this.dirtyFlags = -1;
        // Clears the container's lookup tag, then records this binding on the root view.
        this.container.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Accepts any id and stores nothing.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean handled = false;
        return handled;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }

        this.requestRebind();
    }
}
