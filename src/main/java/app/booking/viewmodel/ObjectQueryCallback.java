/*
 * Parse get callback that forwards the fetched object and error, along with the
 * IxtetiaRequestFragment it was built with, to IxtetiaRequestFragment.checkPaymentTutorial.
 */
package app.booking.viewmodel;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

public final class ObjectQueryCallback implements GetCallback<ParseObject> {

    public final IxtetiaRequestFragment viewModel;

    public ObjectQueryCallback(IxtetiaRequestFragment ixtetiaRequestFragment) {
        this.viewModel = ixtetiaRequestFragment;
    }

    @Override
    public final void done(ParseObject parseObject, ParseException e) {
        IxtetiaRequestFragment.checkPaymentTutorial(viewModel, parseObject, e);
    }
}
