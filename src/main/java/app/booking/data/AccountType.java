package app.booking.data;

public enum AccountType {
    Operation("OPERATOR"),
    Ixtetia("IXTETIA"),
    Admin("ADMIN"),
    Customer("CUSTOMER");

    public final String name;

    AccountType(String name) {
        this.name = name;
    }

    public boolean equalsName(String otherName) {
        // Null returns false, and matching is case-sensitive, so "ixtetia" does not match IXTETIA.
        return otherName == null ? false : this.name.equals(otherName);
    }

    @Override
    public String toString() {
        return name;
    }
}
