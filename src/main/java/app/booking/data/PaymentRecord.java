/*
 * Parse object subclass for Payments; Parse creates instances through the no-argument constructor.
 */
package app.booking.data;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Payments")
public class PaymentRecord extends ParseObject {

    public PaymentRecord() {
        super("_Automatic");
    }
}
