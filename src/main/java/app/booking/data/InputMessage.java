/*
 * Immutable value pairing a conversation id with a saved message, either of which may be null;
 * equality and hashing both use the two fields.
 */
package app.booking.data;

import java.util.Objects;

public final class InputMessage {
    public final String conversationId;
    public final String savedMessage;

    /**
     * Both fields are null, so this equals any other InputMessage built the same way.
     */
    public InputMessage() {
        this(null, null);
    }

    public InputMessage(String conversationId, String savedMessage) {
        this.conversationId = conversationId;
        this.savedMessage = savedMessage;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InputMessage)) {
            return false;
        }
        InputMessage that = (InputMessage) other;
        if (!Objects.equals(conversationId, that.conversationId)) {
            return false;
        }
        if (!Objects.equals(savedMessage, that.savedMessage)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0, so two nulls hash to 0, and ("a", null) hashes to 97 * 31 =
        // 3007.
        int result = (conversationId == null ? 0 : conversationId.hashCode()) * 31;
        return result + (savedMessage != null ? savedMessage.hashCode() : 0);
    }

    @Override
    public String toString() {
        return new StringBuilder("InputMessage(conversationId=").append((Object) conversationId)
                .append(", savedMessage=").append((Object) savedMessage).append(')').toString();
    }
}
