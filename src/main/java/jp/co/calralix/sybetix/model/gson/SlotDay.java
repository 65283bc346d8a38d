/*
 * Holds one day entry as Gson maps it: two strings, date and display, and an int value, each with
 * a plain getter.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

public class SlotDay {

	@SerializedName("date")
	public String date;

	@SerializedName("display")
	public String display;

	/**
	 * Stays 0 when the JSON omits the key.
	 */
	@SerializedName("value")
	public int value;

	public String getDate() {
		return date;
	}

	public String getDisplay() {
		return display;
	}

	public int getValue() {
		return value;
	}
}
