/*
 * Serializable base for selectable list entries; subclasses supply id and name through the
 * abstract getters, while the checked flag is stored and set here.
 */
package app.booking.data;

import java.io.Serializable;

public abstract class CheckableItem implements Serializable {
    public String id;
    public boolean isCheck;
    public String name;

	public abstract String getId();

    public abstract String getName();

    public void setCheck(boolean isCheck) {
        this.isCheck = isCheck;
    }

    public boolean isCheck() {
        return isCheck;
    }
}
