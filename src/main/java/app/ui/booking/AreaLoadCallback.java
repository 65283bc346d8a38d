/*
 * Handles the area lookup for EditAreaFragment: on success it stores the first returned area as
 * the fragment's pending area, then requests that area's wards. It asks for page 1 with a limit of
 * 1000, and EditAreaCallback receives the result. On error nothing happens.
 */
package app.ui.booking;

import com.parse.FunctionCallback;
import com.parse.ParseException;

import java.util.ArrayList;

import jp.co.calralix.sybetix.fragment.EditAreaFragment;

import app.booking.data.ParseArea;
import app.booking.data.CloudApi;

/**
 * Callback for area load in EditAreaFragment.
 */
public class AreaLoadCallback implements FunctionCallback<ArrayList<ParseArea>> {
    public final EditAreaFragment fragment;

    public AreaLoadCallback(EditAreaFragment fragment) { this.fragment = fragment; }

    @Override
    public void done(ArrayList<ParseArea> parseAreas, ParseException parseException) {
        if (parseException == null) {
            // Only the first area in the result is used; the ward request below reads its objectId
            // back from the fragment.
            fragment.pendingArea = parseAreas.get(0);
            CloudApi.getWardsOfProvince(fragment.pendingArea.getObjectId(), 1, 1000, new EditAreaCallback(fragment));

        }
    }
}
