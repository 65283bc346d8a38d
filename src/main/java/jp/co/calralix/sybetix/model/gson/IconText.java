/*
 * Holds one label in two languages, which Gson reads from the uppercase EN and JP keys into
 * lowercase fields.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

public class IconText {

    @SerializedName("EN")
    public String en;

    @SerializedName("JP")
    public String jp;

    public String getEn() {
        return en;
    }

    public String getJp() {
        return jp;
    }

    public void setEn(String en) {
        this.en = en;
    }

    public void setJp(String jp) {
        this.jp = jp;
    }
}
