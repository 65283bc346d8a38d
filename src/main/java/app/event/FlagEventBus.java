/*
 * Single mutable boolean; the false initializer is overwritten by the constructor argument.
 */
package app.event;

public class FlagEventBus {

    public boolean flag = false;

    public FlagEventBus(boolean flag) {
        this.flag = flag;
    }
}
