package jp.co.calralix.sybetix.model.gson;

import k.n.d.e0.b;

/**
 * date and display are kept as the strings received; nothing here parses them.
 */
public class SlotDay {

	@b("date")
	public String date;

	@b("display")
	public String display;

	@b("value")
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
