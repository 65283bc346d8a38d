/*
 * Fills the edit area list when the cloud call returns. On success it builds an AreaAdapter from
 * the areas and the fragment's current area and installs it on the recycler view; on failure it
 * reports the error.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.EditAreaFragment;

import app.booking.data.ParseArea;
import app.ui.list.AreaAdapter;
import app.util2.ViewUtils;

public class EditAreaCallback implements FunctionCallback<ArrayList<ParseArea>> {
    public final EditAreaFragment fragment;

    public EditAreaCallback(EditAreaFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void done(ArrayList<ParseArea> areas, ParseException e) {
        // The progress view is hidden on success. On error it stays visible while showError
        // runs and is hidden afterwards.
        if (e == null) {
            ViewUtils.setProgressVisible(fragment.rootView, false);

            // The current area is passed in together with the area list.
            AreaAdapter adapter = new AreaAdapter(fragment.getContext(), areas, fragment.currentArea);
            fragment.mRecyclerView.setAdapter(adapter);
            // The selection listener is set after setAdapter and wraps this callback, which holds
            // the fragment.
            adapter.listener = new EditAreaController.AreaSelectedListener(this);
        } else {
            fragment.showError(e);
            ViewUtils.setProgressVisible(fragment.rootView, false);
        }
    }
}
