package app.booking.data;

/**
 * Bank account a sale is transferred to. Plain mutable holder; every field starts null.
 */
public class PaymentDetails {
    public String bankName;
    public String branchCode;
    public String firstName;
    public String lastName;
    public String accountHolderName;
    public String accountType;
    public String accountNumber;
}
