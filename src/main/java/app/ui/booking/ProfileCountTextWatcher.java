/*
 * Keeps the profile character counter up to date while the user types. Only afterTextChanged does
 * work: it finds tvProfileCount in the fragment's view and writes the current length over 150. The
 * other two callbacks only assert that the text is non-null.
 */
package app.ui.booking;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.ViewIds;

public final class ProfileCountTextWatcher implements TextWatcher {
    public final EditProfileFragment2 fragment;

    public ProfileCountTextWatcher(EditProfileFragment2 editProfileFragment2) {
        this.fragment = editProfileFragment2;
    }

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "s");
        // requireView throws if the fragment's view has already been destroyed.
        TextView textView = (TextView) this.fragment.requireView().findViewById(ViewIds.tvProfileCount);
        // Length counts UTF-16 chars, so 42 typed letters show "42 / 150" and an emoji made of a
        // surrogate pair counts as 2. This watcher only shows the count and does not limit input.
        textView.setText(editable.toString().length() + " / 150");
    }
}
