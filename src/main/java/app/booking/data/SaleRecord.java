/*
 * Mutable holder for one sale: Number amounts, a date, label, currency, note, active flag and
 * PaymentDetails; fields start null or false, and payout is set to null explicitly.
 */
package app.booking.data;

import java.util.Date;

public class SaleRecord {

    public Number amount;

    public Number rate;

    public Date date;

    public Number tax;

    public Number surcharge;

    public Number commission;

    public Number discount;

    public Number referral;

    public Number fee;

    public String label;

    public boolean active;

    public PaymentDetails paymentDetails;

    public String currency;

    public String note;

    public Number total;

    public Number payout = null;

    public Number refund;

}
