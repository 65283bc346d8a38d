/*
 * Watches a text field and sets the owning SearchFragment's keywordTrackPending flag whenever the
 * text becomes empty; nothing here clears the flag again.
 */
package app.ixtetia.bindings;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

// ===================== TextWatcher =====================
public final class EmptyTextWatcher implements TextWatcher {
    public final SearchFragment owner;
    public EmptyTextWatcher(SearchFragment o){ owner = o; }

    @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
    @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

    @Override
    public void afterTextChanged(Editable s) {
        // Only the empty case acts, so typing non-empty text leaves the flag as it was.
        if (TextUtils.isEmpty(s.toString())) {
            owner.keywordTrackPending = true;
        }
    }
}
