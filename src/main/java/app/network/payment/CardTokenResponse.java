/*
 * Holds the fields of a card token reply, which Gson fills from the JSON keys named in each
 * field's annotation. It adds value-based equals, hashCode and toString over those five strings.
 */
package app.network.payment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.annotations.SerializedName;

public final class CardTokenResponse {
	@SerializedName("status")
	public final String status = null;

	@SerializedName("code")
	public final String code = null;

	@SerializedName("message")
	public final String message = null;

	@SerializedName("token")
	public final String token = null;

	@SerializedName("req_card_number")
	public final String requireCardNumber = null;

	/**
	 * Two replies are equal when all five fields match pairwise. Intrinsics.areEqual treats two
	 * nulls as equal, so two empty replies compare equal.
	 */
	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (!(o instanceof CardTokenResponse)) return false;
		CardTokenResponse that = (CardTokenResponse) o;
		if (!Intrinsics.areEqual(this.status, that.status)) return false;
		if (!Intrinsics.areEqual(this.code, that.code)) return false;
		if (!Intrinsics.areEqual(this.message, that.message)) return false;
		if (!Intrinsics.areEqual(this.token, that.token)) return false;
		return Intrinsics.areEqual(this.requireCardNumber, that.requireCardNumber);
	}

	@Override
	public int hashCode() {
		String value = this.status;
		// Combines the five hashes as ((((status*31 + code)*31 + message)*31 + token)*31 +
		// requireCardNumber), with null counting as 0. A reply whose fields are all null hashes to
		// 0, which keeps it consistent with equals.
		int result = (value == null ? 0 : value.hashCode()) * 31;
		value = this.code;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.message;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.token;
		result = (result + (value == null ? 0 : value.hashCode())) * 31;
		value = this.requireCardNumber;
		result += (value == null ? 0 : value.hashCode());
		return result;
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder("VeritransCardEntity(status=").append(this.status)
				.append(", code=").append(this.code)
				.append(", message=").append(this.message).append(", token=").append(this.token)
				.append(", requireCardNumber=").append(this.requireCardNumber).append(')');
		return builder.toString();
	}
}
