/*
 * Immutable record of five values: an email, two Boolean flags, and a parseId and parseToken.
 * toParams builds a two-entry string map from the id and token alone. equals, hashCode and
 * toString cover all five fields.
 */
package app.booking.data;

import java.util.HashMap;

import app.util.CommonUtils;
import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyEmailResult {

    public final String email;
    /**
     * Boolean wrappers, so either flag may be null; equals treats two nulls as equal and hashCode
     * counts null as 0.
     */
    public final Boolean success;

    public final String parseId;
    public final String parseToken;
    public final Boolean viaClick;

    public VerifyEmailResult(String email, Boolean success, String parseId, String parseToken, Boolean viaClick) {
        this.email = email;
        this.success = success;
        this.parseId = parseId;
        this.parseToken = parseToken;
        this.viaClick = viaClick;
    }

    // Request parameters: "id" -> parseId, "token" -> parseToken.
    public final HashMap<String, String> toParams() {
        Pair<String, String>[] pairs = new Pair[2];
        pairs[0] = new Pair<>("id", parseId);
        pairs[1] = new Pair<>("token", parseToken);
        HashMap<String, String> map = new HashMap<>(CommonUtils.mapCapacity(2));
        // putAll copies the pairs in array order; a null parseId or parseToken is stored as a null
        // value under its key, which HashMap permits.
        MapsKt.putAll(map, pairs);
        return map;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false.
        if (!(other instanceof VerifyEmailResult)) return false;

        final VerifyEmailResult that = (VerifyEmailResult)other;
        if (!Intrinsics.areEqual(this.email, that.email)) return false;
        if (!Intrinsics.areEqual(this.success, that.success)) return false;
        if (!Intrinsics.areEqual(this.parseId, that.parseId)) return false;
        if (!Intrinsics.areEqual(this.parseToken, that.parseToken)) return false;
        if (!Intrinsics.areEqual(this.viaClick, that.viaClick)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same five fields equals compares as 31 times the running result plus each
        // field's hash, 0 for null, so equal objects hash alike.
        int result = (email != null ? email.hashCode() : 0);
        result = (31 *result + (success != null ? success.hashCode() : 0));
        result = (31 * result + (parseId != null ? parseId.hashCode() : 0));
        result = (31 * result + (parseToken != null ? parseToken.hashCode() : 0));
        result = (31 * result + (viaClick != null ? viaClick.hashCode() : 0));
        return result;
    }

    @Override
    public String toString() {
        return "VerifyEmailResult(email=" + email + ", success=" + success +
                ", parseId=" + parseId + ", parseToken=" + parseToken +
                ", viaClick=" + viaClick + ")";
    }
}
