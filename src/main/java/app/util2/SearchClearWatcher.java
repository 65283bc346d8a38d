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
        // The clear button is visible only while there is text and gone when empty. The
        // callback is still told about every change, including the change to empty.
        if (!TextUtils.isEmpty(editable.toString())) {
            this.clearButton.setVisibility(View.VISIBLE);
        } else {
            this.clearButton.setVisibility(View.GONE);
        }
        this.callback.onQueryChanged(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
