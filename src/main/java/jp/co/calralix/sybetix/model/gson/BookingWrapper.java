/*
 * Holds one booking as parsed by Gson: its date, ixtetia id, object id and slot number. It has
 * getters for all four and a setter for the object id only.
 */
package jp.co.calralix.sybetix.model.gson;

import java.util.Date;

import com.google.gson.annotations.SerializedName;

public class BookingWrapper {

    @SerializedName("bookingDate")
    public Date bookingDate;
    @SerializedName("ixtetiaId")
    public String ixtetiaId;
    @SerializedName("objectId")
    public String objectId;
    /**
     * Because this is a primitive, a missing slot key leaves it at 0 rather than null.
     */
    @SerializedName("slot")
    public int slot;

    public Date getBookingDate() {
        return bookingDate;
    }

    public String getIxtetiaId() {
        return ixtetiaId;
    }

    public String getObjectId() {
        return objectId;
    }

    public int getSlot() {
        return slot;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }
}
