/*
 * Groups three SlotDay entries read from the JSON keys day1, day2 and day3 into the fields today,
 * next1Day and next2Day.
 */
package jp.co.calralix.sybetix.model.gson;

import com.google.gson.annotations.SerializedName;

public class SlotCountWrapper {
	/**
	 * Any of the three fields is null when its key is missing from the JSON.
	 */
	@SerializedName("day1")
	public SlotDay today;

	@SerializedName("day2")
	public SlotDay next1Day;

	@SerializedName("day3")
	public SlotDay next2Day;

	public SlotDay getNext1Day() {
		return next1Day;
	}

	public SlotDay getNext2Day() {
		return next2Day;
	}

	public SlotDay getToday() {
		return today;
	}
}
