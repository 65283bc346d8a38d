/*
 * Mutable pair of a name and an integer amount, set at construction.
 */
package app.event;

public class AmountEventBus {

    public int amount;
    public String name;

    public AmountEventBus(String name, int amount) {
        this.name = name;
        this.amount = amount;
    }
}
