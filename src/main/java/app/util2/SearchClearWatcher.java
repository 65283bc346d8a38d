package app.util2;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

import search.input.listener.QueryChangeListener;

public class SearchClearWatcher implements TextWatcher {

    public final ImageView clearButton;
    public final QueryChangeListener callback;

    public SearchClearWatcher(ImageView imageView, QueryChangeListener callback) {
        this.clearButton = imageView;
        this.callback = callback;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // The clear button is visible (0) only while there is text and gone (8) when empty. The
        // callback is still told about every change, including the change to empty.
        if (!TextUtils.isEmpty(editable.toString())) {
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.clearButton.setVisibility(View.GONE);
        }
        this.callback.onQueryChanged(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i2, int i3, int i4) {
    }
}
