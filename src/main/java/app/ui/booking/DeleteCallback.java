/*
 * Applies the result of the delete request. On success it removes the row from the fragment's list
 * and adapter, and shows the no-data view once the list is empty. On failure it shows the error.
 */
package app.ui.booking;

import android.view.View;

import com.parse.FunctionCallback;
import com.parse.ParseException;

public class DeleteCallback implements FunctionCallback<Object> {
    public final BookingDeleteListener listener;
    public DeleteCallback(BookingDeleteListener listener) {
        this.listener = listener;
    }
    @Override
    public void done(Object object, ParseException e) {
        listener.fragment.hideLoading();
        if (e == null) {
            // The index is read before the item is removed, so notifyItemRemoved gets the row's
            // old position.
            int pos = listener.fragment.items.indexOf(listener.wrapper);
            listener.fragment.items.remove(listener.wrapper);
            listener.fragment.adapter.notifyItemRemoved(pos);
            if (listener.fragment.items != null && listener.fragment.items.isEmpty()) {
                listener.fragment.noDataLayout.setVisibility(View.VISIBLE);
            }
        } else {
            listener.fragment.showError(e);
        }

    }
}
