/*
 * Builds a Serializable summary from a map holding "_id", "total" and an optional "nailImage"; the
 * no-argument constructor leaves every field at its default.
 */
package app.booking.data;

import java.io.Serializable;
import java.util.HashMap;

public class NailSummary implements Serializable {
    public String objectId;
    public String nailImage;
    public int total;

    public NailSummary() {
    }

    public NailSummary(HashMap<String, Object> map) {
        if (map.containsKey("nailImage")) {
            nailImage = map.get("nailImage").toString();
        }
        // "_id" and "total" must be present: a missing key throws NullPointerException, and a
        // non-Integer total throws ClassCastException.
        objectId = map.get("_id").toString();
        total = (Integer) map.get("total");
    }
}
