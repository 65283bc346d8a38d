/*
 * Parse subclass bound to the server class Coupon, with no accessors.
 */
package app.parse.model;

import com.parse.ParseClassName;
import com.parse.ParseObject;

@ParseClassName("Coupon")
public class Coupon2 extends ParseObject {
    public Coupon2() {
        super("_Automatic");
    }
}
