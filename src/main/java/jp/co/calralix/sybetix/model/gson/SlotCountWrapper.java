package jp.co.calralix.sybetix.model.gson;

import k.n.d.e0.b;

/**
 * JSON keys day1 to day3 map to today, next1Day and next2Day in that order.
 */
public class SlotCountWrapper {
	@b("day1")
	public SlotDay today;

	@b("day2")
	public SlotDay next1Day;

	@b("day3")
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
