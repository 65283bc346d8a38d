/*
 * Binds one station search result row: a single text view that shows the station's local name,
 * with the suffix name in brackets when there is one, plus a click listener. setStation and
 * setClickListener each set their own dirty bit and request a rebind. executeBindings then applies
 * only the parts whose bits are set. invalidateAll sets bit 4, so both parts run on the first
 * pass. The station object is also stored as the text view's tag, so it can be read back from the
 * view.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

import app.ui.spans.SpanOption;
import app.ui.spans.SpannedOptionList;
import jp.co.calralix.sybetix.model.gson.StationModel;
import jp.sybetix.app.android.R;

public class StationSearchItemBinding extends StationSearchResultItemBinding {

    public long mDirtyFlags = -1L;
    @NonNull
    public final AppCompatTextView nameText;

    public StationSearchItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // A single slot holding the text view, with no included layouts or id table.
        Object[] res = mapBindings(bindingComponent, root, 1, null, null);
        nameText = (AppCompatTextView) res[0];
        nameText.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long flags;
        synchronized (this) {
            flags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        StationModel item = station;
        View.OnClickListener clickListener = this.clickListener;

        // Mask 5 means bit 1 (station) or bit 4 (full refresh); mask 6 means bit 2 (listener) or
        // bit 4. For example, after only setClickListener the flags are 2: 2 & 6 = 2, so the
        // listener is set, while 2 & 5 = 0 leaves the text and tag alone.
        long dirtyFields = flags & 5L;
        if ((flags & 6L) != 0L) {
            this.nameText.setOnClickListener(clickListener);
        }
        if (dirtyFields != 0L) {
            TextView view = this.nameText;
            // With a null station the previous text stays on the view, but the tag below is still
            // set to null.
            if (item != null) {
                // Local station name, followed by the bracketed suffix when there is one
                SpannedOptionList spans = new SpannedOptionList();
                spans.addOption(new SpanOption(item.getNameLocal(), false, 0, R.dimen.default_textsize, 6));
                // getSuffixName must return non-null here. An empty suffix adds nothing, so the
                // local name appears alone.
                if (item.getSuffixName().length() > 0) {
                    spans.addOption(SpanOption.SPACE);
                    // The suffix is wrapped by the text_search_result_bracket format resource
                    // rather than by concatenation, and a space option separates it from the name.
                    String suffixText = view.getContext().getString(R.string.text_search_result_bracket, item.getSuffixName());
                    spans.addOption(new SpanOption(suffixText, false, 0, R.dimen.text_size_default, 6));
                }
                spans.applyToView(view);
            }
            nameText.setTag(item);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;

        // 70 and 8 are the variable ids for the station and the click listener. Any other id
        // returns false.
        if (70 == variableId) {
            setStation((StationModel) variable);
        } else if (8 == variableId) {
            setClickListener((View.OnClickListener) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public void setStation(@Nullable StationModel station) {
        this.station = station;
        synchronized (this) {
            // Bit 1 marks only the station part as dirty, so the next pass rebuilds the text
            // without touching the listener.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        synchronized (this) {
            // Bit 2 marks only the listener part, so the next pass resets the listener without
            // rebuilding the spans.
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
}
