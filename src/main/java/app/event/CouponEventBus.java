/*
 * Empty class whose instances hold no data, only their type.
 */
package app.event;

public class CouponEventBus {

    public CouponEventBus() {
    }
}
