package app.ui.booking;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import app.parse.model.Menu2;

/**
 * Forwards the fetched menu and error to owner.bindMenu.
 */
public final class ParseObjectCallback implements GetCallback<ParseObject> {
    public final EditMenuFragment owner;

    public ParseObjectCallback(EditMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void done(ParseObject object, ParseException e) {
        owner.bindMenu((Menu2) object, e);
    }
}
