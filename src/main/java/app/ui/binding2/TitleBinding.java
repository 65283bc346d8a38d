/*
 * Binds one string to a layout with more than one root view. setText, or setVariable with id 5,
 * stores the string, sets bit 0x1 and requests a rebind; invalidateAll sets bit 0x2.
 * executeBindings copies and clears the flags under the lock. When either bit was set, it writes
 * the string into textTitle and passes whether the string is non-empty to
 * BindingAdapters.setVisible for it. textValue is mapped and its tag cleared, but nothing is bound
 * to it.
 */
package app.ui.binding2;

import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.util.BindingAdapters;

public class TitleBinding extends ItemSelectedBookingMenuTypeCategoryBinding {

    // 0x1: text changed, 0x2: full rebind requested
    public long dirtyFlags = -1L;

    public TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Two slots, the title and value views, searched for across all the roots.
        this(bindingComponent, roots, ViewDataBinding.mapBindings(bindingComponent, roots, 2, null, null));
    }

    // The views are mapped once, before the superclass is constructed.
    private TitleBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots, Object[] bindings) {
        // Only roots[0] goes to the superclass as the root view, while setRootTag below receives
        // the whole array.
        super(bindingComponent, roots[0], 0,
                (AppCompatTextView) bindings[0],
                (AppCompatTextView) bindings[1]);
        this.textTitle.setTag(null);
        this.textValue.setTag(null);
        setRootTag(roots);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            // A value that is not a String throws ClassCastException.
            setText((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setText(@Nullable String text) {
        this.mText = text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String textjavaLangStringNull = null;
        boolean textIsNotEmpty = false;

        textjavaLangStringNull = mText;

        if ((dirtyFlags & 0x3L) != 0) {
            // TextUtils.isEmpty treats null and "" alike. Both give false here, while "abc" gives
            // true.
            textIsNotEmpty = !TextUtils.isEmpty(textjavaLangStringNull);
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null string is written as well, and the visibility call that follows receives
            // false for it.
            TextViewBindingAdapter.setText(this.textTitle, textjavaLangStringNull);
            BindingAdapters.setVisible(this.textTitle, textIsNotEmpty);
        }
    }
}
